/*
 * Plugs Koin dependencies into the generic photo picker: a PhotoStateViewModel scoped to this
 * activity, plus an injected AppConfigProvider exposed through configProvider.
 */
package com.elrino.beauty_full.common.beautify.template1.ui.photo

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.config4.AppConfigProvider
import selectphoto.PhotoStateViewModel

class BeautifySelectPhotoActivity : SelectPhotoActivity() {
    override val stateViewModel: PhotoStateViewModel by viewModel()

    private val photoViewModel: AppConfigProvider by inject()

    override val configProvider: AppConfigProvider
        get() = photoViewModel
}
