/*
 * Keeps one process-wide timer that records the last mark time per event name in epoch
 * milliseconds and reports the time passed since that mark.
 */
package app.analytics8

class EventTimer private constructor() {


    private val timestamps: MutableMap<String, Long> = mutableMapOf()

    fun elapsedSince(eventName: String): Long {
        val currentTime = System.currentTimeMillis()
        // A name that was never marked defaults to 0, so the result is the whole current
        // epoch-millis value.
        val lastTime = timestamps[eventName] ?: 0L
        return currentTime - lastTime
    }

    fun markTime(eventName: String) {
        timestamps[eventName] = System.currentTimeMillis()
    }

    companion object Factory {
        @Volatile
        private var instance: EventTimer? = null

        fun getInstance(): EventTimer {
            return instance
                ?: synchronized(this) {
                    instance ?: EventTimer().also { instance = it }
                }
        }
    }
}
