/*
 * Photo picker screen built on PhotoPickerActivity that sends the chosen image on to an AI
 * feature. onCreate and onNewIntent copy the launch extras into PickPhotoViewModel, which keeps
 * them in a SavedStateHandle. buildConfig assembles the picker's UI, system and native-ad
 * settings, and the ad part comes from the view model. When a photo is picked, navigateToFeature
 * either returns the path as an activity result or opens the tool named by viewModel.openFeature.
 * It then sets needsRefresh, so the next onStart resets the picker with showPlaceholder and
 * dispatchBack.
 */
package com.main.coreai.pickphotosdk

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.beauty2.BeautyFullEntry
import androidx.core.graphics.ColorUtils
import feature.AiFeature
import res.FontIds
import pickerimage.ImageLoader
import app.photopicker2.PhotoPickerActivity
import photopicker.config.PhotoPickerConfig
import app.beauty2.ColorIds
import res.DrawableIds
import app.ads5.LanguageReader
import com.elrino.artimindchatbox.utils.MyContextWrapper

class PickPhotoActivity : PhotoPickerActivity() {

    /**
     * Built through PickPhotoViewModel.Factory so the view model gets a SavedStateHandle, which
     * lets the extras written in onCreate survive recreation of the activity.
     */
    private val viewModel: PickPhotoViewModel by viewModels { PickPhotoViewModel.Factory }
    /**
     * When true, a pick ends this screen with a result instead of opening a feature; only
     * navigateToFeature reads it.
     */
    private var returnResult: Boolean = false
    /**
     * Set by navigateToFeature on every pick and cleared by onStart after the picker has been
     * reset.
     */
    private var needsRefresh: Boolean = false

    override fun shouldShowSettingsDialog(): Boolean = true

    override fun shouldRequestOnStart(): Boolean {
        // Defaults to true when the extra is absent, so a caller must pass false explicitly to
        // stop the permission request at start.
        return intent.getBooleanExtra("CAN_REQUEST_PERMISSION", true)
    }

    fun onSelectionReset() {

    }

    override fun onBack() {
        super.onBack()
    }

    override fun attachBaseContext(newBase: Context?) {
        // A null newBase stays null and is passed straight to super; otherwise a saved language
        // wraps the context before any resources are resolved from it.
        val baseContext = newBase?.let {
            val languageReader = LanguageReader(it)
            val languageFromPrefs = languageReader.readLanguage()

            if (languageFromPrefs != null) {
                MyContextWrapper.wrap(newBase, languageFromPrefs)
            } else {
                newBase
            }
        }
        super.attachBaseContext(baseContext)
    }

    override fun buildConfig(): PhotoPickerConfig {
        // Creates a new NativeAdsConfig, and with it a new ad-collecting coroutine in the view
        // model, every time this method runs.
        return PhotoPickerConfig.Builder(this)
            .setUIConfig {
                setImageLoader(ImageLoader.ImageLoaderBuilder(DrawableIds.ic_image_placeholder))
                icons {
                    setIconBack(DrawableIds.ic_back)
                    setCameraIcon(DrawableIds.ic_camera)
                    setCheckIcon(DrawableIds.ic_check)
                    setCloseIcon(DrawableIds.ic_close)
                    setDoneIcon(DrawableIds.ic_done)
                    setDeleteIcon(DrawableIds.ic_delete)
                }
                colors {
                    setBackgroundColor(Color.WHITE)
                    // An alpha of 128 out of 255 gives white at about 50% opacity (128 / 255 ≈
                    // 0.50).
                    setOverlayColor(ColorUtils.setAlphaComponent(Color.WHITE, 128))
                    setTextColor(ContextCompat.getColor(this@PickPhotoActivity, ColorIds.primary))
                    setAccentColor(ContextCompat.getColor(this@PickPhotoActivity, ColorIds.primary))
                }
                typography {
                    setTitleFont(FontIds.title)
                    setSubtitleFont(FontIds.subtitle)
                    setBodyFont(FontIds.body)
                    setCaptionFont(FontIds.caption)
                }
            }
            .setSystemConfig {
                setShowCamera(true)
                setShowVideo(true)
            }
            .setNativeAdsConfig(viewModel.createNativeAdConfig())
            .build()
    }

