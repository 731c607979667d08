package app.listener

import photopicker.config.PhotoPickerConfig

/**
 * The picker's configuration, and the camera tile, as the host provides them.
 */
interface PickPhotoModuleCallBack {
    fun getPhotoPickerConfig(): PhotoPickerConfig

    fun onCameraClick()
}
