/*
 * Loads and shows interstitial ads through AdLoader, keeping the most recent successful load in
 * loadedAd. A load call takes one, two or three ad unit ids and tries them in priority order, with
 * a timeout on each attempt; the first non-null ad wins. Showing waits for the activity through
 * runWhenResumed. An impression clears loadedAd, so callers must load again before the next show.
 */
package app.ads4

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.ads.model.AdCallback
import app.ads.core.AdError
import app.ads4.AdUnitId.AdUnitIdDouble
import app.ads4.AdUnitId.AdUnitIdSingle
import app.ads4.AdUnitId.AdUnitIdTriple
import app.ads.model.AdLoader
import app.ads.model.InterstitialAd
import app.beauty.support.AppLogger
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

object InterstitialAdManager {

    /**
     * Limit for a single attempt; the triple chain also uses it as the cap for its later attempts.
     */
    private const val defaultTimeoutMs = 30_000L
    /**
     * Overall budget for the triple chain only; the double chain has no shared budget and can take
     * up to twice defaultTimeoutMs.
     */
    private const val maxTimeoutMs = 30_000L * 2 // 60 seconds
    var loadedAd: InterstitialAd? = null
        private set

    /**
     * Turns the callback-based AdLoader.loadAd into a suspend call. It yields the ad, or null when
     * the load fails or timeoutMs passes first; hitting the timeout cancels the suspended
     * coroutine.
     */
    private suspend fun loadWithTimeout(
        context: Context,
        adUnitId: String,
        timeoutMs: Long = defaultTimeoutMs,
    ): InterstitialAd? {
        return withTimeoutOrNull(timeoutMs) {
            suspendCancellableCoroutine { cont ->
                AdLoader.instance.loadAd(
                    context = context,
                    adUnitId = adUnitId,
                    callback = object : AdCallback() {
                        override fun onAdFailedToLoad(error: AdError?) {
                            super.onAdFailedToLoad(error)
                            AppLogger.log("loadInterstitial", "$adUnitId onAdFailedToLoad")
                            cont.resumeIfAlive(null)
                        }

                        override fun onInterstitialLoad(ad: InterstitialAd?) {
                            super.onInterstitialLoad(ad)
                            AppLogger.log("loadInterstitial", "$adUnitId inters inters loaded")
                            // A success here sets loadedAd before loadInterstitialAd assigns it,
                            // so an ad from a fallback id also lands in the shared field.
                            loadedAd = ad
                            cont.resumeIfAlive(ad)
                        }
                    }
                )
            }
        }
    }

    private suspend fun loadAdWithTripleIds(
        context: Context,
        highPriorityId: String,
        mediumPriorityId: String,
        lowPriorityId: String
    ): InterstitialAd? {
        AppLogger.log("loadInterstitial", "loadInterstitialAdTripleIds")
        // startTime is taken once, so the elapsed time covers every earlier attempt. Example: if
        // the high attempt times out after 30000 ms, the medium one gets min(60000 - 30000, 30000)
        // = 30000. If that one fails after 20000 ms more, the low one gets 60000 - 50000 = 10000.
        val startTime = System.currentTimeMillis()

        // Later attempts share what is left of the overall budget, capped at the default timeout
        return loadWithTimeout(context, highPriorityId)
            ?: loadWithTimeout(
                context,
                mediumPriorityId,
                (maxTimeoutMs - (System.currentTimeMillis() - startTime)).coerceAtMost(defaultTimeoutMs)
            )
            ?: loadWithTimeout(
                context,
                lowPriorityId,
                (maxTimeoutMs - (System.currentTimeMillis() - startTime)).coerceAtMost(defaultTimeoutMs)
            )
    }

    /**
     * Tries the low-priority id only when the high one returns null; each attempt gets the full
     * default timeout.
     */
    private suspend fun loadAdWithDoubleIds(
        context: Context,
        highPriorityId: String,
        lowPriorityId: String
    ): InterstitialAd? {
        AppLogger.log("loadInterstitial", "loadInterstitialAdDoubleIds")

        return loadWithTimeout(context, highPriorityId)
            ?: loadWithTimeout(context, lowPriorityId)
    }

