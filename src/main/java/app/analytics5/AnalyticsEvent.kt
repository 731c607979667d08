/*
 * Builds named analytics events carrying a parameter map. The companion factory creates a
 * MapAnalyticsEvent, whose equality, hash and text form all come from the name and parameters.
 */
package app.analytics5

abstract class AnalyticsEvent private constructor(private val eventName: String) {
    companion object Builder {
        /**
         * Repeated keys in param collapse to the last value, so build("open", "a" to 1, "a" to 2)
         * holds only a:2.
         */
        fun build(eventName: String, vararg param: Pair<String, Any?>): AnalyticsEvent {
            return MapAnalyticsEvent(eventName, param.toMap())
        }
    }

    abstract fun getEventName(): String

    class MapAnalyticsEvent(
        private val eventName: String,
        private val params: Map<String, Any?>,
    ) : AnalyticsEvent(eventName) {

        override fun getEventName(): String = eventName

        fun getParams(): Map<String, Any?> = params

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MapAnalyticsEvent) return false

            if (eventName != other.eventName) return false
            if (params != other.params) return false

            return true
        }

        override fun hashCode(): Int {
            var result = eventName.hashCode()
            result = 31 * result + params.hashCode()
            return result
        }

        /**
         * For build("open", "a" to 1) this yields "eventName(open), params(a:1)".
         */
        override fun toString(): String = "eventName(${getEventName()}), params(${params.entries.joinToString(",") { "${it.key}:${it.value}" }})"
    }
}
