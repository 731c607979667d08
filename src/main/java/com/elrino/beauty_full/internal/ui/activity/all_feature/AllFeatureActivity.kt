/*
 * Launches and hosts a screen listing editor features, optionally routing through an interstitial
 * ad first. The companion start either launches directly or, on the back path, turns off
 * app-resume handling and waits on the interstitial callbacks before starting the screen and
 * finishing the caller. startAllFeature writes the feature name, a timestamp and the open key into
 * global FeatureFlags state before sending the intent, so the new screen can read them. The
 * activity renders AllFeatureScreen bound to an EditorViewModel, forwards clicks to it, and asks
 * through a reward dialog before saving when canShowAd is false.
 */
package com.elrino.beauty_full.internal.ui.activity.all_feature

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import analytics6.EventTimer
import analytics6.FeatureFlags
import app.ads.core.AdError
import app.ads.model.AdCallback
import app.ads.model.AdLoader
import app.beauty4.AllFeatureScreen
import app.beauty4.EditorViewModel
import app.ui4.BaseComposeActivity
import ads.ui.AdsDialogType
import ads.ui.ContentDialog
import K3.AdManager
import ads.InterstitialManager
import feature.AiFeature
import java.lang.ref.WeakReference
import androidx.compose.runtime.Composable
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext

class AllFeatureActivity : BaseComposeActivity() {
    companion object {
        /**
         * Coming back (isBack) goes through the interstitial and the caller is finished after the new
         * screen starts; otherwise the caller stays and onResumeCallback runs before the launch.
         */
        fun start(
            activity: Activity,
            flags: Int,
            styleList: String = "",
            isBack: Boolean = false,
            onResumeCallback: () -> Unit = {},
        ) {
            if (isBack) {
                // Runs only on the back path; the direct launch leaves app-resume handling
                // untouched.
                AdManager.getInstance().disableAppResume()
                showInterstitialThen(
                    activity = activity,
                    trackEvent = onResumeCallback,
                    finishAction = { finishActivity(activity, flags, styleList) },
                )
            } else {
                onResumeCallback()
                startAllFeature(activity, flags, styleList)
            }
        }

        // Shows the interstitial ad when one is ready; otherwise runs both actions right away.
        private fun showInterstitialThen(
            activity: Activity,
            trackEvent: () -> Unit,
            finishAction: () -> Unit,
        ) {
            // Resolved from the Koin global container at call time, so Koin must already be
            // started when start is called with isBack true.
            val adManager = GlobalContext.get().get<InterstitialManager>()
            val interstitial = adManager.getInterstitialAd()

            // A null result means no ad is loaded, and both actions run synchronously in the else
            // branch.
            if (interstitial != null) {
                AdLoader.instance.show(
                    activity,
                    interstitial,
                    false,
                    object : AdCallback() {
                        // With an ad shown, trackEvent and finishAction run from two separate
                        // callbacks, so their relative order depends on when AdLoader fires
                        // onAdClosed and onAdDismissed.
                        override fun onAdClosed() {
                            super.onAdClosed()
                            adManager.onInterstitialHandled()
                            trackEvent()
                        }

                        override fun onAdDismissed() {
                            super.onAdDismissed()
                            adManager.resetInterstitialAd()
                            finishAction()
                        }
                    },
                )
            } else {
                // Here finishAction runs before trackEvent, so on the back path onResumeCallback
                // runs after the new screen starts, the reverse of the direct path.
                adManager.resetInterstitialAd()
                adManager.onInterstitialHandled()
                finishAction()
                trackEvent()
            }
        }

        private fun finishActivity(
            activity: Activity,
            flags: Int,
            featureName: String,
        ) {
            startAllFeature(activity, flags, featureName)
            // runCatching swallows any exception from finish; the new screen has already been
            // started, so a failed finish leaves the caller on the stack.
            runCatching { activity.finish() }
        }

        private fun startAllFeature(
            context: Context,
            flags: Int,
            featureName: String,
        ) {
            val intent = Intent(context, AllFeatureActivity::class.java)
            // The source extra is the caller's simple class name, so a caller of class
            // MainActivity sends "MainActivity".
            intent.putExtra("source", context.javaClass.simpleName)
            // These global writes happen before startActivity, and each launch overwrites the
            // previous cachedKey with the styleList passed to start.
            FeatureFlags.cachedKey = featureName
            FeatureFlags.setLastTimestamp(System.currentTimeMillis())
            FeatureFlags.openAllKey = "KEY_FEATURE_OPEN_ALL"
            // setFlags replaces any flags on the intent with the caller's value rather than adding
            // to them.
            intent.setFlags(flags)
            context.startActivity(intent)
        }
    }

    private val editorViewModel by viewModel<EditorViewModel>()

    @Composable
    override fun UpdateUI() {
        AllFeatureScreen(
            editorViewModel,
            onClickBack = { editorViewModel.openRecentItems(this) },
            onClickDown = this::openAllFeatures,
            onClickShare = { editorViewModel.viewImage(this) },
            onFeatureClick = { featureItem ->
                FeatureFlags.openAllKey = "KEY_FEATURE_OPEN_ALL"
                editorViewModel.openItemEditor(this, featureItem as AiFeature)
            },
        )
    }

    override fun onStart() {
        super.onStart()
        // Called on every onStart, so returning to this screen from another one restarts both
        // timers.
        EventTimer.getInstance().markStart("choose_feature")
        EventTimer.getInstance().markStart("download")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // showAd runs only when canShowAd returns false, the same condition under which
        // openAllFeatures shows the reward dialog.
        if (!editorViewModel.canShowAd()) {
            editorViewModel.showAd(WeakReference(this))
        }
    }

    override fun onBackRequested() {
        editorViewModel.openTool(this)
    }

    private fun openAllFeatures() {
        // While free downloads remain (or the user is premium) the image is saved at once. Past the
        // quota the user is first asked through the reward dialog, and the save follows the ad.
        if (editorViewModel.canShowAd()) {
            editorViewModel.saveImageToFile(WeakReference(this))
        } else {
            showRewardDialog(
                canShowBackground = false,
                adsDialogType = AdsDialogType.ShowAdsReward,
                positiveAction = {
                    editorViewModel.showAdThen(WeakReference(this), oneNextAction = { editorViewModel.saveImageToFile(WeakReference(this)) })
                },
            )
        }
    }

    private fun showRewardDialog(
        canShowBackground: Boolean,
        adsDialogType: AdsDialogType,
        positiveAction: () -> Unit,
        negativeAction: () -> Unit = {},
    ) {
        val dialog =
            ContentDialog.create(
                context = this,
                showReward = canShowBackground,
                contentDialog = adsDialogType,
                listener =
                    object : ContentDialog.Listener {
                        override fun onNegative() {
                            negativeAction()
                        }

                        override fun onPositive() {
                            positiveAction()
                        }
                    },
            )
        dialog.show()
    }
}
