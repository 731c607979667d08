package com.elrino.beauty_full.common.beautify.template1.ui.edit

import app.analytics11.EventTimer
import app.beautify.editor.BeautifyEditActivity
import editor.BeautyEditViewModel
import editv1.EditViewModelV1
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import photo.PhotoViewModel

class BeautyEditActivityV1 : BeautifyEditActivity() {
    private val photoViewModel: PhotoViewModel by inject()
    private val editViewModel: EditViewModelV1 by viewModel<EditViewModelV1>()

    override val configProvider: PhotoViewModel
        get() = photoViewModel

    override fun getViewModel(): BeautyEditViewModel {
        return editViewModel
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the "choose_style" mark restarts whenever this screen returns
        // to the foreground.
        EventTimer.getInstance().markTime("choose_style")
    }
}
