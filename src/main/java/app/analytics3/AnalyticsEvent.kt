/*
 * Models an analytics event as a name plus a map of parameters, built through the companion's
 * create from key-value pairs. MapEvent compares and hashes by name and parameters together, so
 * two events built from the same pairs are equal.
 */
package app.analytics3

sealed class AnalyticsEvent(private val eventName: String) {
    abstract fun getEventName(): String

    class MapEvent(
        private val eventName: String,
        private val params: Map<String, Any>,
    ) : AnalyticsEvent(eventName) {
        override fun getEventName() = eventName

        fun getParams() = params

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MapEvent) return false

            if (eventName != other.eventName) return false
            if (params != other.params) return false

            return true
        }

        override fun hashCode(): Int {
            var result = eventName.hashCode()
            result = 31 * result + params.hashCode()
            return result
        }

        override fun toString(): String {
            return "eventName(${getEventName()}), params(${params.entries.joinToString(",") { "${it.key}:${it.value}" }})"
        }
    }

    companion object {
        /**
         * Pairs become a map through toMap, so a repeated key keeps only its last value, and
         * passing no pairs gives an empty map.
         */
        fun create(eventName: String, vararg param: Pair<String, Any>): AnalyticsEvent =
            MapEvent(eventName, param.toMap())
    }
}
