/*
 * Holds an ad request's outcome: success data or an error with code.
 */
package request

sealed class AdResult {
    data class Success(val data: Any?) : AdResult()
    data class Error(val error: Any, val code: Int) : AdResult()
}
