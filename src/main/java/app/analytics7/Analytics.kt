package app.analytics7

/**
 * Central Analytics Class
 *
 * This is the main entry point for analytics tracking in the application.
 * It provides a simplified interface to the underlying plugin architecture.
 *
 * EXAMPLE USE:
 * ```kotlin
 * // Simple event without parameters
 * Analytics.logEvent("app_launched")
 *
 * // Event with parameters
 * Analytics.logEvent("purchase_completed",
 *     "item_id" to "product123",
 *     "value" to 9.99,
 *     "currency" to "USD"
 * )
 * ```
 *
 * IMPLEMENTATION NOTES:
 * - This class automatically obtains the plugin registry on first use
 * - Events are passed to every registered plugin
 */

object Analytics {

    // Obtain the registry once when the class is first accessed
    private val pluginRegistry = PluginRegistry.getOrCreate()

    /**
     * Log an analytics event with optional parameters
     *
     * It handles:
     * 1. Creating the event object with proper structure
     * 2. Distributing the event to all registered plugins
     *
     * @param eventName Name of the event (e.g., "video_played")
     * @param param Optional key-value pairs of event parameters
     */
    @JvmStatic
    fun logEvent(eventName: String, vararg param: Pair<String, Any?>) {
        // Create an event object for each registered plugin and send it
        // Each plugin will handle the event according to their own implementation
        pluginRegistry.getPlugins().forEach { plugin ->
            plugin.track(AnalyticsEvent.create(eventName, *param))
        }
    }
}
