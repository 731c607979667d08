/*
 * Shows an already loaded app open result once the given activity reaches RESUMED. The public
 * suspend function defers through runWhenResumed, which runs the private display step at once if
 * the activity is resumed. Otherwise it runs that step only on the activity's first arrival at
 * RESUMED.
 */
package app.ads4

import ads.show.AdResult
import ads.show.AppOpenResultFallback
import ads.show.AppOpenResultFullScreen
import ads.show.InterstitialAdHelper
import ads.show.RewardAdHelper
import androidx.appcompat.app.AppCompatActivity

/** Shows an App Open ad (full screen or fallback). */
object AppOpenAdPresenter {

    private fun showAppOpenAdNow(
        appOpenResult: AdResult,
        activity: AppCompatActivity,
        onAdClick: () -> Unit,
        onAdImpression: () -> Unit,
        onNextAction: () -> Unit,
        onAdClose: () -> Unit,
    ) {
        // A full-screen result goes to the interstitial helper together with the activity, and a
        // fallback result goes to the rewarded helper without it. For any other result type, no
        // helper is called.
        when (appOpenResult) {
            is AppOpenResultFullScreen -> {
                InterstitialAdHelper.showAdWithCallbacks(
                    activity,
                    appOpenResult,
                    onAdClick,
                    onAdImpression,
                    onNextAction,
                    onAdClose,
                )
            }
            is AppOpenResultFallback -> {
                RewardAdHelper.showRewardedAdWithCallbacks(
                    appOpenResult,
                    onAdClick,
                    onAdImpression,
                    onNextAction,
                    onAdClose,
                )
            }
        }
    }

    /**
     * Shows [appOpenResult] with the given callbacks once [activity] is resumed.
     */
    suspend fun showAppOpenAdWhenResumed(
        activity: AppCompatActivity,
        appOpenResult: AdResult,
        onAdClick: () -> Unit,
        onAdImpression: () -> Unit,
        onNextAction: () -> Unit,
        onAdClose: () -> Unit,
    ) {
        // If the activity is not resumed yet, this suspends inside repeatOnLifecycle, which
        // returns only when the lifecycle is destroyed.
        activity.runWhenResumed {
            showAppOpenAdNow(
                appOpenResult,
                activity,
                onAdClick,
                onAdImpression,
                onNextAction,
                onAdClose,
            )
        }
    }
}
