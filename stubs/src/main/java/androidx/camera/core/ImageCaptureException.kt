/*
 * Stand-in for CameraX (androidx.camera:camera-core), which no registry here serves: a failed capture.
 */
package androidx.camera.core

class ImageCaptureException(message: String, cause: Throwable?) : Exception(message, cause)
