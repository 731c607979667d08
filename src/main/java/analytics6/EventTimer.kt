/*
 * Keeps one shared timer that records a wall-clock start time per event name and reports how many
 * milliseconds have passed since that start.
 */
package analytics6

/**
 * 事件计时器
 * 使用LinkedHashMap按key记录时间戳, 无并发安全保护
 */
class EventTimer private constructor() {

    private val timestamps = LinkedHashMap<String, Long>()

    /** 记录某个事件的起始时间戳 */
    fun markStart(eventName: String) {
        timestamps[eventName] = System.currentTimeMillis()
    }

    /** 计算从markStart到当前的时间差(毫秒), 表示事件耗时 */
    fun elapsedSince(eventName: String): Long {
        val now = System.currentTimeMillis()
        // An event that was never marked falls back to 0, so the result equals the current epoch
        // time rather than a duration. Calling markStart again for the same name overwrites the
        // earlier start.
        val start = timestamps[eventName] ?: 0L
        return now - start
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
