/*
 * Shows a loading dialog whose progress bar fills for three seconds, then calls onDoneListener and
 * dismisses itself. When the view is set up, the native ad area is filled first, and the timed
 * animation starts after it. The ad area is hidden for purchased users or when no nativeAd was
 * given. Otherwise the ad is placed into the layout's placeholder.
 */
package com.main.coreai.more.loading

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.animation.doOnEnd
import app.ads.model.AdLoader
import app.ui.binding2.DialogLoadingBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.main.coreai.AIGeneratorConfiguration
import com.main.coreai.R
import dialog.BaseDialogFragment
import model.NativeAd
import com.main.coreai.more.sub.SubState
import com.main.coreai.tracking.TrackingEvent

class LoadingDialog : BaseDialogFragment<DialogLoadingBinding>() {

    private val tracking: TrackingEvent? = AIGeneratorConfiguration.shared.getTrackingDelegate()
    var onDoneListener: (() -> Unit)? = null
    /**
     * Must be set before initView runs, because setupUI reads it only once.
     */
    var nativeAd: NativeAd? = null

    override fun inflateBinding(inflater: LayoutInflater) = DialogLoadingBinding.inflate(inflater, null, false)

    override fun initView(savedInstanceState: Bundle?) {
        setupUI()
        setupListener()
    }

    private fun setupUI() {
        // Purchase state is checked first, so a purchased user never sees the ad even when
        // nativeAd is set.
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

    private fun setupListener() {
        // The bar fills over the loading time; at 100 the loading is done. The listener runs
        // before the dialog is dismissed.
        ObjectAnimator.ofInt(binding.progressBar, "progress", 0, 100).apply {
            duration = 3000
            doOnEnd {
                // If the fragment was already removed before the three seconds passed, this skips
                // both the callback and the dismissal.
                if (isAdded) {
                    onDoneListener?.invoke()
                    // Unlike a plain dismiss, this does not throw when the host's state has
                    // already been saved.
                    dismissAllowingStateLoss()
                }
            }
        }.start()
    }

    private fun bindNative(ad: NativeAd) {
        // The placeholder and shimmer views are looked up by id from the binding root and passed
        // to populateNativeAdView.
        val frameLayout: FrameLayout = binding.root.findViewById(R.id.fl_adplaceholder)
        val shimmerContainerNative: ShimmerFrameLayout =
            binding.root.findViewById<ShimmerFrameLayout>(R.id.shimmer_container_native)
        // With no attached activity the ad is not populated, and the container's visibility is
        // left unchanged.
        activity?.let {
            AdLoader.getInstance().populateNativeAdView(it, ad, frameLayout, shimmerContainerNative)
        }
    }
}