    /**
     * Called on impression so that showAdOrContinue does not offer an ad that has already been
     * shown.
     */
    private fun clearAfterImpression() {
        loadedAd = null
    }

    suspend fun loadInterstitialAd(
        activity: AppCompatActivity,
        adUnitId: AdUnitId
    ): InterstitialAd? {

         // The result replaces loadedAd even when it is null, so a failed load drops any ad held
         // from before.
         loadedAd = when (adUnitId) {
            is AdUnitIdSingle -> {
                Log.d("TAG", "loadInterstitialAd: ${adUnitId.adUnitId}")
                loadWithTimeout(context = activity, adUnitId = adUnitId.adUnitId)
            }

            is AdUnitIdDouble -> {
                Log.d("TAG", "loadInterstitialAd: ${adUnitId.adUnitIdHighPriority} - ${adUnitId.adUnitIdLowPriority}")
                loadAdWithDoubleIds(
                    context = activity,
                    highPriorityId = adUnitId.adUnitIdHighPriority,
                    lowPriorityId = adUnitId.adUnitIdLowPriority
                )
            }

            is AdUnitIdTriple -> {
                Log.d("TAG", "loadInterstitialAd: ${adUnitId.adUnitIdHighPriority} - ${adUnitId.adUnitIdMediumPriority} ${adUnitId.adUnitIdLowPriority}")
                loadAdWithTripleIds(
                    context = activity,
                    highPriorityId = adUnitId.adUnitIdHighPriority,
                    mediumPriorityId = adUnitId.adUnitIdMediumPriority,
                    lowPriorityId = adUnitId.adUnitIdLowPriority
                )
            }
        }

        return loadedAd
    }

    fun showAdOrContinue(activity: AppCompatActivity, shouldShow: Boolean, onNextAction: () -> Unit) {
        // Reads loadedAd once into a local so the null check and the show use the same value.
        val ad = loadedAd
        if (ad != null && shouldShow) {
            showAd(activity = activity, ad = ad, onNextAction = onNextAction)
        } else {
            // Runs right away when no ad is held or shouldShow is false.
            onNextAction()
        }
    }

    /**
     * When ad is null, only onNextAction runs. Otherwise each callback is wired into an
     * AdCallback, and AdLoader fires them as it reports clicks, closes, impressions and the
     * next-action signal.
     */
    fun showAd(
        activity: AppCompatActivity,
        ad: InterstitialAd?,
        onAdClicked: () -> Unit = {},
        onAdImpression: () -> Unit = {},
        onNextAction: () -> Unit = {},
        onAdClose: () -> Unit = {}
    ) {
        if (ad != null) {
            val adCallback = object : AdCallback() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    onAdClicked()
                    AppLogger.log("showInterstitialAd", "onAdClicked()")
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    onAdClose()
                }

                override fun onAdFailedToShow(error: AdError?) {
                    super.onAdFailedToShow(error)
                    // Each show failure waits for the resumed state and tries the same ad again.
                    // The retry passes every callback on, onAdClose included.
                    activity.lifecycleScope.launch {
                        activity.runWhenResumed {
                            showAd(activity, ad, onAdClicked, onAdImpression, onNextAction, onAdClose)
                        }
                    }
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    onAdImpression()
                    AppLogger.log("showInterstitialAd", "onAdImpression()")
                    // The shared field is cleared on impression, not on close.
                    clearAfterImpression()
                }

                override fun onNextAction() {
                    super.onNextAction()
                    onNextAction()
                    AppLogger.log("showInterstitialAd", "onNextAction()")
                }
            }

            // Launched in the activity's lifecycleScope, so a pending show is cancelled when the
            // activity is destroyed.
            activity.lifecycleScope.launch {
                activity.runWhenResumed {
                    AdLoader.instance.showAd(activity, ad, adCallback)
                }
            }
        } else {
            onNextAction()
        }
    }

}
