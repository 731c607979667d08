package app.config.ui

/**
 * Screen settings the host gives the restore module.
 */
interface UiConfig {
    /** Failed restorations that still show the error banner. */
    val maxAttempts: Int

    /** Failed restorations past which the error dialog shows. */
    fun errorThreshold(): Int
}
