/*
 * Shows a preloaded native ad full screen as an interstitial, with a countdown after which the
 * close button appears and the activity may finish. The companion launch registers the caller's
 * callback in InterstitialNativeAdRegistry under the preload key, then starts the activity, which
 * reads that key from the intent extra. onCreate wires NativeAdHelper to the layout's container
 * and shimmer, and subscribes to its state before requesting the ad. That subscription tints the
 * status bar to match the ad once it loads. The callback gets onAdClosed then onAdDismissed
 * exactly when the activity closes, and the registry entry is then cleared.
 */
package com.ads.control.ads.interstitial.nativead

import I3.LayoutIds
import I3.LayoutResources
import I3.StringResources
import K3.AdManager
import L3.AdCallback
import P3.AdDisplayStateManager
import X3.EdgeToEdgeUtils
import ads.nativead.NativeAdHelper
import app.ads.display2.AdDisplayTarget
import com.ads.control.helper.adnative.params.LoadState
import com.ads.control.helper.adnative.params.ShowState
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAdView
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.core.view.WindowCompat
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

// Activity to display interstitial native ads with timer and close button
open class InterstitialNativeAdActivity : ComponentActivity() {
    
    /**
     * Throws if the activity was started without the extra, so it must be started through launch
     * or an equivalent intent.
     */
    protected val preloadKey by lazy {
        intent.getStringExtra("NATIVE_PRELOAD_KEY")!!
    }
    /**
     * May be null when the registry has no config for the key; onCreate then closes at once.
     */
    protected val nativeAdConfig by lazy {
        InterstitialNativeAdRegistry.getNativeAdConfig(preloadKey)
    }
    open fun getLayoutResId(): Int = LayoutResources.interstitialNativeAd
    /**
     * Reset in onCreate so the countdown measures from when the ad screen is built, not from when
     * this field was initialised.
     */
    private var startTimeMillis: Long = System.currentTimeMillis()
    /**
     * Rounds to the nearest second, e.g. a 5000 ms timeout with 1400 ms elapsed gives 3600 / 1000
     * = 3.6, shown as 4; at 4501 ms elapsed it gives 0.499, rounded to 0, so time counts as up
     * about half a second early.
     */
    private val secondsLeft: Int
        get() = ((getTimeoutMillis() - (System.currentTimeMillis() - startTimeMillis)) / 1000.0f).roundToInt()

    open fun getTimeoutMillis(): Long {
        return timeLeftInMillis
    }

    companion object {
        /**
         * Shared by every instance through the default getTimeoutMillis; subclasses can override
         * that method instead.
         */
        private var timeLeftInMillis: Long = 5000 // 5 seconds

        /**
         * Launches the Interstitial Native Ad Activity with the given parameters.
         *
         * @param activity The calling activity.
         * @param activityClass The class of the activity to launch (optional, defaults to InterstitialNativeAdActivity).
         * @param preloadKey The key used to retrieve the preloaded ad.
         * @param callback The callback registered for the ad; closed right away when no preloaded ad exists.
         */
        fun launch(
            activity: Activity,
            activityClass: Class<*>?,
            preloadKey: String,
            callback: AdCallback
        ) {
            // The callback is registered even when no preloader exists for the key.
            val preloader = AdDisplayTarget.getInstance().getPreloader(preloadKey)
            InterstitialNativeAdRegistry.setLoadCallback(preloadKey, callback)
            if (preloader != null) {
                val intent = if (activityClass != null) {
                    Intent(activity, activityClass)
                } else {
                    Intent(activity, InterstitialNativeAdActivity::class.java)
                }
                intent.putExtra("NATIVE_PRELOAD_KEY", preloadKey)
                activity.startActivity(intent)
            } else {
                // With nothing preloaded no activity starts, so the caller is told straight away
                // that the ad closed.
                callback.onAdClosed()
                callback.onAdDismissed()
            }
        }
    }

    private fun isDarkColor(color: Int): Boolean {
        // Uses luma weights, so white gives 1 - 255/255 = 0 (light), black gives 1 (dark), and mid
        // grey 128 gives about 0.498, just under the 0.5 threshold, so it counts as light.
        val darkness =
            1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255
        return darkness >= 0.5
    }

    private fun isLightColor(color: Int): Boolean {
        return !isDarkColor(color)
    }

    /**
     * Goes through the overridden finish, so a tap before the timeout does nothing.
     */
    private fun onCloseClicked(activity: InterstitialNativeAdActivity, view: View) {
        activity.finish()
    }

    private fun setStatusBarColor(color: Int) {
        window.apply {
            // Skips the insets update when the colour is unchanged.
            if (statusBarColor == color) return@apply
            statusBarColor = color
            // A light bar gets dark icons and a dark bar gets light icons, so the icons stay
            // readable.
            WindowCompat.getInsetsController(window, decorView).isAppearanceLightStatusBars =
                isLightColor(color)
        }
    }

    protected open fun isTimeUp(): Boolean {
        return secondsLeft <= 0
    }

    /**
     * Any finish request, including back and the close button, is ignored until the countdown
     * reaches zero. Once it does, the callback is notified before the activity finishes, and the
     * registry entry is removed afterwards.
     */
    override fun finish() {
        if (isTimeUp()) {
            val callback = InterstitialNativeAdRegistry.getLoadCallback(preloadKey)
            if (callback != null) {
                callback.onAdClosed()
                callback.onAdDismissed()
            }
            super.finish()
            InterstitialNativeAdRegistry.setLoadCallback(preloadKey, null)
        }
    }

