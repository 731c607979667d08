/*
 * Models a load as in progress, succeeded with data, or failed with a message.
 */
package alledor.generate.viewmodel

sealed class LoadState {
    data object Loading : LoadState()
    data class Success(val ignoredData: Any?) : LoadState()
    data class Error(val ignoredMessage: String?) : LoadState()
}
