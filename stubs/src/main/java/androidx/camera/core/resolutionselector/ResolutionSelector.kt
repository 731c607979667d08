/*
 * Stand-in for CameraX (androidx.camera:camera-core), which no registry here serves: how a use case picks its size.
 */
package androidx.camera.core.resolutionselector

class ResolutionSelector private constructor(val resolutionStrategy: ResolutionStrategy?) {
    class Builder {
        private var strategy: ResolutionStrategy? = null

        fun setResolutionStrategy(strategy: ResolutionStrategy) = apply { this.strategy = strategy }

        fun build() = ResolutionSelector(strategy)
    }
}
