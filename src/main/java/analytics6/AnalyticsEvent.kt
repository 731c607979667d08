/*
 * Models an analytics event as a sealed type whose one subtype, MapEvent, pairs an event name with
 * a parameter map. Both factories return it.
 */
package analytics6

/**
 * Đại diện cho một analytics event.
 */
sealed class AnalyticsEvent constructor(open val eventName: String) {
    companion object {
        fun create(eventName: String, params: HashMap<String, out Any?>): AnalyticsEvent {
            return MapEvent(eventName, params)
        }

        fun createFromPairs(eventName: String, vararg param: Pair<String, Any>): AnalyticsEvent {
            // toMap keeps the last pair when a key is repeated.
            return MapEvent(eventName, param.toMap())
        }
    }

    data class MapEvent(override val eventName: String, val params: Map<String, Any?>) :
        AnalyticsEvent(eventName) {
        override fun toString(): String {
            // Renders as eventName(x), params(a:1,b:2) with entries in map order.
            return "eventName($eventName), params(${params.entries.joinToString(",") { "${it.key}:${it.value}" }})"
        }
    }
}
