package app.config

/**
 * Screen settings the host gives the remove-object module.
 */
interface UiConfig {
    /** Failed removals tolerated before the service dialog is shown. */
    fun getMaxGenFailureCount(): Int
}
