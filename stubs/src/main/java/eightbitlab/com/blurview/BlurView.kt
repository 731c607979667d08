/*
 * Stand-in for BlurView (eightbitlab, not served): coreai's result binding names it as a view type and the result
 * screen sets it up over a root view; it is a plain frame that shows its children unblurred and keeps its settings.
 */
package eightbitlab.com.blurview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

class BlurView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var blurRadius = 0f
        private set

    fun setupWith(rootView: ViewGroup, algorithm: RenderScriptBlur): BlurView = this

    fun setFrameClearDrawable(drawable: Drawable?): BlurView = this

    fun setBlurRadius(radius: Float): BlurView = apply { blurRadius = radius }
}
