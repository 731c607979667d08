/*
 * Runs the template-2 preview screen on top of the shared preview activity. Koin supplies the
 * config provider and an EditViewModel scoped to this activity, and the host's
 * StyleScreenCallbacks are read from that provider. Editing opens BeautyEditActivityV2, which is
 * returned as the edit class. After a save with no error string, the host's close callback learns
 * whether an original bitmap exists.
 */
package com.elrino.beauty_full.common.beautify.template2.ui.beautify

import app.analytics11.EventTimer
import app.config4.AppConfigProvider
import editor.viewmodel.EditViewModel
import app.renvilio.StyleScreenCallbacks
import callback.BeautifyCallback
import com.elrino.beauty_full.common.beautify.template2.ui.edit.BeautyEditActivityV2
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.beauty.preview.BeautyPreviewActivity
import app.shortcut.AppShortcut

class BeautyV2Activity : BeautyPreviewActivity() {

    private val appShortcut: AppShortcut by lazy {
        createConfig()
    }

    /**
     * Resolved once on first access and reused afterwards, so getCallbacks runs at most once for
     * each activity instance.
     */
    override val config2: StyleScreenCallbacks by lazy {
        createSettings()
    }

    private fun createSettings(): StyleScreenCallbacks {
        return configProvider.getCallbacks()
    }

    override val configProvider: AppConfigProvider by inject()

    private fun createConfig(): AppShortcut {
        return AppShortcut.Builder()
            .setImageUri(getViewModel().bitmapOriginFlow.value)
            .build()
    }

    override fun getViewModel(): EditViewModel {
        return imageState
    }

    private val imageState: EditViewModel by viewModel()

    private val emptyCallback = object : BeautifyCallback {}

    override fun onImageSaved(s: String?) {
        super.onImageSaved(s)
        // Without an error, tell the host whether an image is available
        if (s == null) {
            // For example, a non-null bitmapOriginFlow value passes true, and a null value passes
            // false.
            config2.onClose
                .invoke(
                    getViewModel().bitmapOriginFlow.value != null
                )
        }
    }

    override fun getEditClass(): Class<*> {
        return BeautyEditActivityV2::class.java
    }

    override fun onStart() {
        super.onStart()
        EventTimer.getInstance().markTime("choose_option")
        EventTimer.getInstance().markTime("download")
    }
}
