/*
 * Models analytics events as a sealed type. createEvent wraps a name and pairs in a NamedEvent; a
 * duplicate key keeps its last value.
 */
package app.analytics10

sealed class Event(private val name: String) {
    abstract val eventName: String

    data class NamedEvent(
        override val eventName: String,
        val params: Map<String, Any?>
    ) : Event(eventName) {
        /**
         * For example, "open" with a=1 gives eventName(open), params(a:1).
         */
        override fun toString() = "eventName($eventName), params(${params.entries.joinToString(",") { "${it.key}:${it.value}" }})"
    }

    companion object {
        fun createEvent(eventName: String, vararg params: Pair<String, Any?>): Event {
           return NamedEvent(eventName, params.toMap())
        }
    }
}
