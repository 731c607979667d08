/*
 * Runs the photo-pick step of the fitting flow: the picker is shown in the SDK's language, with
 * the SDK's colors, icons and fonts, and is padded clear of the system bars. Each pick logs a
 * "choose_image" analytics event, timed from the moment the screen last started. The activity then
 * waits for the action read from its launch extras. A SelectedPhotoAction opens generation with
 * that photo id and the picked path, while a PickPhotoAction returns the path to the caller as the
 * activity result. In both cases the activity finishes afterwards.
 */
package com.elrino.beauty_full.common.fitting.ui.photo

import app.analytics10.Analytics
import app.analytics10.EventTimer
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.elrino.beauty_full.common.fitting.ui.generation.VslGenerationActivity
import app.fitting3.GenerationArg
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.model2.PhotoAction
import app.photopicker2.PhotoPickerActivity
import photopicker.config.PhotoPickerConfig
import pickerimage.ImageLoader
import app.picker.CameraOptions
import app.picker.FileOptions
import app.picker.PickerConfigBuilder
import app.picker.UiOptions
import pickphoto.PickPhotoArg
import app.ui.util2.createLocalizedContext
import app.beauty2.ColorIds
import app.beauty2.DrawableRes
import res.TextStyleIds
import fitting.sdk.FittingSdk
import app.util2.setStatusBarColor3
import app.util2.setSystemBarsVisibility

class VslPickPhotoActivity() : PhotoPickerActivity() {

    // Resolves, from the launch arguments, what to do with the picked photo.
    private val scope by lazy { createScope(this) }

    /**
     * Wraps the base context in one localized to the SDK language setting, so this activity's
     * resources resolve in that language; a null newBase is passed on as null.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.let {
            it.createLocalizedContext(FittingSdk.container.settings.getLanguageCode())
        })
    }

    /**
     * The picker's UI section is filled in by configureUi, which chains the color, icon and
     * typography setup.
     */
    override fun buildConfig(): PhotoPickerConfig =
        PhotoPickerConfig.Builder(this)
            .setUIConfig { configureUi(this) }
            .apply { FittingSdk.config }
            .build()

    override fun initViews() {
        setStatusBarColor3(ColorIds.statusBar)
        setSystemBarsVisibility(isShowHideNavigation = true)
        // applyInsets keeps the picker content clear of the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView, ::applyInsets)
    }

    override fun onPhotoPicked(path: String?, from: String) {
        // Any value other than the two known constants, including an unexpected one, is reported
        // as "demo"; for example, "IMAGE_FROM_GALLERY" becomes "library".
        val source = when (from) {
            "IMAGE_FROM_CAMERA" -> "camera"
            "IMAGE_FROM_GALLERY" -> "library"
            else -> "demo"
        }
        // time_to_action measures from the markStart made in onStart, and status is "failed"
        // exactly when no path came back.
        Analytics.logEvent(
            name = "choose_image",
            "feature_name" to "fitting",
            "source" to source,
            "sdk_version" to "1.2.1-alpha12",
            "screen" to "select_photo",
            "time_to_action" to EventTimer.instance.elapsedSince("choose_image"),
            "status" to if (path == null) "failed" else "success",
        )
        lifecycleScope.launch {
            when (val actionResult = scope.await()) {
                is PhotoAction.SelectedPhotoAction -> {
                    // Without a path, no generation screen opens, but the activity still finishes.
                    if (path != null) {
                        VslGenerationActivity.start(this@VslPickPhotoActivity, GenerationArg(actionResult.photoId, path))
                    }
                    finish()
                }
                PhotoAction.PickPhotoAction -> {
                    if (path != null) {
                        // The caller reads the picked file path under this key.
                        val resultIntent = Intent().apply {
                            putExtra("path_image_origin", path)
                        }
                        // With a null path, setResult is skipped, so the caller gets the default
                        // canceled result when the activity finishes.
                        setResult(Activity.RESULT_OK, resultIntent)
                    }
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Creates the lazy deferred at creation, so the launch argument is read from the extras
        // before any pick is handled.
        scope.start()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so returning to the screen resets the timer, and time_to_action
        // counts from the latest start.
        EventTimer.instance.markStart("choose_image")
    }

    private fun configureUi(builder: PickerConfigBuilder) {
        FittingSdk.config
        builder.setImageLoader(ImageLoader.ImageLoaderBuilder(DrawableRes.pickerPlaceholder))
        // Each section receives its own builder type, configured by the matching helper below.
        builder.colors { configureColors(this) }
        builder.icons { configureIcons(this) }
        builder.typography { configureTypography(this) }
    }

    private fun configureColors(builder: FileOptions) {
        FittingSdk.config
        // Colors are resolved through this activity's localized context.
        builder.setAccentColor(getColor(ColorIds.pickerPrimary))
        FittingSdk.config
        builder.setBackgroundColor(getColor(ColorIds.pickerSecondary))
        FittingSdk.config
        builder.setTextColor(getColor(ColorIds.pickerTertiary))
    }

    private fun configureIcons(builder: UiOptions) {
        FittingSdk.config
        builder.setCameraIcon(DrawableRes.icCamera)
        FittingSdk.config
        builder.setIconBack(DrawableRes.icBack)
    }

    private fun configureTypography(builder: CameraOptions) {
        builder.setTitleFont(TextStyleIds.headline)
        builder.setBodyFont(TextStyleIds.body)
        // The subtitle deliberately reuses the body text style.
        builder.setSubtitleFont(TextStyleIds.body)
        builder.setCaptionFont(TextStyleIds.label)
    }

    private fun applyInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val inset = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Returns the insets unconsumed, so child views can still react to them.
        view.setPadding(inset.left, inset.top, inset.right, inset.bottom)
        return insets
    }

    companion object {
        /**
         * Stores the argument under "PICK_PHOTO_ARG", the same key createScope reads back.
         */
        fun newIntent(context: Context, arg: PickPhotoArg) =
            Intent(context, VslPickPhotoActivity::class.java).apply {
                putExtras(androidx.core.os.bundleOf("PICK_PHOTO_ARG" to arg))
            }

        fun start(context: Context, arg: PickPhotoArg) {
            context.startActivity(newIntent(context, arg))
        }

        /**
         * When the extras, the argument or its action are missing, the result falls back to
         * PickPhotoAction, which only returns the path to the caller.
         */
        private fun createScope(activity: VslPickPhotoActivity) = activity.lifecycleScope.async {
            val arg = activity.intent.extras?.getParcelable<PickPhotoArg>("PICK_PHOTO_ARG")
            arg?.action ?: PhotoAction.PickPhotoAction
        }
    }
}
