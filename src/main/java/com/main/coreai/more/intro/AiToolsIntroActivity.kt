/*
 * Shows an intro screen for one AI tool: a before/after slider that animates in a loop, texts
 * taken from the view model's UI state, and a button that opens the photo picker. onCreate
 * inflates the layout and posts the setup onto the root view. bindUiState asks the view model for
 * state, and each state it collects triggers an image load sized to the slider. The view model's
 * pairs flow then feeds bitmaps to the slider. The animator starts in onStart and is cancelled in
 * onStop.
 */
package com.main.coreai.more.intro

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseActivity
import app.ui.binding2.ResultCardBinding
import com.main.coreai.pickphotosdk.PickPhotoActivity
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.gallery2.EventName
import app.gallery2.MediaPicker
import res.LayoutIds
import kotlin.math.roundToInt

class AiToolsIntroActivity : BaseActivity() {
    private val viewModel: IntroViewModel by viewModels()
    /**
     * Created when the activity is built, so onStart can start it even if setupAnimator, which
     * runs in the posted block, has not yet set its duration and listeners.
     */
    private var animator: ValueAnimator = ValueAnimator.ofFloat(0f, 100f)
    private lateinit var activityEnhanceIntroBinding: ResultCardBinding

    private fun applyUiState(state: IntroViewModel.UiState) {
        activityEnhanceIntroBinding.noteText.text = state.title
        activityEnhanceIntroBinding.subtitleText.text = state.title
        activityEnhanceIntroBinding.valueText.text = state.description
        activityEnhanceIntroBinding.titleText.text = state.buttonText
        // The pair's first and second ints go to requestImages as anim and static.
        val pair = state.imageSlider
        requestImages(pair.first, pair.second)
    }

    private fun createPickIntent(
        activity: Activity,
    ): Intent = Intent(activity, PickPhotoActivity::class.java)

    // Slider spans 91% of the screen width; the height follows the fixed card ratio.
    private fun computeSizes(): Pair<Int, Int> {
        val width = (resources.displayMetrics.widthPixels * 0.91f).roundToInt()
        // For a 1080 px wide screen, width is 982.8 rounded to 983, and height is 983 / 0.6721311
        // ≈ 1462.5, rounded to 1463.
        val height = (width / 0.6721311f).roundToInt()
        return width to height
    }


    /**
     * Any type other than the two listed maps to AI_GENERATOR.
     */
    private fun eventName(): EventName = when (viewModel.type) {
        "TYPE_ENHANCE" -> EventName.ENHANCE
        "TYPE_REMOVE_OBJECT" -> EventName.REMOVE_OBJ
        else -> EventName.AI_GENERATOR
    }

    companion object IntroLauncher {
        private fun createIntent(context: Context, type: String): Intent =
            Intent(context, AiToolsIntroActivity::class.java).apply {
                // The type is stored under BUNDLE_TYPE_INTRO in the extras.
                putExtras(bundleOf("BUNDLE_TYPE_INTRO" to type))
            }

        fun start(
            fromActivity: Activity,
            typeIntro: String,
        ) {
            val intent = createIntent(fromActivity, typeIntro)
            fromActivity.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityEnhanceIntroBinding = DataBindingUtil.setContentView(
            this, LayoutIds.activity_enhance_intro
        )

        // bindUiState runs first in this block, so the slider is resized and images are requested
        // before the animator and image collector are set up.
        activityEnhanceIntroBinding.root.post {
            bindUiState()
            setupSlider()
            setupClicks()
        }

    }

    private fun setupAnimator() {
        animator.duration = 5000
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.RESTART
        // Each frame passes the 0–100 value and the 0–1 fraction. Halfway through each 5000 ms
        // cycle both are at their midpoint, 50 and 0.5.
        animator.addUpdateListener { anim ->
            val raw = anim.animatedValue as Float
            val fraction = anim.animatedFraction
            activityEnhanceIntroBinding.sliderView.updateForSlide(fraction, raw)
        }

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Runs on each start() call, not on each repeat, so the slider is reset once per
                // onStart.
                activityEnhanceIntroBinding.sliderView.reset()
            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })

    }

    private fun bindImages() {
        // Collection is tied to lifecycleScope, so it stops when the activity is destroyed.
        viewModel.pairs.onEach { (beforePath, afterPath) ->
            activityEnhanceIntroBinding.sliderView.setBitmaps(beforePath, afterPath)
        }.launchIn(lifecycleScope)
    }


    private fun resizeSlider() {
        val (w, h) = computeSizes()
        activityEnhanceIntroBinding.sliderView.layoutParams.apply {
            width = w
            height = h
        }.also {
            // Assigning layoutParams again makes the view request a new layout; changing the
            // fields alone does not.
            activityEnhanceIntroBinding.sliderView.layoutParams = it
        }
    }

    override fun onStart() {
        super.onStart()
        animator.start()
    }

    override fun onStop() {
        super.onStop()
        animator.cancel()
    }

    fun setupClicks() {
        activityEnhanceIntroBinding.container.setOnClickListener { startFeature() }
        activityEnhanceIntroBinding.imageStart.setOnClickListener { finish() }
    }

    fun setupSlider() {
        setupAnimator()
        bindImages()
    }

    private fun bindUiState() {
        viewModel.updateUiState(this)
        resizeSlider()
        // filterNotNull skips states that are still null, so applyUiState only ever gets a real
        // state.
        viewModel.uiState.filterNotNull().onEach {
            applyUiState(it)
        }.launchIn(lifecycleScope)
    }

    private fun startFeature() {
        // Set on the shared picker instance before the picker opens.
        MediaPicker.getInstance().generatorType = eventName()

        val intent = createPickIntent(this)
        intent.putExtra(
            "KEY_OPEN_FEATURE", when (viewModel.type) {
                "TYPE_ENHANCE" -> "Enhance"
                else -> "RemoveObj"
            }
        )

        startActivity(intent)
        // Finishing here means going back from the picker skips this intro.
        finish()

    }

    /**
     * The sizes are computed again so the images load at the slider's size.
     */
    private fun requestImages(anim: Int, static: Int) {
        viewModel.loadImages(
            this, anim, static, computeSizes()
        )
    }
}
