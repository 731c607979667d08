/*
 * Two-case fetch outcome: success with payload, or error with code.
 */
package app.fetch

sealed class FetchResult {
    data class Success(val data: Any?): FetchResult()

    data class Error(val error: Any, val code: Int): FetchResult()
}
