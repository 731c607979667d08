package com.main.coreai.more.loading

import android.view.View
import android.widget.FrameLayout
import com.ads.control.ads.AperoAd
import com.ads.control.ads.wrapper.ApNativeAd
import com.facebook.shimmer.ShimmerFrameLayout
import com.main.coreai.AIGeneratorConfiguration
import com.main.coreai.R
import com.main.coreai.base.BaseDialogFragment
import com.main.coreai.databinding.DialogLoadingBinding
import com.main.coreai.more.sub.SubState
import com.main.coreai.tracking.TrackingEvent

class LoadingDialog : BaseDialogFragment<DialogLoadingBinding>() {

    private val tracking: TrackingEvent = AIGeneratorConfiguration.shared.trackingDelegate
    var onDoneListener: (() -> Unit)? = null
    var nativeAd: ApNativeAd? = null

    override fun getLayoutId(): Int  = R.layout.dialog_loading
    override fun setupUI() {
        super.setupUI()
        // Purchased users never see the native ad block. Otherwise the block stays only if an ad
        // was set before setup.
        if (SubState.shared.appIsPurchased(context)) {
            binding.ctlAdsContainerNative.visibility = View.GONE
        } else {
            nativeAd?.let {
                bindNative(it)
            } ?: run {
                binding.ctlAdsContainerNative.visibility = View.GONE
            }
        }
    }

    override fun setupListener() {
        super.setupListener()
        binding.progressBar.setOnProgressChangedListener { _, progress, _, _ ->
            if (progress == 100f) {
                // Only an exact progress of 100 counts as done. The listener runs before the
                // dialog is dismissed.
                onDoneListener?.invoke()
                dismiss()
            }
        }
    }

    private fun bindNative(ad: ApNativeAd) {
        val frameLayout: FrameLayout = binding.root.findViewById(R.id.fl_adplaceholder)
        val shimmerContainerNative: ShimmerFrameLayout =
            binding.root.findViewById<ShimmerFrameLayout>(R.id.shimmer_container_native)
        // Without an attached activity the ad is not populated.
        activity?.let {
            AperoAd.getInstance().populateNativeAdView(it, ad, frameLayout, shimmerContainerNative)
        }
    }
}
