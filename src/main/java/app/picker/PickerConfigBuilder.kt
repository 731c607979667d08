/*
 * Gathers three option groups and an image loader, then combines them into a PhotoPickerUIConfig.
 * Each option group is changed through a receiver lambda, and each call returns the builder so
 * calls can be chained. Repeated calls change the same options object, so their changes add up.
 */
package app.picker

import photopicker.config.PhotoPickerUIConfig
import pickerimage.ImageLoader
import res.DrawableIds

class PickerConfigBuilder {
    private val fileOptions = FileOptions()
    private val cameraOptions = CameraOptions()
    private val uiOptions = UiOptions()
    /**
     * Stays the default placeholder loader unless setImageLoader replaces it.
     */
    private var imageLoader: ImageLoader = ImageLoader.ImageLoaderBuilder(DrawableIds.ic_image_placeholder)

    fun colors(init: FileOptions.() -> Unit): PickerConfigBuilder = apply { fileOptions.init() }

    fun typography(init: CameraOptions.() -> Unit): PickerConfigBuilder = apply { cameraOptions.init() }

    fun icons(init: UiOptions.() -> Unit): PickerConfigBuilder = apply { uiOptions.init() }

    fun setImageLoader(imgLoader: ImageLoader): PickerConfigBuilder = apply { imageLoader = imgLoader }

    fun buildUi(): PhotoPickerUIConfig = PhotoPickerUIConfig(
        colors = fileOptions.build(),
        font = cameraOptions.build(),
        icons = uiOptions.build(),
        sampleImage = imageLoader
    )
}
