/*
 * Stand-in for CameraX (androidx.camera:camera-core), which no registry here serves: the still-capture use case.
 * A camera is a device that isn't here, so a capture writes a plain picture (a sky-to-ground gradient with a bright
 * square, mirrored when the metadata says so) as a JPEG into the requested file and reports its Uri, so the flow goes
 * on with a real image file.
 */
package androidx.camera.core

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.net.Uri
import androidx.camera.core.resolutionselector.ResolutionSelector
import java.io.File
import java.util.concurrent.Executor

class ImageCapture private constructor() : UseCase() {

    fun takePicture(options: OutputFileOptions, executor: Executor, callback: OnImageSavedCallback) {
        executor.execute {
            try {
                val bitmap = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888)
                Canvas(bitmap).apply {
                    drawRect(0f, 0f, 480f, 640f, Paint().apply {
                        shader = LinearGradient(0f, 0f, 0f, 640f, Color.rgb(120, 180, 230), Color.rgb(60, 120, 60), Shader.TileMode.CLAMP)
                    })
                    drawRect(60f, 260f, 180f, 380f, Paint().apply { color = Color.rgb(250, 220, 80) })
                }
                val saved = if (options.metadata.isReversedHorizontal) {
                    Bitmap.createBitmap(bitmap, 0, 0, 480, 640, Matrix().apply { preScale(-1f, 1f) }, false)
                } else bitmap
                options.file.outputStream().use { saved.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                callback.onImageSaved(OutputFileResults(Uri.fromFile(options.file)))
            } catch (e: Exception) {
                callback.onError(ImageCaptureException("capture failed", e))
            }
        }
    }

    class Metadata {
        var isReversedHorizontal: Boolean = false
    }

    class OutputFileOptions private constructor(val file: File, val metadata: Metadata) {
        class Builder(private val file: File) {
            private var metadata = Metadata()

            fun setMetadata(metadata: Metadata) = apply { this.metadata = metadata }

            fun build() = OutputFileOptions(file, metadata)
        }
    }

    class OutputFileResults(val savedUri: Uri?)

    interface OnImageSavedCallback {
        fun onImageSaved(outputFileResults: OutputFileResults)

        fun onError(exception: ImageCaptureException)
    }

    class Builder {
        fun setCaptureMode(mode: Int) = this

        fun setTargetRotation(rotation: Int) = this

        fun setResolutionSelector(selector: ResolutionSelector) = this

        fun build() = ImageCapture()
    }

    companion object {
        const val CAPTURE_MODE_MAXIMIZE_QUALITY = 0
        const val CAPTURE_MODE_MINIMIZE_LATENCY = 1
    }
}
