/*
 * Shows a loading screen while a fitting is generated, then opens the edit screen with the
 * resulting image path and closes itself. start packs a GenerationArg under the GENERATION_ARG
 * key, and those extras are handed to the view model's applyArguments. onCreate starts the
 * generate and generate_result timers. Each signal on the view model's finish flow reads the
 * current UI state to choose the path to pass on.
 */
package com.elrino.beauty_full.common.fitting.ui.generation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.analytics10.EventTimer
import app.base6.BaseActivity
import app.beauty2.LayoutIds
import app.collection.CollectionViewModel
import app.databinding.PreviewLoadingBinding as ActivityVslGenerationBinding
import app.fitting.FittingViewModelModule
import app.fitting3.FittingViewModel
import app.fitting3.GenerationArg
import app.tutorial.FittingViewModel as TutorialViewModel
import zenveren.EditFittingArg
import zenveren.FittingViewModel as EditFittingsViewModel
import com.elrino.beauty_full.common.fitting.ui.edit.VslEditFittingsActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger

internal class VslGenerationActivity : BaseActivity<ActivityVslGenerationBinding>() {

    /**
     * viewModelClass is fixed to FittingViewModel, so the third branch is taken and the save
     * factory builds this view model.
     */
    private val viewModel: FittingViewModel by viewModels {
        // Picks the factory registered for this view model type
        val viewModelClass: Class<*> = FittingViewModel::class.java
        when (viewModelClass) {
            CollectionViewModel::class.java -> FittingViewModelModule.getSettingsViewModelFactory()
            TutorialViewModel::class.java -> FittingViewModelModule.getResultViewModelFactory()
            FittingViewModel::class.java -> FittingViewModelModule.getSaveViewModelFactory()
            EditFittingsViewModel::class.java -> FittingViewModelModule.getFittingViewModelFactory()
            else -> throw IllegalArgumentException("Unknown ViewModel class: " + viewModelClass.name)
        }
    }

    override fun onBeforeContent() {
        super.onBeforeContent()
        // Passes the whole extras bundle, including the GENERATION_ARG parcelable written by
        // start.
        viewModel.applyArguments(intent.extras)
    }

    override fun onPrepare() {
        super.onPrepare()
        viewModel.finishSignalFlow
            .onEach {
                Logger.debug(
                    "VslFitting finish generate and save to ${viewModel.uiStateFlow.value.outputPath}"
                )
                VslEditFittingsActivity.start(
                    this@VslGenerationActivity,
                    EditFittingArg(
                        viewModel.uiStateFlow.value.let { it.outputPath ?: it.inputPath }.orEmpty()
                    )
                )
                // Closing here keeps Back from the edit screen from returning to this loading
                // screen.
                finish()
            }
            .launchIn(lifecycleScope)

    }

    override val layoutId: Int get() = LayoutIds.activity_vsl_generation

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Both timers restart every time onCreate runs, including when the activity is recreated.
        EventTimer.getInstance().markStart("generate")
        EventTimer.getInstance().markStart("generate_result")
    }

    companion object {
        internal fun start(context: Context, arg: GenerationArg) {
            val intent = Intent(
                context, VslGenerationActivity::class.java
            )
            val bundle = Bundle()
            bundle.putParcelable(
                "GENERATION_ARG",
                arg
            )
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
