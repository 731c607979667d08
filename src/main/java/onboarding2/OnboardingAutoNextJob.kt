/*
 * Advances an onboarding screen on its own after its native ad is shown or fails. Ad callbacks
 * registered by resume set adImpressed or adFailed and call postAdvance. While start has been
 * called and stop has not, postAdvance reschedules advanceRunnable on the main-thread handler:
 * three seconds after an impression, and at once after a failure. pause and ON_PAUSE cancel a
 * pending advance, while resume and ON_RESUME post it again when an ad exists and an outcome is
 * already known. release stops the job, unregisters the callbacks, cancels the runnable and
 * detaches the lifecycle observer.
 */
package onboarding2

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ads.nativead.NativeAdHelper
import app.ads.display2.AdDisplayTarget
import app.ads.model.AdCallback
import app.ads.core.AdError
import app.beauty.support.AppLogger
import java.util.concurrent.atomic.AtomicBoolean

class OnboardingAutoNextJob(
    private val nativeAdHelper: NativeAdHelper,
    private val lifecycleOwner: LifecycleOwner,
    private val callback: Callback,
) {
    interface Callback {
        fun advance()
        fun shouldShowAd2(): Boolean
        fun showAd()
    }

    private companion object {
        const val AD_IMPRESSION_DELAY = 3_000L
        const val TAG = "OnboardingAutoNextAdFullscreenJob"
    }

    /**
     * A main-looper handler makes callback.advance run on the UI thread, whichever thread the ad
     * callback used.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val advanceRunnable = Runnable { advanceOnboarding() }
    /**
     * adImpressed and adFailed are never reset here. Once either is set, each later resume with a
     * current ad posts the advance again.
     */
    private var adImpressed = false
    private var adFailed = false

    private val adCallback =
        object : AdCallback() {
            override fun onAdClicked() {
                super.onAdClicked()
                AppLogger.log(TAG, "onAdClicked()")
            }

            override fun onAdFailedToLoad(error: AdError?) {
                super.onAdFailedToLoad(error)
                AppLogger.log(TAG, "onAdFailedToLoad()")
                adFailed = true
                postAdvance()
            }

            override fun onAdFailedToShow(error: AdError?) {
                super.onAdFailedToShow(error)
                AppLogger.log(TAG, "onAdFailedToShow()")
                adFailed = true
                postAdvance()
            }

            override fun onAdImpression() {
                super.onAdImpression()
                AppLogger.log(TAG, "onAdImpression()")
                adImpressed = true
                postAdvance()
                // The advance is already scheduled by this point. When shouldShowAd2 returns true,
                // showAd runs alongside that pending advance.
                if (callback.shouldShowAd2()) {
                    callback.showAd()
                }
            }
        }

    private val lifecycleObserver =
        object : LifecycleEventObserver {
            override fun onStateChanged(
                source: LifecycleOwner,
                event: Lifecycle.Event,
            ) {
                when (event) {
                    // Cancels the pending advance so it cannot fire while paused. ON_RESUME posts
                    // it again only if an outcome flag is set.
                    Lifecycle.Event.ON_PAUSE -> handler.removeCallbacks(advanceRunnable)
                    Lifecycle.Event.ON_RESUME ->
                        if (nativeAdHelper.currentAd() != null && (adImpressed || adFailed)) {
                            postAdvance()
                        }
                    // The observer removes itself when the owner is destroyed.
                    Lifecycle.Event.ON_DESTROY -> lifecycleOwner.lifecycle.removeObserver(this)
                    else -> Unit
                }
            }
        }

    init {
        AppLogger.log(TAG, "init job")
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

    private fun advanceOnboarding() {
        callback.advance()
    }

    @Synchronized
    private fun postAdvance() {
        if (active.get()) {
            handler.removeCallbacks(advanceRunnable)
            handler.postDelayed(advanceRunnable, if (adImpressed) AD_IMPRESSION_DELAY else 0)
        }
    }

    /**
     * Starts false, so nothing is posted until start is called. stop blocks new posts but leaves
     * an advance that is already scheduled in place.
     */
    private val active = AtomicBoolean(false)

    private fun registerAdCallback() {
        nativeAdHelper.addAdCallback(adCallback)
        val adDisplayTarget = AdDisplayTarget.getInstance()
        adDisplayTarget.addCallback(nativeAdHelper.adPlacement(), adCallback)
    }

    private fun unregisterAdCallback() {
        nativeAdHelper.removeAdCallback(adCallback)
        val adDisplayTarget = AdDisplayTarget.getInstance()
        adDisplayTarget.removeCallback(nativeAdHelper.adPlacement(), adCallback)
    }

    fun pause() {
        // Along with unregistering, this means ad events that arrive while paused cannot schedule
        // an advance.
        handler.removeCallbacks(advanceRunnable)
        unregisterAdCallback()
    }

    fun resume() {
        registerAdCallback()
        if (nativeAdHelper.currentAd() != null && (adImpressed || adFailed)) {
            postAdvance()
        }
    }

    fun release() {
        AppLogger.log(TAG, "release()")
        // Stopping first means an ad callback that arrives during teardown can no longer post.
        stop()
        unregisterAdCallback()
        handler.removeCallbacks(advanceRunnable)
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
    }

    fun start() {
        // compareAndSet makes a repeated start call a no-op.
        active.compareAndSet(false, true)
    }

    fun stop() {
        active.compareAndSet(true, false)
    }
}
