/*
 * Stand-in for CameraX (androidx.camera:camera-core), which no registry here serves: the viewfinder use case.
 * There is no camera stream here, so a surface provider is only kept.
 */
package androidx.camera.core

import androidx.camera.core.resolutionselector.ResolutionSelector

class Preview private constructor() : UseCase() {
    var surfaceProvider: SurfaceProvider? = null

    fun interface SurfaceProvider {
        fun onSurfaceRequested(request: Any)
    }

    class Builder {
        fun setResolutionSelector(selector: ResolutionSelector) = this

        fun setTargetRotation(rotation: Int) = this

        fun build() = Preview()
    }
}
