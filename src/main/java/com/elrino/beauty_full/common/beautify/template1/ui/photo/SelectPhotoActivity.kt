/*
 * The picker runs in the configured language, because the wrapped context is attached before
 * onCreate, so configProvider must already be usable then. Thumbnails load with a placeholder
 * drawable. Each pick is written to the shared state before the launch extra decides whether to
 * return it or to open the preview.
 */
package com.elrino.beauty_full.common.beautify.template1.ui.photo

import android.content.Context
import android.content.Intent
import app.beauty2.DrawableRes
import app.config4.AppConfigProvider
import app.photopicker2.PhotoPickerActivity
import app.ui.util2.createLocalizedContext
import com.elrino.beauty_full.common.beautify.template1.ui.beauty.BeautyActivityV1
import photopicker.config.PhotoPickerConfig
import pickerimage.ImageLoader
import selectphoto.PhotoStateViewModel

/**
 * The beautify (template 1) photo picker. Opened to change the photo (KEY_BUNDLE_FROM_CHANGE_PHOTO), it hands the
 * picked photo back with its source; otherwise it opens the beautify preview with it.
 */
abstract class SelectPhotoActivity : PhotoPickerActivity() {
    abstract val stateViewModel: PhotoStateViewModel
    abstract val configProvider: AppConfigProvider

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.createLocalizedContext(configProvider.configFactory().language))
    }

    override fun buildConfig(): PhotoPickerConfig = PhotoPickerConfig.Builder(this).setUIConfig {
        setImageLoader(ImageLoader.ImageLoaderBuilder(DrawableRes.pickerPlaceholder))
    }.build()

    override fun onPhotoPicked(path: String?, from: String) {
        // Stored in both branches, and it can be null because the picker passes a nullable path.
        stateViewModel.pickedPath = path
        // When the extra is absent it defaults to false, so a plain launch takes the preview
        // branch.
        if (intent.getBooleanExtra("KEY_BUNDLE_FROM_CHANGE_PHOTO", false)) {
            setResult(RESULT_OK, Intent().putExtra("KEY_BUNDLE_PATH_IMAGE_ORIGIN", path).putExtra("KEY_BUNDLE_IMAGE_SOURCE", from))
            finish()
        } else {
            // The picker is not finished here, so pressing back from the preview returns to it.
            startActivity(
                Intent(this, BeautyActivityV1::class.java)
                    .putExtra("KEY_BUNDLE_PATH_IMAGE_ORIGIN", path)
                    .putExtra("KEY_BUNDLE_FROM_PICK_PHOTO", true)
            )
        }
    }
}
