package app.capture

import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException

/**
 * Passes CameraX's save result on: the saved image's Uri, or the failure.
 */
class ImageSaveCallback(
    private val onError: () -> Unit,
    private val onSaved: (Uri?) -> Unit,
) : ImageCapture.OnImageSavedCallback {
    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        onSaved(outputFileResults.savedUri)
    }

    override fun onError(exception: ImageCaptureException) {
        onError()
    }
}
