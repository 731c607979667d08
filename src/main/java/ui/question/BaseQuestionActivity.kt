/*
 * Base screen for one onboarding question: it lists answers from a shared store, can load a native
 * ad, and moves on to the onboarding screen when Next is pressed. setupContent first checks that
 * the required views exist. It then either records an answer passed in the intent or fills the
 * adapter with the stored answers. After that it sets Next's enabled state once. Subclasses supply
 * the ad request and its container and shimmer views, and the ad request starts from onCreate
 * after super.onCreate.
 */
package ui.question

import ads.nativead.NativeAdHelper
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import answer.AnswerStore
import app.ads.display2.AdRequestBuilder
import app.ads.result.PreloadRequest
import app.ads4.NativeAdFactory
import app.model.VslTemplate3AnswerModel
import app.template.adapter.TemplateAdapter
import base.BaseActivity
import com.elrino.firstopen.vsltemplate3.VslTemplate3Config
import com.elrino.firstopen.vsltemplate3.onboarding.VslTemplate3OnboardingActivity
import com.facebook.shimmer.ShimmerFrameLayout
import components.AppComponents
import res.AppIds
import mediation.AdNetwork
import mediation.AdSource
import screen.ScreenOptions
import com.ads.control.helper.adnative.params.NativeAdParam

abstract class BaseQuestionActivity : BaseActivity() {

    /**
     * Casts the app-wide config, so the first access throws ClassCastException unless that config
     * is a VslTemplate3Config.
     */
    private val answerStore: AnswerStore by lazy {
        (AppComponents.getConfig as VslTemplate3Config).answerStore
    }

    private val answerAdapter: TemplateAdapter by lazy { createAnswerAdapter() }

    private val answerList: RecyclerView by lazy { findAnswerList() }

    private val nextButton: View by lazy { findNextButton() }

    /**
     * Null when the subclass gives no ad request; being lazy, it is built at most once per
     * activity.
     */
    private val adLoader: NativeAdHelper? by lazy { buildAdLoader() }

    abstract fun getAdConfig(): PreloadRequest?

    abstract fun getAdContainer(): FrameLayout?

    abstract fun getAdShimmer(): ShimmerFrameLayout?

    override fun getLayoutId(): Int = answerStore.layoutId

    override fun getScreenOptions(): ScreenOptions = ScreenOptions.createDefault()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadNativeAd()
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        // Fails fast with IllegalArgumentException when the layout lacks either view that the lazy
        // lookups below depend on.
        require(findViewById<View>(AppIds.recyclerViewAnswerList) != null) { "Require id recyclerViewAnswerList as RecyclerView for activity_question.xml" }
        require(findViewById<View>(AppIds.buttonQuestionNext) != null) { "Require id buttonQuestionNext as View for activity_question.xml" }

        initAnswers()
        setupNextButton()
    }

    private fun findAnswerList(): RecyclerView =
        findRequiredView(AppIds.recyclerViewAnswerList, "recyclerViewAnswerList") as RecyclerView

    private fun findNextButton(): View = findRequiredView(AppIds.buttonQuestionNext, "buttonQuestionNext")

    private fun createAnswerAdapter() = TemplateAdapter()

    private fun buildAdLoader(): NativeAdHelper? {
        // With no request there is no loader, and loadNativeAd then hides both ad views.
        val config = getAdConfig() ?: return null

        val nativeAdConfig = NativeAdFactory.createNativeAdConfig(
            config.adUnitId,
            config.showOnReady,
            true,
            config.loadIndex
        )

        // A non-null limit is used as the layout id of a Facebook mediation layout.
        config.limit?.let { limit ->
            nativeAdConfig.setMediationLayouts(
                AdSource(
                    network = AdNetwork.FACEBOOK,
                    layoutId = limit
                )
            )
        }

        val loader = NativeAdFactory.createNativeAdLoader(this, this, nativeAdConfig)
        // Preloading follows the same showOnReady flag that was passed into the config above.
        loader.setEnablePreload(config.showOnReady, config.preloadKey)
        loader.setAdRequest(AdRequestBuilder.builder().setReloadEnabled(false).build())

        return loader
    }

    private fun loadNativeAd() {
        // If the container or the shimmer is missing, the ad is skipped and neither view's
        // visibility is changed.
        val container = getAdContainer() ?: return
        val shimmer = getAdShimmer() ?: return
        val loader = adLoader ?: run {
            container.visibility = View.GONE
            shimmer.visibility = View.GONE
            return
        }
        loader.setNativeContentView(container)
        loader.setShimmerLayoutView(shimmer)
        loader.requestAds(NativeAdParam.Request.create())
    }

    @Suppress("DEPRECATION")
    private fun getSelectedAnswer(): VslTemplate3AnswerModel? {
        // API 33 and later use the typed getParcelableExtra, while older versions use the
        // deprecated untyped form, which is why the warning is suppressed.
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                "ARG_SELECTED_ANSWER",
                VslTemplate3AnswerModel::class.java
            )
        } else {
            intent.getParcelableExtra<VslTemplate3AnswerModel>("ARG_SELECTED_ANSWER")
        }
    }

    private fun initAnswers() {
        val selectedAnswer = getSelectedAnswer()
        // A passed-in answer goes to the store and the adapter stays empty; only without one does
        // the adapter list the stored answers.
        if (selectedAnswer != null) {
            answerStore.selectAnswer(selectedAnswer)
        } else {
            answerAdapter.submitAnswers(answerStore.answers)
        }
    }

    private fun setupNextButton() {
        // Evaluated only here, so it reflects the adapter contents and any passed-in answer right
        // after initAnswers.
        updateNextEnabled()
        nextButton.setOnClickListener { onNextClicked() }
    }

    private fun onNextClicked() {
        // The subclass hook runs before navigation, while this activity is still open.
        onNextPressed()
        showNextQuestion()
    }

    protected open fun onNextPressed() {
        // override if needed
    }

    private fun updateNextEnabled() {
        // For example, with no listed answers and no intent answer, Next stays disabled; either
        // one alone enables it.
        nextButton.isEnabled = answerAdapter.getVisibleItems().isNotEmpty() || getSelectedAnswer() != null
    }

    private fun showNextQuestion() {
        val nextIntent = Intent(this@BaseQuestionActivity, VslTemplate3OnboardingActivity::class.java)
        startActivity(nextIntent)
        // Finishing removes this question from the back stack, so Back from the next screen does
        // not return here.
        finish()
    }

    companion object
}
