/*
 * Keeps one shared map from event name to its latest start time in milliseconds, for measuring
 * durations.
 */
package analytics

class EventTimer private constructor() {
    private val startTimes = mutableMapOf<String, Long>()

    companion object {
        @Volatile
        private var instance: EventTimer? = null
        fun getInstance(): EventTimer {
            return instance ?: synchronized(this) {
                instance ?: EventTimer().also { instance = it }
            }
        }
    }

    fun markStart(eventName: String) {
        startTimes[eventName] = System.currentTimeMillis()
    }

    fun elapsedSince(eventName: String): Long {
        // Without a prior markStart the start counts as 0, giving the current epoch time.
        return System.currentTimeMillis() - (startTimes[eventName] ?: 0L)
    }
}
