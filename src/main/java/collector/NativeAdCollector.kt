package collector

import ads.nativead.NativeAdHelper
import android.view.View
import android.widget.FrameLayout
import app.camera.NativeAdPresenter
import com.ads.control.helper.adnative.params.LoadState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Follows the picker's native ad: a loaded ad is shown, a failed or closed one takes the ad space away.
 */
class NativeAdCollector(
    private val presenter: NativeAdPresenter,
    private val loadingView: View,
    private val helper: NativeAdHelper,
    private val container: FrameLayout,
) : FlowCollector<LoadState> {
    override suspend fun emit(value: LoadState) {
        when (value) {
            is LoadState.Loaded -> presenter.closeAdView(value, loadingView, helper)
            LoadState.Loading -> loadingView.visibility = View.VISIBLE
            else -> container.visibility = View.GONE
        }
    }
}
