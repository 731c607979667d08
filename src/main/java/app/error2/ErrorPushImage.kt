/*
 * Same shape as the other error: message and cause reach Throwable, code stays extra.
 */
package app.error2

data class ErrorPushImage(
    override val cause: Throwable? = null,
    override val message: String? = null,
    val code: Int? = null
) : Throwable(message, cause)
