/*
 * Stand-in for BlurView (eightbitlab, not served): coreai's result binding names it only as a view type, so it is
 * a plain frame that shows its children unblurred.
 */
package eightbitlab.com.blurview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class BlurView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
