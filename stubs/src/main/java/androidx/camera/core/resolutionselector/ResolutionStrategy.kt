/*
 * Stand-in for CameraX (androidx.camera:camera-core), which no registry here serves: the size a use case asks for.
 */
package androidx.camera.core.resolutionselector

import android.util.Size

class ResolutionStrategy(val boundSize: Size?, val fallbackRule: Int)
