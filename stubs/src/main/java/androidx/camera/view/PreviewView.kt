/*
 * Stand-in for CameraX (androidx.camera:camera-view), which no registry here serves: the viewfinder view. There is
 * no camera stream here, so it stays an empty frame.
 */
package androidx.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.core.Preview

class PreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    enum class ImplementationMode { PERFORMANCE, COMPATIBLE }

    var implementationMode: ImplementationMode = ImplementationMode.PERFORMANCE

    val surfaceProvider: Preview.SurfaceProvider = Preview.SurfaceProvider { }
}
