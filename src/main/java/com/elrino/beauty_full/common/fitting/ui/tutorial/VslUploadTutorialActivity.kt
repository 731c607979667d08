/*
 * Shows the upload tutorial, a list of sample items, before the photo picker. Both the close and
 * next buttons record through the view model that the tutorial was shown, then finish the
 * activity. Next also waits for the style id read from the launch extras. If one is present, it
 * opens the photo picker with a SelectedPhotoAction for that style, so the picked photo goes on to
 * generation.
 */
package com.elrino.beauty_full.common.fitting.ui.tutorial

import app.ui.list.ItemAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.base6.BaseActivity
import zenveren.FittingViewModel as BeautyFittingViewModel
import app.collection.CollectionViewModel
import com.elrino.beauty_full.common.fitting.ui.photo.VslPickPhotoActivity
import app.databinding.RecyclerPanelBinding
import app.fitting.FittingViewModelModule
import app.fitting3.FittingViewModel as PhotoFittingViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.model2.PhotoAction
import pickphoto.PickPhotoArg
import app.beauty2.LayoutIds
import samples.TutorialSamples
import app.tutorial.FittingViewModel
import app.tutorial.TutorialArg

class VslUploadTutorialActivity() : BaseActivity<RecyclerPanelBinding>() {

    /**
     * Because modelClass is fixed to FittingViewModel, the when always takes the
     * getResultViewModelFactory() branch.
     */
    private val viewModel by viewModels<FittingViewModel> {
        // Picks the factory registered for the requested view model type.
        val modelClass: Class<*> = FittingViewModel::class.java
        val module = FittingViewModelModule
        when (modelClass) {
            CollectionViewModel::class.java -> module.getSettingsViewModelFactory()
            FittingViewModel::class.java -> module.getResultViewModelFactory()
            PhotoFittingViewModel::class.java -> module.getSaveViewModelFactory()
            BeautyFittingViewModel::class.java -> module.getFittingViewModelFactory()
            else -> throw IllegalArgumentException("Unknown ViewModel class: " + FittingViewModel::class.java.name)
        }
    }
    /**
     * A deferred style id from the launch extras, started in onCreate.
     */
    private val scope by lazy { createScope(this) }

    override val layoutId: Int
        get() = LayoutIds.uploadTutorial

    override fun onBeforeContent() {
        super.onBeforeContent()
        // The sample items are loaded into a fresh adapter before the content is shown.
        val adapter = ItemAdapter()
        adapter.submitItems(TutorialSamples.load())
        binding.itemList.adapter = adapter
    }

    override fun onAfterContent() {
        super.onAfterContent()
        // The start image acts as close and the end image as next.
        binding.startImage.setOnClickListener { onCloseClick(it) }
        binding.endImage.setOnClickListener { onNextClick(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        scope.start()
    }

    private fun onNextClick(view: View) {
        lifecycleScope.launch {
            // Marked before awaiting, so the tutorial counts as shown even if no picker follows.
            viewModel.markFittingShown()
            val styleId = scope.await()
            // A null style id skips the picker, and the activity only finishes.
            if (styleId != null) {
                VslPickPhotoActivity.start(this@VslUploadTutorialActivity, PickPhotoArg(PhotoAction.SelectedPhotoAction(styleId)))
            }
            finish()
        }
    }

    private fun onCloseClick(view: View) {
        // Closing also marks the tutorial as shown, so either button dismisses it for good as far
        // as the view model tracks.
        viewModel.markFittingShown()
        finish()
    }

    companion object {
        private fun createScope(activity: VslUploadTutorialActivity) = activity.lifecycleScope.async {
            val arg = activity.intent.extras?.getParcelable<TutorialArg>("TUTORIAL_ARG")
            // Null when the extras, the argument or its style id are absent.
            arg?.styleId
        }

        fun start(context: Context, arg: TutorialArg) {
            val intent = Intent(context, VslUploadTutorialActivity::class.java)
            // Uses the "TUTORIAL_ARG" key that createScope reads.
            intent.putExtras(bundleOf("TUTORIAL_ARG" to arg))
            context.startActivity(intent)
        }
    }
}
