package app.camera

import ads.nativead.NativeAdHelper
import android.view.View
import android.widget.FrameLayout
import app.ads.core.AdError

/**
 * When the picker's native ad fails, its space is given back to the grid.
 */
class AdErrorHandler(private val container: FrameLayout) : NativeAdHelper.ErrorListener {
    override fun onError(error: AdError) {
        container.visibility = View.GONE
    }
}
