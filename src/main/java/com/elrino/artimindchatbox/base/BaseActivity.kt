/*
 * Sets the app locale before the context is attached, inflates a data-binding layout, runs the
 * subclass setup hooks in a fixed order and keeps the window in immersive mode. It also drives a
 * rating flow. A rating dialog sends scores below 4 to a feedback dialog and higher scores to the
 * Play in-app review. The caller's completion callback runs at the end of either path. The
 * callbacks are held in fields, so the one cached rating dialog always calls those from the latest
 * showPopupRatting call.
 */
package com.elrino.artimindchatbox.base

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.elrino.artimindchatbox.ArtimindChatBoxApplication
import com.elrino.artimindchatbox.classes.main.language.enum_.LanguageKeys
import com.elrino.artimindchatbox.preferences.SharedPrefsApi
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.main.coreai.utils.SharePreferenceUtils
import com.elrino.artimindchatbox.utils.SystemUtil
import com.cyrilix.control.dialog.RateAppAnimeDialog
import com.cyrilix.control.dialog.RateFeedbackDialog
import java.util.Locale

abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity() {

    private var dialogRateAppEmojiDialog: RateAppAnimeDialog? = null
    private var rateFeedbackDialog: RateFeedbackDialog? = null
    /**
     * The rating dialog's listener reads these fields at call time rather than capturing them, so
     * each showPopupRatting call swaps in new callbacks for the reused dialog.
     */
    private var rateCompleteAction: () -> Unit = {}
    private var rateCloseAction: () -> Unit = {}
    /**
     * Assigned in initBinding during onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding: T
    /**
     * Passed to both rating dialogs; replaced in onCreate by the language stored through
     * SharePreferenceUtils.
     */
    private var languageCode: String = "en"



    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read before the hooks run, so any dialog a hook opens already gets the stored language.
        languageCode = SharePreferenceUtils(this).getLanguage(this)!!
        // Binding must exist before setupData and setupUI, which subclasses use to touch views.
        initBinding()
        setupData()
        setupUI()
        setupListener()
        setupNavigationSystemBar()
    }

    protected abstract fun getLayoutId(): Int

    @CallSuper
    protected open fun initBinding() {
        binding = createBinding()
    }

    protected open fun setupData() {}
    protected open fun setupUI() {}
    protected open fun setupListener() {}

    @Suppress("UNCHECKED_CAST")
    private fun createBinding(): T {
        // setContentView both installs the layout and returns its binding. The cast is unchecked,
        // so getLayoutId must name a layout whose generated binding is T.
        return DataBindingUtil.setContentView(this, getLayoutId()) as T
    }

    /**
     * Runs before onCreate, so every resource the activity inflates uses this locale. The fallback
     * is the language part of the application's first locale, for example "vi_VN" becomes "vi", or
     * "en" when no locale is set; a saved LanguageAppCode overrides it.
     */
    override fun attachBaseContext(newBase: Context?) {
        if (newBase != null) {
            val languageDefault =
                (ArtimindChatBoxApplication.shared.resources?.configuration?.locales?.takeIf { !it.isEmpty }
                    ?.get(0)
                    ?.toString()?.split("_")
                    ?.firstOrNull()
                    ?: "en")

            val savedLanguage = SharedPrefsApi(newBase)
                .get(LanguageKeys.LanguageAppCode.name, languageDefault)

            super.attachBaseContext(updateResources(newBase, savedLanguage))
        } else {
            super.attachBaseContext(newBase)
        }
    }

    /**
     * Locale.setDefault changes the default for the whole process, not just this activity. The
     * configuration is copied so the base context's own configuration is left unchanged.
     */
    private fun updateResources(context: Context?, language: String): Context? {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration = Configuration(context?.resources?.configuration)
        configuration.setLocale(locale)
        return context?.createConfigurationContext(configuration)
    }

    @CallSuper
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Hides the navigation bar again whenever the window regains focus, for example after a
        // dialog closes.
        SystemUtil.hideSystemNavigationBar(window)
    }

    private fun setupNavigationSystemBar() {
        val decorView = this.window.decorView
        // Sticky immersive mode lets a swipe reveal the bars briefly; the flags also lay content
        // out behind the status and navigation bars.
        val uiOptions = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        decorView.systemUiVisibility = uiOptions

        // Re-apply immersive mode once the system bars become visible again
        decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            if (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
                decorView.systemUiVisibility = uiOptions
            }
        }
    }

    open fun showPopupRatting(
        onRatingComplete: () -> Unit,
        onCloseRate: () -> Unit,
    ) {
        // A user who has already rated skips the dialog and continues straight away.
        if (SharePreferenceUtils(this).isRated) {
            onRatingComplete.invoke()
        } else {
            rateCompleteAction = onRatingComplete
            rateCloseAction = onCloseRate
            // Built once per activity and reused on later calls.
            if (dialogRateAppEmojiDialog == null) {
                dialogRateAppEmojiDialog = RateAppAnimeDialog(
                    this,
                    languageCode,
                    object : com.cyrilix.control.CallbackListener {
                        override fun onRating(rating: Float, feedback: String) {
                            // The float rating is truncated, so 3.5 becomes 3 and goes to the
                            // feedback path.
                            onRatingAction(this@BaseActivity,rating.toInt(),  {
                                rateCompleteAction.invoke()
                            })
                        }

                        override fun onMaybeLater() {
                            rateCloseAction.invoke()
                        }
                    }
                )
            }
            dialogRateAppEmojiDialog?.show()
        }
    }

    private fun showFeedbackDialog(feedbackAction: () -> Unit) {
        // Created once and reused on later calls.
        if (rateFeedbackDialog == null) {
            rateFeedbackDialog =  RateFeedbackDialog(
                this,
                 languageCode
            ) { feedbackAction.invoke() }
        }



        rateFeedbackDialog?.show()
    }

    open fun onRatingAction(context: Context?, rating: Int, onRatingComplete: () -> Unit) {
        // Marked as rated before either branch, so later showPopupRatting calls skip the prompt
        // even if the user leaves feedback or review unfinished.
        SharePreferenceUtils(this).isRated = true
        // Ratings 1 to 3 open the feedback dialog; 4 and 5 go to the in-app review.
        if (rating < 4) {
            showFeedbackDialog{
                onRatingComplete.invoke()
            }
        } else {
            reviewApp(context, onRatingComplete)
        }
    }

    open fun reviewApp(context: Context?, onRatingComplete: () -> Unit){
        // context must be non-null here and must be an Activity, because launchReviewFlow needs
        // one.
        val manager: ReviewManager = ReviewManagerFactory.create(context!!)
        val request: Task<ReviewInfo> = manager.requestReviewFlow()
        // onRatingComplete runs whether the review request succeeds or fails, so the caller's flow
        // always continues.
        request.addOnCompleteListener { info: Task<ReviewInfo> ->
            if (info.isSuccessful) {
                val reviewInfo = info.result
                Log.e("ReviewInfo", "" + reviewInfo)

                val flow: Task<Void?> = manager.launchReviewFlow((context as Activity?)!!, reviewInfo)
                // The review task completes without reporting whether the user actually submitted
                // a review.
                flow.addOnCompleteListener { task2: Task<Void?> ->
                    Log.e("ReviewSucces", "" + task2)
                    onRatingComplete.invoke()
                }
            } else {
                Log.e("ReviewError", "" + info.exception)
                  onRatingComplete.invoke()
            }
        }
    }
}
