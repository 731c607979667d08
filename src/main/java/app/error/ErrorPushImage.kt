/*
 * A Throwable data class whose cause, message and integer code default to null; equality compares
 * all three.
 */
package app.error

data class ErrorPushImage(
    override val cause: Throwable? = null,
    override val message: String? = null,
    val code: Int? = null
) : Throwable(message, cause)
