/*
 * Shows the photo picker styled from the shared clothes config, and passes the chosen image either
 * back to the caller or on to the clothes editor. The config model is loaded lazily and first read
 * in attachBaseContext to set the locale, then reused by buildConfig for colors, icons and fonts.
 * Each configured value falls back to a bundled resource when null. An OK result from the editor
 * comes back through editLauncher and makes the picker call showPlaceholder.
 */
package com.elrino.beauty_full.common.clothes.ui.pickphoto

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import clothes.ClothesConfigHolder
import com.elrino.beauty_full.common.clothes.ui.editclothes.VslEditClothesActivity
import app.config6.ClothesConfigModel
import pickerimage.ImageLoader
import app.photopicker2.PhotoPickerActivity
import photopicker.config.PhotoPickerConfig
import app.beauty2.ColorIds
import app.beauty2.DrawableRes
import res.TextStyleIds as TypographyIds
import app.util.setStatusBarColor2
import app.util.setSystemBarsVisibility
import app.util.wrapLocale

class VslPickPhotoActivity : PhotoPickerActivity() {
    /**
     * Lazy because attachBaseContext reads it before the activity is created; every later read
     * reuses that same model.
     */
    private val themeProvider = lazy { createThemeConfig() }
    private val themeConfig get() = themeProvider.value

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private val editLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
       handlePickResult(result)
    }

    private fun handlePickResult(result: ActivityResult) {
        // A cancelled editor leaves the picker untouched; only RESULT_OK triggers showPlaceholder.
        if (result.resultCode == RESULT_OK) {
            showPlaceholder()
        }
    }

    private fun createThemeConfig(): ClothesConfigModel {
        val config = ClothesConfigHolder.getConfig()
        return config
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the base context makes this activity's resources resolve in the configured
        // language.
        val language = themeConfig.pickPhoto.languageCode
        super.attachBaseContext(newBase.wrapLocale(language))
    }

    override fun buildConfig(): PhotoPickerConfig {
        // Each setter takes the config value or a default, e.g. a null colorPrimary gives
        // getColor(ColorIds.primary).
        val config = PhotoPickerConfig.Builder(this).setUIConfig {
            setImageLoader(
                ImageLoader.ImageLoaderBuilder(
                    themeConfig.pickPhoto.imageSample ?: DrawableRes.pickerPlaceholder
                )
            )

            colors {
                setAccentColor(getColor(themeConfig.pickPhoto.colorPrimary ?: ColorIds.primary))
                setTextColor(getColor(themeConfig.pickPhoto.colorTextPrimary ?: ColorIds.text))
                setBackgroundColor(getColor(themeConfig.pickPhoto.colorSecondary ?: ColorIds.pickerSecondary))
            }

            icons {
                setIconBack(
                    DrawableRes.icBack
                )
                setCheckIcon(
                    themeConfig.pickPhoto.iconSelected ?: DrawableRes.pickerPlaceholder
                )
                setCameraIcon(
                    DrawableRes.icCamera
                )
            }

            typography {
                // fontRegular and fontMedium both fall back to TypographyIds.body, so unset fonts
                // make body and subtitle text identical.
                setBodyFont(
                    themeConfig.fonts.fontRegular ?: TypographyIds.body
                )

                setSubtitleFont(
                    themeConfig.fonts.fontMedium ?: TypographyIds.body
                )

                setCaptionFont(
                    themeConfig.fonts.fontSemiBold ?: TypographyIds.label
                )

                setTitleFont(
                    themeConfig.fonts.fontBold ?: TypographyIds.headline
                )
            }
        }.build()

        return config
    }

    override fun onPhotoPicked(imagePath: String?, from: String) {
        // A missing extra reads as false, so by default the picked photo goes to the editor.
        if (intent.getBooleanExtra(
                "KEY_BUNDLE_FROM_CHANGE_PHOTO",
                false
            )
        ) {
            val intent = Intent()
            // imagePath may be null and is passed through as is under the same key the editor
            // reads.
            intent.putExtra("path_image_origin", imagePath)
            setResult(RESULT_OK, intent)
            finish()
        } else {
            // The marker extra tells the editor it was opened from the picker; its result returns
            // through editLauncher.
            val intent = Intent(this, VslEditClothesActivity::class.java)
            intent.putExtra("KEY_BUNDLE_FROM_PICK_PHOTO", true)
            intent.putExtra("path_image_origin", imagePath)
            editLauncher.launch(intent)
        }
    }

    override fun initViews() {
        val statusBarColor = ColorIds.statusBar
        setStatusBarColor2(statusBarColor)
        setSystemBarsVisibility(false, true, true)
    }
}
