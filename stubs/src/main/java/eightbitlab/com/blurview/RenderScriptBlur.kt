/*
 * Stand-in for BlurView's blur algorithm (eightbitlab, not served): the stand-in BlurView draws no blur, so this
 * only names the algorithm a caller picks.
 */
package eightbitlab.com.blurview

import android.content.Context

class RenderScriptBlur(context: Context)