    /**
     * The log runs after navigation; when returnResult is set, finish() has already been called by
     * then.
     */
    override fun onPhotoPicked(path: String?, from: String) {
        navigateToFeature(path, from)
        Log.d("PickPhoto", "openNextScreen")
    }

    private fun navigateToFeature(path: String?, from: String) {

        Log.d(
            "PickPhoto",
            "Opening next screen with path: $path and from: $from" + " " + returnResult
        )

        // Mark that we need to refresh when returning
        needsRefresh = true

        // Branch order matters: returnResult wins even when path is null, and the result extra
        // then holds null. When returnResult is false and path is null, nothing opens, but
        // needsRefresh is still true.
        when {
            returnResult -> {
                val resultIntent = Intent().apply {
                    putExtra("KEY_BUNDLE_PATH_IMAGE_ORIGIN", path)
                }
                setResult(RESULT_OK, resultIntent)
                finish()
            }

            path != null -> {
                // Skips launching the next screen from an activity that is already destroyed.
                if (!isDestroyed) {
                    // An openFeature that is empty or matches none of the four names opens
                    // nothing. For example, "Enhance" opens the AI_ENHANCE tool, while "AI_Art"
                    // goes through openFeature with the stored category and style.
                    when (viewModel.openFeature) {
                        "RemoveObj" -> {
                            BeautyFullEntry.faceService.openTool(
                                this,
                                path,
                                AiFeature.AI_REMOVE,
                                true
                            )
                        }

                        "Enhance" -> {
                            BeautyFullEntry.faceService.openTool(
                                this,
                                path,
                                AiFeature.AI_ENHANCE,
                                true
                            )
                        }

                        "AI_Art" -> {
                            // This is the only branch that passes categoryId and styleId, which
                            // read as empty strings when no extras were supplied.
                            BeautyFullEntry.faceService.openFeature(
                                this,
                                path,
                                AiFeature.AI_ART,
                                true,
                                viewModel.categoryId,
                                viewModel.styleId
                            )
                        }

                        "Expand" -> {
                            BeautyFullEntry.faceService.openTool(
                                this,
                                path,
                                AiFeature.AI_EXPAND,
                                true
                            )
                        }
                    }
                }

            }
        }
    }

    /**
     * Only non-null extras overwrite the stored values. KEY_OPEN_FEATURE and RE_FETCH_DATA are not
     * read here, so the feature chosen at first launch stays in effect.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Re-extract data when activity is reused
        val categoryId = intent.getStringExtra("KEY_ID_CATEGORY")
        if (categoryId != null) {
            viewModel.categoryId = categoryId
        }
        val styleId = intent.getStringExtra("KEY_ID_STYLE")
        if (styleId != null) {
            viewModel.styleId = styleId
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Extract data from intent and save to ViewModel's SavedStateHandle
        intent.getStringExtra("KEY_OPEN_FEATURE")?.let {
            viewModel.openFeature = it
        }
        intent.getStringExtra("KEY_ID_CATEGORY")?.let {
            viewModel.categoryId = it
        }
        intent.getStringExtra("KEY_ID_STYLE")?.let {
            viewModel.styleId = it
        }

        // Runs on every onCreate, including recreations, because the intent that launched the
        // activity stays the same.
        handleRefetchIntent(intent)

    }

    /**
     * Example: a pick sets needsRefresh to true and the feature screen opens. Back on this screen,
     * onStart shows the placeholder, calls dispatchBack and clears the flag, so the reset happens
     * once per pick. On the first start the flag is false and nothing happens.
     */
    override fun onStart() {
        super.onStart()
        // Refresh when returning from the next screen
        if (needsRefresh) {
            showPlaceholder()
            dispatchBack()
            needsRefresh = false
        }
    }

    override fun onClose() {
        super.onClose()
    }

    /**
     * Runs on every focus change, gained or lost, so the hidden state is applied again after other
     * windows have taken focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Keep the status bar hidden; a swipe shows it transiently
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    /**
     * Applies the same hiding once right after creation, before any focus change arrives.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Keep the status bar hidden; a swipe shows it transiently
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }



    /**
     * Performs the same reset as onStart's refresh, but only when the launch intent asks for it;
     * the extra defaults to false.
     */
    private fun handleRefetchIntent(intent: Intent){
        if(intent.getBooleanExtra("RE_FETCH_DATA", false)){
            showPlaceholder()
            dispatchBack()
        }
    }

}
