/*
 * Provides a base activity that applies the saved language, keeps the window immersive, and runs a
 * rating flow and a subscription dialog. The language is set on the context before the activity
 * starts, and again in onCreate before super.onCreate. The rating flow starts in showPopupRatting
 * and passes the rating to onRatingAction. That method sends low ratings to a feedback dialog and
 * the rest to the in-app review. Each branch ends by calling the stored completion callback. Both
 * dialogs are created lazily, then reused, and use languageCode read in onCreate.
 */
package com.main.coreai.base

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.review.ReviewManagerFactory
import com.main.coreai.AIGeneratorConfiguration
import com.main.coreai.more.sub.InAppFreeTrialDialog
import com.main.coreai.utils.LanguageUtils
import com.main.coreai.utils.SharePreferenceUtils
import com.main.coreai.utils.SystemUtil
import com.cyrilix.control.CallbackListener
import com.cyrilix.control.dialog.RateAppAnimeDialog
import com.cyrilix.control.dialog.RateFeedbackDialog
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale

open class BaseActivity<T> : AppCompatActivity() {
    /**
     * Subclasses add subscriptions here. onDestroy clears and disposes it, so it cannot take new
     * work afterwards.
     */
    protected val bag by lazy { CompositeDisposable() }
    private var dialogRateAppEmojiDialog: RateAppAnimeDialog? = null
    private var rateFeedbackDialog: RateFeedbackDialog? = null
    /**
     * Replaced on every showPopupRatting call. The reused dialog's listener reads this field, so
     * it always runs the newest callback.
     */
    private var rateCompleteAction: () -> Unit = {}
    /**
     * Overwritten in onCreate from preferences and passed to both dialogs.
     */
    private var languageCode: String = "en"

    override fun onResume() {
        super.onResume()
        // Hides the navigation bar again each time the activity comes back to the front.
        if (AIGeneratorConfiguration.shared.stateHideSystemNavigationBar) {
            SystemUtil.hideSystemNavigationBar(window)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        LanguageUtils.loadLocale(this)
        // The `!!` throws if preferences hold no language.
        languageCode = SharePreferenceUtils(this).getLanguage(this)!!
        super.onCreate(savedInstanceState)
        setupNavigationSystemBar()
    }

    override fun onDestroy() {
        bag.clear()
        bag.dispose()
        super.onDestroy()
    }

    /**
     * Wraps the base context in a configuration for the saved language before resources are bound.
     * With no saved language the context passes through unchanged.
     */
    override fun attachBaseContext(newBase: Context?) {
        if (newBase != null){
            val prefs = SharePreferenceUtils(newBase).getLanguage()
            super.attachBaseContext(if (prefs != null) updateResources(newBase, prefs) else newBase)
        } else {
            super.attachBaseContext(newBase)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (AIGeneratorConfiguration.shared.stateHideSystemNavigationBar) {
            SystemUtil.hideSystemNavigationBar(window)
        }
    }

    private fun updateResources(context: Context?, language: String): Context? {
        val locale = Locale(language)
        // This also changes the process-wide default locale, so formatting elsewhere follows the
        // saved language.
        Locale.setDefault(locale)
        val res: Resources? = context?.resources
        val config = Configuration(res?.configuration)
        config.setLocale(locale)
        return context?.createConfigurationContext(config)
    }

    private fun setupNavigationSystemBar() {
        // Hides the status and navigation bars and lets layout extend beneath them. With
        // IMMERSIVE_STICKY a swipe only shows the bars for a moment.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)


        // Re-apply the immersive flags whenever the system bars become visible again
        window.decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            if (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
                window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_FULLSCREEN)
            }
        }
    }

    open fun showPopupRatting(onRatingComplete: () -> Unit) {
        val isRated = SharePreferenceUtils(this).isRated()
        // Once rated, the dialog is skipped and the callback runs at once.
        if (!isRated) {
            rateCompleteAction = onRatingComplete
            if (dialogRateAppEmojiDialog == null) {
                dialogRateAppEmojiDialog = RateAppAnimeDialog(this, languageCode, object :
                    CallbackListener {
                    override fun onMaybeLater() {
                        rateCompleteAction()
                    }

                    override fun onRating(rating: Float, feedback: String) {
                        // toInt truncates, so 3.9 becomes 3 and goes to feedback, while 4.5
                        // becomes 4 and goes to review.
                        onRatingAction(this@BaseActivity, rating.toInt(), rateCompleteAction)
                    }
                })
            }
            dialogRateAppEmojiDialog?.show()
        } else {
            onRatingComplete()
        }
    }

    private fun showFeedbackDialog(feedbackAction: () -> Unit) {
        if (rateFeedbackDialog == null) {
            rateFeedbackDialog = RateFeedbackDialog(this, languageCode) {
                feedbackAction()
            }
        }
        rateFeedbackDialog?.show()
    }

    open fun onRatingAction(context: Context?, rating: Int, onRatingComplete: () -> Unit) {

        // Marked as rated before either branch, so showPopupRatting never shows again, even if the
        // feedback or review is abandoned.
        SharePreferenceUtils(this).setRated(true)
        // Ratings 1–3 open feedback. Ratings 4 and up go to the store review.
        if (rating < 4) {
            showFeedbackDialog {
                onRatingComplete()
            }
        } else {
            reviewApp(context, onRatingComplete)
        }
    }

    open fun reviewApp(context: Context?, onRatingComplete: () -> Unit) {
        // context must be non-null and an Activity, because the cast below fails otherwise.
        val manager = ReviewManagerFactory.create(context!!)
        // Runs in two async steps: first it requests ReviewInfo, then it launches the flow.
        // Success and failure both end in onRatingComplete.
        manager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                Log.e("ReviewInfo", "" + reviewInfo)
                val flow = manager.launchReviewFlow(context as Activity, reviewInfo)
                flow.addOnCompleteListener {
                    Log.e("ReviewSucces", "$it")
                    // The review flow completes whether or not the user actually left a review.
                    onRatingComplete()
                }
            } else {
                Log.e("ReviewError", "" + task.exception)
                onRatingComplete()
            }
        }
    }

    /**
     * onPurchase receives whatever string the dialog passes to its done listener.
     */
    fun showPopupSub(onClose : () -> Unit, onPurchase : (String) -> Unit){
        val dialog = InAppFreeTrialDialog()
        dialog.setOnCloseListener {
            onClose()
        }
        dialog.setOnDoneListener {
            onPurchase(it)
        }
        dialog.show(supportFragmentManager, dialog.tag)

    }

}
