/*
 * Process-wide singleton that stores a start time per event name and reports the time elapsed
 * since it, so recordStart must run before elapsedSince.
 */
package analytics3

class EventTimer private constructor() {
    private val timestamps = mapOf<String, Long>().toMutableMap()

    fun elapsedSince(eventName: String): Long {
        val currentTimeMillis = System.currentTimeMillis()
        // With no recorded start the base is 0, so the result is the full current epoch time.
        val l = timestamps[eventName] ?: 0L
        return currentTimeMillis - l
    }

    fun getStartTime(eventName: String) = timestamps[eventName] ?: System.currentTimeMillis()

    fun recordStart(eventName: String) {
        timestamps[eventName] = System.currentTimeMillis()
    }

    companion object {
        @Volatile
        private var instance: EventTimer? = null

        fun getInstance(): EventTimer = instance ?: synchronized(this) {
            instance ?: EventTimer().also { instance = it }
        }
    }
}
