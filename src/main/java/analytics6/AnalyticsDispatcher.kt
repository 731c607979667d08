package analytics6

/**
 * Dispatcher để chuyển event đến tất cả các plugin đã đăng ký.
 */
object AnalyticsDispatcher {

    /**
     * The shared registry instance, so plugins added after this point still receive events.
     */
    private val pluginRegistry = AnalyticsRegistry.getInstance()

    /**
     * Dispatch event với params HashMap
     */
    @JvmStatic
    fun dispatch(eventName: String, params: HashMap<String, out Any?>) {
        // Builds a separate event for each plugin; with no plugins registered the event is
        // dropped.
        pluginRegistry.getPlugins().forEach { plugin ->
            plugin.track(AnalyticsEvent.create(eventName, params))
        }
    }

    /**
     * Dispatch event với vararg Pair<String, Any>
     */
    @JvmStatic
    fun dispatchPairs(eventName: String, vararg param: Pair<String, Any>) {
        pluginRegistry.getPlugins().forEach { plugin ->
            plugin.track(AnalyticsEvent.createFromPairs(eventName, *param))
        }
    }
}
