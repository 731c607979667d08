/*
 * Template-2 editor that sends its exit, save and explore actions to the StyleScreenCallbacks it
 * reads lazily from the injected config provider. Each override hands the base implementation to
 * the host as a trailing lambda, so the base step runs only if the host calls that lambda. onStart
 * records a "choose_style" timing mark.
 */
package com.elrino.beauty_full.common.beautify.template2.ui.edit

import app.analytics11.EventTimer
import androidx.appcompat.app.AppCompatActivity
import app.config4.AppConfigProvider
import app.renvilio.StyleScreenCallbacks
import app.beautify.editor.BeautifyEditActivity
import beautify.ui.BeautifyViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class BeautyEditActivityV2 : BeautifyEditActivity() {

    private val settings: StyleScreenCallbacks by lazy {
        createSettings()
    }

    private fun createSettings(): StyleScreenCallbacks {
        return configProvider.getCallbacks()
    }


    private val photoViewModel: AppConfigProvider by inject()

    override val configProvider: AppConfigProvider
        get() {
            return photoViewModel
        }

    override fun getViewModel(): BeautifyViewModel {
        return editViewModel
    }

    private val editViewModel: BeautifyViewModel by viewModel()

    // The host callbacks decide when the default handling runs
    override fun exitEditing(fromResult: Boolean) {
        // The host receives this activity and the unchanged flag, and calling the trailing lambda
        // performs the base exit.
        settings.onExitEditStyle.invoke(this@BeautyEditActivityV2, fromResult) {
            super.exitEditing(fromResult)
        }
    }

    override fun onStart() {
        super.onStart()
        EventTimer.getInstance().markTime("choose_style")
    }

    override fun onImageSaved(activity: AppCompatActivity, imagePathOrigin: String) {
        // The host gets the activity and path it was given, and the base save handling runs only
        // through the lambda.
        settings.onExploreMore.invoke(
            activity, imagePathOrigin
        ) {
            super.onImageSaved(activity, imagePathOrigin)
        }
    }

    override fun completeEdit(fromResult: Boolean) {
        // The host always receives false here, and the value it passes back to the lambda is
        // ignored. super still gets the caller's fromResult.
        settings.onSaveEditStyle.invoke(this@BeautyEditActivityV2, false) { _ ->
            super.completeEdit(fromResult)
        }
    }



}
