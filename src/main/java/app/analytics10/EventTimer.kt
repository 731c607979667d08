/*
 * A single shared instance that records a start time for each event name and reports the
 * milliseconds elapsed since then.
 */
package app.analytics10

class EventTimer private constructor() {
    private val startTimes = mutableMapOf<String, Long>()

    fun markStart(eventName: String) {
        startTimes[eventName] = System.currentTimeMillis()
    }

    /**
     * Without a prior markStart, the start counts as 0, which yields the full epoch time.
     */
    fun elapsedSince(eventName: String): Long =
        System.currentTimeMillis() - (startTimes[eventName] ?: 0L)

    companion object {
        @JvmField
        val instance: EventTimer = EventTimer()

        fun getInstance(): EventTimer = instance
    }
}
