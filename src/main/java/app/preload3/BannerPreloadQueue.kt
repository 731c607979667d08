package app.preload3

import android.app.Activity
import app.ads8.AdCallbackRegistry
import app.ads.model.AdCallback
import app.ads7.AdLogger
import app.ads7.FlagPoller
import app.banner.BannerLoadStrategy
import com.ads.control.helper.banner.params.BannerResult.FailToLoad
import com.ads.control.helper.banner.params.BannerResult.Loaded
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BannerPreloadQueue(private val key: String) {

    private val callbacks = AdCallbackRegistry()
    private val queue = ArrayDeque<Loaded>()
    private val loadingFlag = AtomicBoolean(false)
    private val busyFlag = AtomicBoolean(false)
    private val scope = CoroutineScope(Dispatchers.Main)
    private val requestCount = AtomicInteger(0)
    private val loadedCount = AtomicInteger(0)

    private fun logTester(msg: String) = AdLogger.logError("FOR_TESTER_PRELOAD", formatLog(msg))
    private fun logFetch(msg: String) = AdLogger.logError("FOR_TESTER_PRELOAD", formatLog(msg))
    private fun logQueueSize() = logTester("size of queue: ${queue.size}")
    private fun formatLog(msg: String) = "KEY[$key] $msg"

    private fun preloadBanners(activity: Activity, bannerLoadStrategy: BannerLoadStrategy, preloadCount: Int) {
        // Work runs on the main dispatcher, and loads within one launch happen one after another.
        busyFlag.set(true)
        scope.launch {
            // Wait up to 10 s for a preload that is still running
            if (loadingFlag.get()) {
                logTester("Waiting preload...")
                FlagPoller.awaitFlagWithTimeout(loadingFlag, 10000L)
            }
            logTester("Starting preload...")
            // loadedCount is a running target across calls and requestCount counts handled loads.
            // Two calls with count 2 give a target of 4.
            loadedCount.addAndGet(preloadCount)
            loadingFlag.set(true)
            busyFlag.compareAndSet(false, true)
            
            repeat(preloadCount) {
                // busyFlag covers each single load, and awaitBanner waits for it to clear before
                // polling.
                busyFlag.set(true)
                val bannerResult = bannerLoadStrategy.load(activity)
                when (bannerResult) {
                    is Loaded -> {
                        // A banner is queued only while the handled count has not passed the
                        // target.
                        if (requestCount.get() <= loadedCount.get()) {
                            queue.addLast(bannerResult)
                            logQueueSize()
                            bannerResult.callback.dispatchTo(callbacks.wrap())
                            logTester("Banner loaded with result: $bannerResult")
                        }
                    }
                    is FailToLoad -> logTester("Banner ($bannerResult) fail to load with message: ${bannerResult.error?.message}")
                }
                busyFlag.set(false)
                // Preloading ends once every requested banner has been handled
                if (requestCount.get() <= loadedCount.get()) {
                    val requested = requestCount.incrementAndGet()
                    // Loading ends only when the handled count equals the target exactly. With a
                    // target of 4, the fourth handled load clears it.
                    if (requested == loadedCount.get()) loadingFlag.set(false)
                }
            }
        }
    }

    fun startPreload(
        context: Activity, 
        strategy: BannerLoadStrategy, 
        preloadCount: Int
    ) {
        preloadBanners(context, strategy, preloadCount)
    }

    fun takeBanner(): Loaded {
        // Throws NoSuchElementException on an empty queue. pollBanner returns null instead.
        val taken = queue.removeFirst()
        logFetch("GET => $taken")
        logQueueSize()
        return taken
    }

    fun getQueueSnapshot(): List<Loaded> {
        return queue.toList()
    }

    fun isLoading(): Boolean {
        return loadingFlag.get()
    }

    fun hasBanners(): Boolean {
        // Reports true while loading even if nothing is queued yet.
        return isLoading() || queue.isNotEmpty()
    }

    fun pollBanner(): Loaded? {
        val taken = queue.removeFirstOrNull()
        logFetch("POLL => $taken")
        logQueueSize()
        return taken
    }

    suspend fun awaitBanner(): Loaded? {
        FlagPoller.awaitFlagCleared(busyFlag)
        return pollBanner()
    }

    fun addCallback(callback: AdCallback) {
        callbacks.addCallback(callback)
    }

    fun removeCallback(callback: AdCallback) {
        callbacks.removeCallback(callback)
    }
}
