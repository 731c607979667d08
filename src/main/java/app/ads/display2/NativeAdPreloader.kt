/*
 * Buffers loaded native ads for one key and hands them out in arrival order. preload launches a
 * coroutine on the main dispatcher that loads buffer ads one after another, queues each success,
 * forwards outcomes to registered callbacks and publishes LoadState changes through both a
 * StateFlow and a LiveData. count totals requested loads and targetCount totals finished attempts,
 * and when they meet the batch ends with Idle and loading is cleared. started is raised around
 * each attempt so awaitAndTake and awaitAndPoll can wait for an attempt in flight.
 */
package app.ads.display2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.ads.model.AdCallback
import app.ads.nativead.NativeAdLoader
import app.ads7.AdLogger
import app.ads7.awaitFlagCleared
import app.ads7.awaitFlagWithTimeout
import app.ads8.AdCallbackRegistry
import com.ads.control.helper.adnative.params.NativeResult
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class NativeAdPreloader(private val key: String) {
    companion object {
        /**
         * Milliseconds passed as the bound when a new batch waits on the loading flag.
         */
        private const val TIME_OUT = 10 * 1000L
    }

    private fun i(message: String) {
        AdLogger.logInfo(
            tag = "FOR_TESTER_PRELOAD", message = message.withPrefix()
        )
    }

    private fun d(message: String) {
        AdLogger.logDebug(tag = "FOR_TESTER_PRELOAD", message = message.withPrefix())
    }

    private fun logQueueSize() {
        i("size of queue: ${queue.size}")
    }

    private fun String.withPrefix(): String {
        return "KEY[${key}] $this"
    }

    private val callbacks: AdCallbackRegistry = AdCallbackRegistry()
    private val state = MutableStateFlow<LoadState>(LoadState.Empty)
    private val liveState = MutableLiveData<LoadState>(LoadState.Empty)

    /**
     * Holds only Loaded results, which is why take and poll can cast.
     */
    private val queue: ArrayDeque<NativeResult> = ArrayDeque()
    private val loading = AtomicBoolean(false)
    private val started = AtomicBoolean(false)
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Number of load attempts finished, successful or failed, compared against count.
     */
    private val targetCount: AtomicInteger = AtomicInteger(0)

    /**
     * Number of loads requested across all preload calls so far.
     */
    private val count: AtomicInteger = AtomicInteger(0)

    /**
     * Preload ads into the buffer.
     * @param context Context
     * @param strategy Loader used for each ad
     * @param buffer Number of ads to preload
     * @throws IllegalArgumentException if buffer is less than or equal to 0
     */
    fun preload(context: Context, strategy: NativeAdLoader, buffer: Int) {
        handleStart(context, strategy, buffer)
    }

    fun take(): NativeResult.Loaded {
        // Throws NoSuchElementException on an empty queue, while poll returns null instead.
        return (queue.removeFirst() as NativeResult.Loaded).also {
            d("GET => $it")
            logQueueSize()
        }
    }

    fun getState(): StateFlow<LoadState> = state.asStateFlow()

    fun snapshot(): List<NativeResult> {
        return queue.toList()
    }

    suspend fun awaitAndTake(): NativeResult.Loaded {
        // Suspends until started is false, which is set after each load attempt completes.
        awaitFlagCleared(started)
        return take()
    }

    fun isLoading(): Boolean {
        return loading.get()
    }

    fun hasAds(): Boolean {
        // True while a batch is running even if nothing is queued yet.
        return isLoading() || queue.isNotEmpty()
    }

    fun poll(): NativeResult.Loaded? {
        return (queue.removeFirstOrNull() as NativeResult.Loaded?).also {
            d("POLL => $it")
            logQueueSize()
        }
    }

    suspend fun awaitAndPoll(): NativeResult.Loaded? {
        awaitFlagCleared(started)
        return poll()
    }

    fun addCallback(adCallback: AdCallback) {
        callbacks.addCallback(adCallback)
    }

    fun removeCallback(adCallback: AdCallback) {
        callbacks.removeCallback(adCallback)
    }

    private fun handleStart(c: Context, ld: NativeAdLoader, buffer: Int) {
        require(buffer > 0) { "Buffer must be greater than 0" }
        started.compareAndSet(false, true)
        scope.launch {
            if (loading.get()) {
                i("Waiting preload...")
            }

            // Waits on the loading flag, bounded by TIME_OUT, so that a running batch can finish
            // before this one starts.
            awaitFlagWithTimeout(loading, TIME_OUT)

            i("Starting preload...")

            // Loading is emitted only when no earlier request is outstanding, for example on a
            // fresh start where both counters are 0.
            if (count.get() == targetCount.get()) {
                handleState(LoadState.Loading)
            }

            count.addAndGet(buffer)

            loading.set(true)

            for (idx in 0 until buffer) {
                started.set(true)
                val result = ld.load(c)
                when (result) {
                    is NativeResult.Loaded -> {
                        // Queues the ad and announces it as Consume only while finished attempts
                        // have not passed requested ones, but listeners hear onAdLoaded either
                        // way.
                        if (targetCount.get() <= count.get()) {
                            queue.addLast(result)
                            logQueueSize()
                            handleState(LoadState.Consume(result.nativeAd))
                            // Hooks the registry, through wrap(), onto the ad's own callback.
                            result.callback.addCallback(callbacks.wrap())
                            i("Native loaded with result: $result")
                        }
                        callbacks.forEachCallback {
                            it.onAdLoaded()
                        }
                    }
                    is NativeResult.FailToLoad -> {
                        callbacks.forEachCallback {
                            it.onAdFailedToLoad(result.error)
                        }
                        i(
                            "Native (${result.adUnitId}) fail to load with message: ${result.error?.message}"
                        )
                    }
                }

                // Cleared after every attempt, success or failure, which releases awaitAndTake and
                // awaitAndPoll.
                started.set(false)

                if (targetCount.get() <= count.get()) {
                    // For example, buffer 2 from a fresh start sets count to 2, then targetCount
                    // goes to 1 and then 2, and at 2 the state becomes Idle and loading clears.
                    if (targetCount.incrementAndGet() == count.get()) {
                        handleState(LoadState.Idle)
                        loading.set(false)
                    }
                }
            }
        }
    }

    private fun handleState(newState: LoadState) {
        i("state execute =>> $newState")
        // postValue hands the value to the main thread later, while the StateFlow below is set
        // right away.
        liveState.postValue(newState)

        // Retries until the swap succeeds; a value equal to the current one, such as the same
        // Consume, leaves the flow unchanged.
        while (true) {
            val cur = state.value
            val new = newState
            if (state.compareAndSet(cur, new)) break
        }
    }
}
