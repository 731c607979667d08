package analytics6

/**
 * Marks when the user reached a step (a style chosen, an option chosen), so the next event can report how long the
 * action took from there.
 */
class ActionTimer private constructor() {

    private val marks = HashMap<String, Long>()

    fun markTime(key: String) {
        marks[key] = System.currentTimeMillis()
    }

    /** Milliseconds since the mark of [key]; a key never marked counts from 0. */
    fun getTimeToAction(key: String): Long = System.currentTimeMillis() - (marks[key] ?: 0L)

    companion object {
        private val instance = ActionTimer()

        fun getInstance(): ActionTimer = instance
    }
}
