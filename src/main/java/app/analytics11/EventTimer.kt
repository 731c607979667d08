/*
 * Records wall-clock timestamps per event name in one lazily created shared instance, and returns
 * the milliseconds elapsed since each mark.
 */
package app.analytics11

class EventTimer private constructor() {

    private val timestamps = mutableMapOf<String, Long>()

    companion object {
        @Volatile
        private var instance: EventTimer? = null

        fun getInstance(): EventTimer {
            // Double-checked locking on the volatile field creates at most one instance across
            // threads.
            return instance ?: synchronized(this) {
                instance ?: EventTimer().also { instance = it }
            }
        }

    }

    fun markTime(eventName: String) {
        timestamps[eventName] = System.currentTimeMillis()
    }

    // Milliseconds since the last mark of this event; an unmarked event counts from 0.
    fun elapsedSince(eventName: String): Long {
        val now = System.currentTimeMillis()
        return now - (timestamps[eventName] ?: 0L)
    }
}
