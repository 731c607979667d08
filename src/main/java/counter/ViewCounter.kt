package counter

/**
 * How many times the paywall has been shown since the app started.
 */
class ViewCounter private constructor() {
    private var count = 0

    fun getCount(): Int = count

    fun setCount(count: Int) {
        this.count = count
    }

    companion object {
        val instance = ViewCounter()
    }
}
