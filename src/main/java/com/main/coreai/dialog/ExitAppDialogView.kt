/*
 * A two-button dialog whose Yes and No buttons run caller callbacks and then dismiss, and which
 * may show a native ad held in AIGeneratorConfiguration.shared. The style picks which shared ad,
 * visibility flag and loading-state flow are used. setupUI wires the buttons and decides whether
 * to show the ad. showAdsNativeExit then follows the loading state to fill or hide the ad
 * container. Yes also sets the shared state for its style back to LOADING with no stored ad.
 */
package com.main.coreai.dialog

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.ads.control.ads.AperoAd
import com.ads.control.billing.AppPurchase
import com.main.coreai.AIGeneratorConfiguration
import com.main.coreai.R
import com.main.coreai.databinding.DialogExitAppBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * activity may be null; the ad is then populated with requireActivity(), which needs the dialog to
 * be attached.
 */
class ExitAppDialogView(
    private  val activity: Activity? = null,
    private val onPositiveButtonClick: (() -> Unit) = {},
    private val onNegativeButtonClick: (() -> Unit) = {},
    private val exitAppDialogStyle: ExitAppDialogStyle = ExitAppDialogStyle.BACK
) : DialogFragment() {
    override fun getTheme(): Int {
        return R.style.ExitAppDialogStyle
    }
    private  lateinit var binding: DialogExitAppBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding must be assigned before setupUI runs, because setupUI and the ad collector read
        // it.
        binding = DialogExitAppBinding.inflate(inflater, container, false)
        val view = binding.root
        setupUI()
        return view
    }
    private fun setupUI() {
        // The shared ad and state for the current style are reset before the positive callback
        // runs, so that callback already sees LOADING and a null ad.
        binding.btnYes.setOnClickListener {
            // Reset state loading based on style
            when (exitAppDialogStyle) {
                ExitAppDialogStyle.BACK -> {
                    AIGeneratorConfiguration.shared.nativeAdsAdmobBack = null
                    AIGeneratorConfiguration.shared.statusLoadingNativeBack.value =
                        AIGeneratorConfiguration.StateLoadingNativeExit.LOADING
                }
                ExitAppDialogStyle.EXIT_HOME -> {
                    AIGeneratorConfiguration.shared.nativeAdsAdmobExitHome = null
                    AIGeneratorConfiguration.shared.statusLoadingNativeExitHome.value =
                        AIGeneratorConfiguration.StateLoadingNativeExit.LOADING
                }
            }
            onPositiveButtonClick.invoke()
            this.dismiss()
        }
        binding.btnNo.setOnClickListener {
            onNegativeButtonClick.invoke()
            this.dismiss()
        }

        // Check if native ads should be shown based on style
        val shouldShowNative = when (exitAppDialogStyle) {
            ExitAppDialogStyle.BACK -> AIGeneratorConfiguration.shared.isShowNativeBack
            ExitAppDialogStyle.EXIT_HOME -> AIGeneratorConfiguration.shared.isShowNativeExitHome
        }

        if(shouldShowNative && !AppPurchase.getInstance().isPurchased){
            showAdsNativeExit()
        }else{
            binding.frAdsNative.visibility = View.GONE
        }
    }
    private fun showAdsNativeExit() {
        // Collection runs in the fragment's lifecycleScope, so it is cancelled when the fragment
        // is destroyed.
        lifecycleScope.launch {
            // Choose the appropriate state flow based on style
            val statusFlow = when (exitAppDialogStyle) {
                ExitAppDialogStyle.BACK -> AIGeneratorConfiguration.shared.statusLoadingNativeBack
                ExitAppDialogStyle.EXIT_HOME -> AIGeneratorConfiguration.shared.statusLoadingNativeExitHome
            }

            // collectLatest cancels work for an older state when a newer one arrives. LOADING
            // falls to the else branch and leaves the container as it is.
            statusFlow.collectLatest { exit ->
                when (exit) {
                    AIGeneratorConfiguration.StateLoadingNativeExit.FAIL -> {
                        binding.frAdsNative.visibility = View.GONE
                    }
                    AIGeneratorConfiguration.StateLoadingNativeExit.SUCCESS -> {
                        val nativeAd = when (exitAppDialogStyle) {
                            ExitAppDialogStyle.BACK -> AIGeneratorConfiguration.shared.nativeAdsAdmobBack
                            ExitAppDialogStyle.EXIT_HOME -> AIGeneratorConfiguration.shared.nativeAdsAdmobExitHome
                        }

                        // A SUCCESS state without a stored ad for this style hides the container
                        // instead of populating it.
                        if(nativeAd!= null){
                            Log.d("TAG", "showAdsNativeExit: show starting")
                            // The shimmer container is passed in with the ad and the ad frame.
                            AperoAd.getInstance().populateNativeAdView(
                                activity ?: requireActivity(),
                                nativeAd,
                                binding.frAdsNative,
                                binding.includeNative.shimmerContainerNative
                            )
                        }else{
                            Log.d("TAG", "showAdsNativeExit: show fail")
                            binding.frAdsNative.visibility = View.GONE
                        }
                    }
                    else -> {
                        // Do nothing
                    }
                }
            }
        }
    }
}
