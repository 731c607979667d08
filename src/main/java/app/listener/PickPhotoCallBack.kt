package app.listener

/**
 * Where the picker hands on: a picked image's path with where it came from (IMAGE_FROM_GALLERY, IMAGE_FROM_SAMPLE,
 * IMAGE_FROM_CAMERA), or back and close.
 */
interface PickPhotoCallBack {
    fun onPhotoPicked(path: String?, from: String)

    fun onBack()

    fun onClose()
}
