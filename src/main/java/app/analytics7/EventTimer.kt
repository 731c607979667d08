/*
 * Keeps one shared instance that maps each event name to the millisecond time of its latest start
 * call, and the read methods use that map.
 */
package app.analytics7

class EventTimer private constructor() {
    private val timestamps = mutableMapOf<String, Long>()

    companion object TimerFactory {
        @Volatile
        private var instance: EventTimer? = null

        // The null check is repeated inside the lock, so first calls that race each other still
        // build just one instance.
        fun getOrCreate(): EventTimer {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = EventTimer()
                    }
                }
            }
            return instance!!

        }
    }

    fun start(eventName: String) {
        timestamps[eventName] = System.currentTimeMillis()
    }

    fun elapsedSince(eventName: String): Long {
        return System.currentTimeMillis() - (timestamps[eventName] ?: 0L)
    }

    /**
     * An unknown name returns the current time.
     */
    fun getStartTime(eventName: String): Long {
        return timestamps[eventName] ?: System.currentTimeMillis()
    }
}
