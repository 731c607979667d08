/*
 * Sends a named event with parameters to every registered plugin, building a new Event for each
 * plugin.
 */
package app.analytics10

object Analytics {

    private val registry = PluginRegistry.getInstance()

    @JvmStatic
    fun logEvent(name: String, vararg params: Pair<String, Any?>) {
        registry.getPlugins().forEach { plugin ->
            plugin.track(Event.createEvent(name, *params))
        }
    }
}