    protected open fun closeActivity() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(getLayoutResId())
        EdgeToEdgeUtils.applyEdgeToEdgeInsets(this)
        startTimeMillis = System.currentTimeMillis()

        val nativeAdContainer = findViewById<FrameLayout?>(LayoutIds.nativeAdContainer)

        val shimmerLayout = findViewById<ShimmerFrameLayout?>(LayoutIds.shimmerContainer)

        val closeButton = findViewById<View?>(LayoutIds.closeIcon)

        // Each of the three views must exist in the layout from getLayoutResId; a missing one
        // fails the launch with an exception.
        if (nativeAdContainer == null) {
            throw IllegalArgumentException("The view is required to display the interstitial native ad with id R.id.frInterstitialNativeAds")
        } else if (shimmerLayout == null) {
            throw IllegalArgumentException("The view is required to display the interstitial native ad with id R.id.shimmer_container_native")
        } else if (closeButton == null) {
            throw IllegalArgumentException("The view is required to display the interstitial native ad with id R.id.iconInterstitialNativeClose")
        } else {
            val config = nativeAdConfig
            if (config == null) {
                // Calls super.finish directly so the timeout check in finish does not keep the
                // activity open with no ad to show.
                val callback = InterstitialNativeAdRegistry.getLoadCallback(preloadKey)
                if (callback != null) {
                    callback.onAdClosed()
                    callback.onAdDismissed()
                }
                super.finish()
                InterstitialNativeAdRegistry.setLoadCallback(preloadKey, null)
                return
            }
            closeButton.setOnClickListener {
                onCloseClicked(this, it)
            }
            val helper = NativeAdHelper(this, this, config)
            helper.setPreload(true, preloadKey)
            helper.setNativeContainer(nativeAdContainer)
            helper.setShimmerLayout(shimmerLayout)
            // Subscribes to the helper's state flow before requestAds so the first loaded state is
            // not missed.
            loadNativeAd(helper)
            
            val callback = InterstitialNativeAdRegistry.getLoadCallback(preloadKey)
            if (callback != null) {
                // Registered before the request so the caller's callback sees every ad event from
                // the helper.
                helper.getAdCallbacks().register(callback)
            }
            
            helper.requestAds(ShowState.Showing.create())


            // Runs in order: hide the close button and start the text countdown, wait the full
            // timeout, then reveal the close button.
            lifecycleScope.launch {
                startCountdown()
                waitForTimeout()
                showCloseButton()
            }
        }
    }

    protected open fun loadNativeAd(helper: NativeAdHelper) {
        // Only the first loaded state is handled; later reloads do not recolour the status bar.
        NativeAdFlow(helper.getAdStateFlow())
            .take(1)
            .onEach { loadState ->
                withContext(Dispatchers.Main) {
                    val nativeAdContainer = findViewById<FrameLayout?>(LayoutIds.nativeAdContainer)
                    
                    // Takes the solid background of the first NativeAdView in the container, and
                    // falls back to white when there is none or it is not a ColorDrawable.
                    val color =
                        ((nativeAdContainer?.children
                            ?.filterIsInstance<NativeAdView?>()
                            ?.firstOrNull()?.background as? ColorDrawable)?.color
                            ?: Color.WHITE)
                    setStatusBarColor(color)
                }
            }
            .launchIn(lifecycleScope)
    }

    protected suspend fun waitForTimeout() {
        delay(getTimeoutMillis())
    }

    protected open fun startCountdown() {
        val countDownText = findViewById<View?>(LayoutIds.countdownText)
        // The countdown is skipped if the view is missing or not a TextView, but the close button
        // is still hidden.
        if (countDownText is TextView) {
            countDownText.visibility = View.VISIBLE
            lifecycleScope.launch {
                // Refreshes the text once per second until secondsLeft reaches 0, then removes the
                // text so it takes no space.
                while (!isTimeUp()) {
                    countDownText.text = getString(StringResources.countdownSeconds, secondsLeft)
                    delay(1000)
                }
                countDownText.text = ""
                countDownText.visibility = View.GONE
            }
        }
        val closeButton = findViewById<View?>(LayoutIds.closeIcon)
        closeButton?.visibility = View.GONE
    }

    override fun onStart() {
        super.onStart()

        // Marks an ad as showing in both state holders while the activity is visible; onStop
        // clears the flags again.
        AdDisplayStateManager.getInstance().setAdShowing(true)
        AdManager.getInstance().setAdShowing(true)
    }

    override fun onStop() {
        super.onStop()

        AdDisplayStateManager.getInstance().setAdShowing(false)
        AdManager.getInstance().setAdShowing(false)
    }

    protected open fun showCloseButton() {
        val closeButton = findViewById<View?>(LayoutIds.closeIcon)
        closeButton?.visibility = View.VISIBLE
    }

    // Passes on only the loaded states of the source flow
    private class NativeAdFlow(private val source: Flow<LoadState?>) :
        Flow<LoadState?> by source {
        /**
         * Drops every state that is not LoadState.Loaded, including null, so downstream operators
         * such as take(1) count only loads.
         */
        override suspend fun collect(collector: FlowCollector<LoadState?>) {
            source.collect(object : FlowCollector<LoadState?> {
                override suspend fun emit(value: LoadState?) {
                    if (value is LoadState.Loaded) {
                        collector.emit(value)
                    }
                }
            })
        }
    }
}
