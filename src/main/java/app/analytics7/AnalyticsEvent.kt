package app.analytics7

/**
 * Base class for all analytics events
 *
 * EXAMPLE USE:
 * Typically created through the AnalyticsEvent.create() factory method
 */

sealed class AnalyticsEvent(private val name: String) {

    /**
     * The name passed to the base constructor is private and unused; subclasses expose the name
     * through this property.
     */
    abstract val eventName: String

    /**
     * Represents an analytics event with parameters
     *
     * EXAMPLE USE:
     * ```kotlin
     * val simpleEvent = ParamEvent("app_init", emptyMap())
     * val detailedEvent = ParamEvent("video_play",
     *     mapOf("video_id" to "123", "duration" to 45.2))
     * ```
     */
    data class ParamEvent(
        override val eventName: String,
        val params: Map<String, Any?>
    ) : AnalyticsEvent(eventName) {

        // Provides readable form representation for debugging and logs
        // Returns: String in format "eventName(eventNameValue), params(param1:value1,param2:value2)"
        override fun toString(): String {
            // Entries are joined with "," and no spaces, and null values print as "null". For
            // example, play with id=v1 and n=2 gives "eventName(play), params(id:v1,n:2)".
            val paramString = params.entries.joinToString(",") { (key, value) -> "$key:$value" }
            return "eventName($eventName), params($paramString)"
        }
    }

    /**
     * Factory for analytics events
     *
     * EXAMPLE USE:
     * ```kotlin
     * // Create event with parameters
     * val event = AnalyticsEvent.create("video_start",
     *     "id" to "video123",
     *     "source" to "homepage"
     * )
     * ```
     */
    companion object EventFactory {
        // EventFactory is the single entry point for creating events;
        // it returns the specific implementation (ParamEvent) through the base type (AnalyticsEvent)
        fun create(
            eventName: String,
            vararg param: Pair<String, Any?>
        ): AnalyticsEvent {
            // With a repeated key the last pair wins, and no pairs give an empty map.
            return ParamEvent(eventName, param.toMap())
        }
    }
}
