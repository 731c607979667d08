package app.error3

/**
 * Passing message and cause to Throwable makes them appear in stack traces; code exists only here.
 */
data class ErrorPushImage(
    /**
     * Original cause of error.
     */
    override val cause: Throwable? = null,

    /**
     * Original error message.
     */
    override val message: String ?= null,

    /**
     * Original error code.
     */
    val code: Int? = null,
) : Throwable(
    message = message,
    cause = cause
)
