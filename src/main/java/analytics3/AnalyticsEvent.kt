/*
 * Builds analytics events as a name plus a parameter map, with one concrete event type created
 * through the factory.
 */
package analytics3

sealed class AnalyticsEvent private constructor(open val eventName: String) {
    companion object {
        /**
         * The pairs become a map, so a repeated key keeps its last value.
         */
        fun createEvent(eventName: String, vararg param: Pair<String, Any?>): AnalyticsEvent = EventWithParams(eventName, param.toMap())
    }

    data class EventWithParams(
        override val eventName: String,
        val params: Map<String, Any?>,
    ) : AnalyticsEvent(eventName) {
        private fun formatEntry(entry: Map.Entry<String, Any?>) = "${entry.key}:${entry.value}"

        /**
         * For "open" with a=1 and b=null this gives eventName(open), params(a:1,b:null).
         */
        override fun toString() = "eventName($eventName), params(${params.entries.joinToString(",") { formatEntry(it) }})"
    }
}
