package app.picker

import photopicker.config.PhotoPickerUIConfig

class PickerConfigBuilder {
    private val fileOptions = FileOptions()
    private val cameraOptions = CameraOptions()
    private val uiOptions = UiOptions()
    private var imageLoader: ImageLoader = ImageLoader.ImageLoaderBuilder(DrawableIds.placeholderImage)

    /**
     * Each call runs its block on the same options instance, so repeated calls add to earlier
     * settings instead of replacing them.
     */
    fun configureFiles(init: FileOptions.() -> Unit): PickerConfigBuilder = apply { fileOptions.init() }

    fun configureCamera(init: CameraOptions.() -> Unit): PickerConfigBuilder = apply { cameraOptions.init() }

    fun configureUi(init: UiOptions.() -> Unit): PickerConfigBuilder = apply { uiOptions.init() }

    fun setImageLoader(imgLoader: ImageLoader): PickerConfigBuilder = apply { imageLoader = imgLoader }

    /**
     * The options are read when build is called, so changes made after one build show up in the
     * next.
     */
    fun build(): PhotoPickerUIConfig = PhotoPickerUIConfig(
        fileOptions = fileOptions.build(),
        cameraOptions = cameraOptions.build(),
        uiOptions = uiOptions.build(),
        imageLoader = imageLoader
    )
}
