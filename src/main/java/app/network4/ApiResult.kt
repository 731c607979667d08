/*
 * Call outcome: Success carries a payload, and Error carries an error object plus a numeric code.
 */
package app.network4

sealed class ApiResult {

    data class Success<T>(val data: T) : ApiResult()

    data class Error(val error: Any, val code: Int) : ApiResult()
}
