/*
 * Records when each named event was last marked and reports how many milliseconds have passed
 * since then, through one lazily created shared instance. markTime has to run for a name before
 * elapsedSince gives a duration for it.
 */
package app.analytics3

class EventTimer private constructor() {
    /**
     * Holds a map of event names -> timestamps (millis)
     */
    private val timestamps: MutableMap<String, Long> = LinkedHashMap()

    fun elapsedSince(eventName: String): Long {
        // A name that was never marked falls back to 0, so the result is the whole current epoch
        // time in millis.
        return System.currentTimeMillis() - (timestamps[eventName] ?: 0L)
    }

    fun markTime(eventName: String) {
        timestamps[eventName] = System.currentTimeMillis()
    }

    companion object {
        @Volatile
        private var instance: EventTimer? = null

        private fun setInstance(eventTimer: EventTimer?) {
            instance = eventTimer
        }

        /**
         * Creates the EventTimer on first use. Always returns the same instance otherwise.
         */
        fun getInstance(): EventTimer {
            // Reads the volatile field once without the lock. Only when it is null does it lock
            // and check again, so concurrent first calls still create just one timer.
            var eventTimer = instance
            if (eventTimer == null) {
                eventTimer = synchronized(this) {
                    var locked = instance
                    if (locked == null) {
                        locked = EventTimer()
                        setInstance(locked)
                    }
                    locked
                }
            }
            return eventTimer
        }
    }
}
