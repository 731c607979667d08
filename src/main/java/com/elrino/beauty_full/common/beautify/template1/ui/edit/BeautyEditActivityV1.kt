/*
 * Connects the shared beautify editor to Koin. It gets an AppConfigProvider that is resolved on
 * first use and a BeautifyViewModel scoped to this activity, and it records a "choose_style"
 * timing mark each time the screen resumes.
 */
package com.elrino.beauty_full.common.beautify.template1.ui.edit

import app.analytics11.EventTimer
import app.beautify.editor.BeautifyEditActivity
import app.beautify.editor.BeautyEditViewModel
import beautify.ui.BeautifyViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.config4.AppConfigProvider

class BeautyEditActivityV1 : BeautifyEditActivity() {
    private val photoViewModel: AppConfigProvider by inject()
    private val editViewModel: BeautifyViewModel by viewModel<BeautifyViewModel>()

    /**
     * The base editor reads its configuration through this getter, so the injected provider is
     * looked up the first time it is read.
     */
    override val configProvider: AppConfigProvider
        get() = photoViewModel

    override fun getViewModel(): BeautyEditViewModel {
        return editViewModel
    }

    override fun onResume() {
        super.onResume()
        EventTimer.getInstance().markTime("choose_style")
    }
}
