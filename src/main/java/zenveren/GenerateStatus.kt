/*
 * Models a generation as loading, success carrying any payload, or error with an optional message.
 */
package zenveren

sealed class GenerateStatus {
    data object Loading : GenerateStatus()

    data class Success<T : Any?>(val ignoredData: T) : GenerateStatus()

    data class Error(val ignoredMessage: String?) : GenerateStatus()
}
