/*
 * Runs a 30-minute sale countdown measured from a start instant persisted through LanguageReader,
 * which is written on the first check. checkAndStart measures the elapsed time and either reports
 * onFinish at once or starts a CountDownTimer for the remaining time. The timer ticks once per
 * second and passes zero-padded minutes and seconds to onTick2. Call setListener before
 * checkAndStart so that callbacks have a receiver, and call cancelTimer to stop a running
 * countdown.
 */
package app.saleoff

import android.content.Context
import android.os.CountDownTimer
import android.util.Log
import app.ads5.LanguageReader
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant

class SaleOffTimer(private val context: Context) {

    private var timer: CountDownTimer? = null

    /**
     * Will be triggered when countdown was finished or that finishTime was starts
     */
    private var listener: CountdownListener? = null

    companion object {
        private val TAG = SaleOffTimer::class.java.simpleName

        /**
         * The start duration is one minute (60000 ms) and the end duration is one second (1000
         * ms); the lazy fields below cache these values.
         */
        private fun getStartDuration(): Long {
            return DateTimeUnit.MINUTE.duration.inWholeMilliseconds
        }

        private fun getEndDuration(): Long {
            return DateTimeUnit.SECOND.duration.inWholeMilliseconds
        }

        private val mainIntervalLazy by lazy { getStartDuration() }

        private fun readMinuteMillis(): Long {
            return mainIntervalLazy
        }

        private val tickIntervalLazy by lazy { getEndDuration() }

        private fun readSecondMillis(): Long {
            return tickIntervalLazy
        }
    }

    /**
     * Calculate saleoff elapsed time
     * @return time in MILLISECOND
     */
    private fun readElapsedMillis(): Long {
        val end = Clock.System.now()

        // The stored value is parsed back from text as an Instant.
        var start = LanguageReader(context).read()?.let {
            Instant.parse(it.toString())
        }

        // With no stored start, the current instant is saved and used, so the window begins now
        // and the elapsed time is 0.
        if (start == null) {
            start = end
            LanguageReader(context).write(end.toString())
        }

        // For example, a start stored 10 minutes ago gives 600000.
        return (end - start).inWholeMilliseconds
    }

    private fun getWindowMillis(): Long {
        return 30 * readMinuteMillis()
    }

    /**
     * This is true once elapsed time reaches 1800000 ms (30 × 60000).
     */
    fun isSaleOffOver() = (readElapsedMillis() >= getWindowMillis())


    fun setListener(listener: CountdownListener) {
        this.listener = listener
    }


    fun checkAndStart() {

        val windowTime = 30 * readMinuteMillis() //30 minutes (window time in millis)
        val spentTime = readElapsedMillis() //spent time from saleoff starts
        if (isSaleOffOver()) {
            Log.i(TAG, "Finish sale off time")
            listener?.onFinish()
        } else {
            //start or continue time
            Log.i(TAG, "Start count down")
            startCountDown(
                windowTime,
                spentTime
            )
        }
    }

    private fun startCountDown(windowTime: Long, spentTime: Long) {
        // This stops any earlier timer, so two countdowns never both drive the listener.
        cancelTimer()
        // For example, 1800000 - 600000 = 1200000 ms, which is 20 minutes left.
        val timeLeft = windowTime - spentTime

        timer = object : CountDownTimer(timeLeft, getEndDuration()) {

            override fun onTick(p0: Long) {

                // For example, p0 = 754321 gives minute 12, a remainder of 34321 and second 34,
                // shown as "12" and "34".
                val minute = p0 / readMinuteMillis()
                val second = (p0 - (minute * readMinuteMillis())) / readSecondMillis()

                val minute2 = String.format("%02d", minute.toInt())
                val second2 = String.format("%02d", second.toInt())


                listener?.onTick2(minute2, second2)

                Log.i(TAG, "onTick: minute $minute2, secs $second2")

            }

            override fun onFinish() {
                Log.i(TAG, "Finish count down")
                listener?.onFinish()
            }
        }.also {
            it.start()
        }
    }

    fun cancelTimer() {
        // Clearing the field makes later cancel calls no-ops until a new countdown starts.
        timer?.run {
            cancel()
            timer = null
        }
    }

    /**
     * Will be callback when count down was finished
     */
    interface CountdownListener {
        fun onTick2(minute: String, second: String)
        fun onFinish()
    }

}
