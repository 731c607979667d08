/*
 * Wraps CameraX for one PreviewView and works as a lifecycle observer. On the owner's onCreate it
 * gets the process camera provider, picks a camera, and then binds a Preview and an ImageCapture
 * to the owner. bindToLifecycle rebinds them after cameraSelector changes, and take saves a photo
 * to a file with callbacks on a private single-thread executor. take needs a completed bind first,
 * because imageCapture is lateinit and throws if read before bindUseCases runs.
 */
package app.camera2

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import android.content.Context
import android.net.Uri
import android.util.Size
import androidx.camera.view.PreviewView
import androidx.concurrent.futures.await
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.capture.ImageSaveCallback
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.launch

class CameraXProvider(
    private val context: Context,
    private val previewView: PreviewView
) : DefaultLifecycleObserver {

    /**
     * Set by initializeCameraProvider, so bindUseCases must run after it.
     */
    private lateinit var cameraProvider: ProcessCameraProvider
    /**
     * Rebuilt on each bind; take uses whichever instance was built last.
     */
    private lateinit var imageCapture: ImageCapture
    /**
     * Receives capture callbacks; shut down in onDestroy.
     */
    private val cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    private suspend fun initializeCameraProvider() {
        // await suspends the coroutine until the provider future completes, without blocking the
        // main thread.
        cameraProvider = context.let {
            ProcessCameraProvider.getInstance(it)
        }.await()

        // Prefers the back camera and replaces any selector set earlier; the exception ends the
        // launching coroutine in lifecycleScope.
        cameraSelector = if (cameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)) {
            CameraSelector.DEFAULT_BACK_CAMERA
        } else if (cameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)) {
            CameraSelector.DEFAULT_FRONT_CAMERA
        } else {
            throw IllegalStateException("Back and front camera are unavailable")
        }
    }

    private fun bindUseCases(lifecycleOwner: LifecycleOwner) {
        // Asks for the view width by width times 4/3, so a 1080 px wide view requests 1080×1440. A
        // zero width, as before layout, would request 0×0.
        val actualAspectRatio = 4.0 / 3.0
        val resolutionSelector =
            ResolutionSelector.Builder().setResolutionStrategy(
                ResolutionStrategy(
                    Size(
                        previewView.width,
                        (previewView.width * actualAspectRatio).toInt()
                    ), 1
                )
            ).build()

        // Preview and capture share the resolution selector and display rotation, so the saved
        // photo matches what is previewed.
        val preview = Preview.Builder()
            .setResolutionSelector(resolutionSelector)
            .setTargetRotation(previewView.display.rotation)
            .build()
            .also {
                it.surfaceProvider = previewView.surfaceProvider
            }

        imageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setTargetRotation(previewView.display.rotation)
            .setResolutionSelector(resolutionSelector)
            .build()

        try {
            // Clearing earlier bindings first lets a camera switch rebind without clashing use
            // cases.
            cameraProvider.unbindAll()

            cameraProvider.bindToLifecycle(
                lifecycleOwner,
                cameraSelector,
                preview,
                imageCapture
            )

        } catch (e: Exception) {
            // Bind failures are only printed and not rethrown.
            e.printStackTrace()
        }
    }

    /**
     * Read by the fragment's switch toggle, by bindUseCases, and by take to decide mirroring.
     */
    var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The coroutine is cancelled with the owner's lifecycle scope.
        owner.lifecycleScope.launch {
            initializeCameraProvider()
            bindToLifecycle(owner)
        }
    }

    fun bindToLifecycle(lifecycleOwner: LifecycleOwner) {
        // Posting waits until previewView has been laid out, so its width and display are
        // available to bindUseCases.
        previewView.post { bindUseCases(lifecycleOwner) }
    }

    fun take(
        fileCaptured: File,
        onCaptureSuccess: (Uri?) -> Unit,
        onCaptureError: () -> Unit
    ) {
        // Mirroring metadata is set for the front camera and any other non-back selector. Both
        // lambdas are wrapped in ImageSaveCallback, which runs on cameraExecutor.
        imageCapture.apply {
            takePicture(
                ImageCapture.OutputFileOptions.Builder(fileCaptured).setMetadata(
                    ImageCapture.Metadata().apply {
                        // Mirror the saved image for any camera other than the back one
                        isReversedHorizontal = cameraSelector != CameraSelector.DEFAULT_BACK_CAMERA
                    }).build(), cameraExecutor, ImageSaveCallback(onCaptureError, onCaptureSuccess)
            )
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Shutdown lets already queued callbacks finish but accepts no new work.
        cameraExecutor.shutdown()
    }
}
