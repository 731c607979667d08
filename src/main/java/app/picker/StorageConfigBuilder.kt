/*
 * Holds the system settings for the photo picker and converts them into a PhotoPickerSystemConfig.
 * Only the camera and video flags can be changed, and the other fields keep their initial values.
 * The package name is read once from the Context when the builder is created.
 */
package app.picker

import android.content.Context
import photopicker.config.PhotoPickerSystemConfig

class StorageConfigBuilder(context: Context) {
    private val packageName: String = context.packageName
    private var mimeTypes: Array<String> = arrayOf("image/png", "image/jpg", "image/jpeg", "image/webp")
    private var showCamera: Boolean = true
    private var showVideo: Boolean = true
    private var showFolders: Boolean = true
    private var multiSelect: Boolean = false

    fun setShowCamera(show: Boolean): StorageConfigBuilder = apply { this.showCamera = show }

    fun setShowVideo(show: Boolean): StorageConfigBuilder = apply { this.showVideo = show }

    /**
     * multiSelect goes to isVisibilityAddPhoto and showVideo to isVisibilityDemo, so with the
     * defaults the add-photo entry is false and the demo entry is true.
     */
    fun buildSystem(): PhotoPickerSystemConfig = PhotoPickerSystemConfig(
        packageName = packageName,
        mimeTypes = mimeTypes,
        isVisibilityAddPhoto = multiSelect,
        isVisibilityCamera = showCamera,
        isVisibilityDemo = showVideo,
        enableCameraZoom = showFolders
    )
}
