/*
 * Models a named analytics event whose only concrete form is MapEvent, a name plus a parameter map
 * with value equality; the companion create turns vararg pairs into one.
 */
package app.analytics8

abstract class AnalyticsEvent private constructor(
    private val name: String
) {

    abstract val eventName: String

    class MapEvent(
        override val eventName: String,
        val params: Map<String, Any?>
    ) : AnalyticsEvent(eventName) {

        private fun formatEntry(entry: Map.Entry<String, Any?>): CharSequence {
            return entry.key + ":" + entry.value
        }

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
            // For name open and pairs a=1, b=null this yields eventName(open), params(a:1,b:null).
            return "eventName($eventName), params(${params.entries.joinToString(",") { formatEntry(it) }})"
        }
    }

    companion object Builder {

        fun create(
            eventName: String,
            vararg params: Pair<String, Any?>
        ): AnalyticsEvent {
            // toMap keeps the last value for a repeated key, so pairs k=1 then k=2 leave k=2 in
            // the map.
            return MapEvent(eventName, params.toMap())
        }
    }
}
