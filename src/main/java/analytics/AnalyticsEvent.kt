/*
 * Models analytics events as a sealed hierarchy whose factory turns name–value pairs into a
 * ParamsEvent holding a parameter map.
 */
package analytics

sealed class AnalyticsEvent(private val name: String) {
    abstract val eventName : String
    companion object EventFactory {
        fun create(eventName: String, vararg param: Pair<String, Any?>): AnalyticsEvent {
            // toMap keeps the last value for a repeated key, e.g. ("a",1),("a",2) gives {a=2}.
            return ParamsEvent(eventName, param.toMap())
        }
    }
    class ParamsEvent(override val eventName: String, val params: Map<String, Any?>) : AnalyticsEvent(eventName) {
        /**
         * Equal when name and parameter map match; hashCode combines the same two fields so equal
         * events hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ParamsEvent) return false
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
            // Renders like eventName(open), params(screen:home,count:2).
            return "eventName(${eventName}), params(${
                params.entries.joinToString(
                    separator = ","
                ) { (k, v) -> "$k:$v" }
            })"
        }
    }
}
