/*
 * Preview screen that hands its base class the view model, config provider, style callbacks and
 * edit screen class it needs. Each resume marks two timing points. After an image is saved, the
 * screen either reports a result to a caller that came from photo picking or opens photo
 * selection, and it closes in both cases.
 */
package com.elrino.beauty_full.common.beautify.template1.ui.beauty

import android.content.Intent
import app.analytics11.EventTimer
import app.beauty.preview.BeautyPreviewActivity
import app.config4.AppConfigProvider
import app.renvilio.StyleScreenCallbacks
import editor.viewmodel.EditViewModel
import com.elrino.beauty_full.common.beautify.template1.ui.edit.BeautyEditActivityV1
import com.elrino.beauty_full.common.beautify.template1.ui.photo.BeautifySelectPhotoActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class BeautyActivityV1 : BeautyPreviewActivity() {

    protected val beautyViewModel: EditViewModel by viewModel()
    /**
     * Lazy, so the repository is injected and asked for callbacks only on first use, and only
     * once.
     */
    private val config: StyleScreenCallbacks by lazy { beautyRepository.getCallbacks() }
    val beautyRepository: AppConfigProvider by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * Defaults to false when the launching intent lacks the extra.
     */
    private fun isFromPickPhoto() = intent.getBooleanExtra("KEY_BUNDLE_FROM_PICK_PHOTO", false)

    override fun getEditClass() = BeautyEditActivityV1::class.java
    override val config2 get() = config
    override fun getViewModel() = beautyViewModel
    override val configProvider get() = beautyRepository
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the time marks restart whenever the screen returns to the
        // foreground.
        EventTimer.getInstance().markTime("choose_option")
        EventTimer.getInstance().markTime("download")
    }

    override fun onImageSaved(file: String?) {
        super.onImageSaved(file)
        if (isFromPickPhoto()) {
            // A null file leaves the result unset, so the caller receives Android's default
            // canceled result.
            if (file != null) {
                setResult(RESULT_OK)
            }
        } else {
            val intent = Intent(this, BeautifySelectPhotoActivity::class.java)
            intent.putExtra("KEY_BUNDLE_FROM_CHANGE_PHOTO", false)
            startActivity(intent)
        }
        // Runs after either branch, so the screen closes whether it returned a result or launched
        // selection.
        finish()
    }
}
