/*
 * A throwable holding an optional cause, message and numeric code, compared by value.
 */
package app.error2

data class ErrorPresignedLink(
    override val cause: Throwable? = null,
    override val message: String? = null,
    val code: Int? = null
) : Throwable(message, cause)
