/*
 * Records the last wall-clock time for each event name in a shared singleton, so a later call can
 * measure the milliseconds since that mark.
 */
package app.analytics5

class EventTimer private constructor() {
    private val timestamps = mutableMapOf<String, Long>()

    // Events that were never marked count from 0
    fun elapsedSince(eventName: String): Long {
        val currentTimestamp = System.currentTimeMillis()
        return currentTimestamp - (timestamps[eventName] ?: 0L)
    }

    /**
     * Marking the same name again overwrites the earlier time.
     */
    fun markTime(eventName: String) {
        timestamps[eventName] = System.currentTimeMillis()
    }

    companion object {
        @Volatile
        private var instance: EventTimer? = null

        fun getInstance(): EventTimer =
            instance ?: synchronized(this) {
                instance ?: EventTimer().also { instance = it }
            }
    }
}
