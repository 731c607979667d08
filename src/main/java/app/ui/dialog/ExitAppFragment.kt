/*
 * Shows an exit or back confirmation dialog with two buttons and an optional native ad slot, using
 * a style to choose which of two sets of ad flags, state flows and stored ads to read from the
 * AiGeneratorState singleton. onCreateView inflates the binding and then calls setupView, which
 * wires the buttons and either hides the ad frame or starts observing the chosen ad state. The
 * positive button clears the stored ad for that style and resets its state before running the
 * caller's callback and dismissing.
 */
package app.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.ads.model.AdLoader
import billing.PurchaseManager
import app.ui.binding2.ExitAppFragmentBinding
import com.main.coreai.AiGeneratorState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.main.coreai.dialog.ExitAppDialogStyle
import res.StyleRes

class ExitAppFragment(
    private val activity: Activity? = null,
    private val onPositiveButtonClick: () -> Unit = {},
    private val onNegativeButtonClick: () -> Unit = {},
    private val exitAppDialogStyle: ExitAppDialogStyle = ExitAppDialogStyle.BACK,
) : DialogFragment() {

    // Assigned only in onCreateView; any use before that throws
    // UninitializedPropertyAccessException.
    private lateinit var binding: ExitAppFragmentBinding

    override fun getTheme(): Int = StyleRes.exitAppDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false because the fragment attaches the returned root
        // itself.
        binding = ExitAppFragmentBinding.inflate(inflater, container, false)
        val root = binding.root
        // Must run after binding is assigned, since setupView reads it immediately.
        setupView()

        return root
    }

    private fun setupView() {
        binding.positiveButton.setOnClickListener {onPositiveClick(it)  }
        binding.negativeButton.setOnClickListener {onNegativeClick(it)  }

        // Exhaustive over both styles, e.g. EXIT_HOME reads isExitHomeNativeAdEnabled and BACK
        // reads isBackNativeAdEnabled.
        val isAdEnabled = when(exitAppDialogStyle){
            ExitAppDialogStyle.BACK-> {
                AiGeneratorState.getInstance().isBackNativeAdEnabled()
            }
            ExitAppDialogStyle.EXIT_HOME->{
                AiGeneratorState.getInstance().isExitHomeNativeAdEnabled()
            }
        }


        // Either condition hides the slot, e.g. enabled true but purchased true still hides it,
        // and then no observer is started at all.
        if (!isAdEnabled || PurchaseManager.getInstance().isPurchased()) {
            binding.adFrame.visibility = View.GONE
            return
        }

        observeAdState()
    }



    private fun onPositiveClick(view: View) {
        when(exitAppDialogStyle){
            ExitAppDialogStyle.BACK-> {
                // Drops the stored back ad and sets its state to LOADING, so collectors of this
                // state stop seeing SUCCESS for an ad that is no longer stored.
                AiGeneratorState.getInstance().setBackNativeAd(null)
                AiGeneratorState.getInstance().getBackNativeAdState().value=AiGeneratorState.LoadState.LOADING
            }
            ExitAppDialogStyle.EXIT_HOME->{
                AiGeneratorState.getInstance().setNativeAdExit(null)
                AiGeneratorState.getInstance().getNativeAdExitState().value=AiGeneratorState.LoadState.LOADING
            }
        }
        // Runs the caller's action before dismissing, while the fragment is still attached.
        onPositiveButtonClick()
        dismiss()
    }

    private fun onNegativeClick(view: View) {
        onNegativeButtonClick()
        dismiss()
    }

    private fun observeAdState() {
        // Runs in the fragment's lifecycleScope, so collection stops when the fragment is
        // destroyed.
        lifecycleScope.launch {
            // The flow is picked by style, and collectLatest cancels an unfinished handler when a
            // newer state arrives.
            when (exitAppDialogStyle) {
                ExitAppDialogStyle.BACK -> AiGeneratorState.getInstance().getBackNativeAdState()
                ExitAppDialogStyle.EXIT_HOME -> AiGeneratorState.getInstance().getNativeAdExitState()
            }
                .collectLatest { state ->
                    when (state) {

                        // LOADING changes nothing, so the frame keeps its current visibility until
                        // SUCCESS or FAIL.
                        AiGeneratorState.LoadState.LOADING -> {
                        }

                        AiGeneratorState.LoadState.SUCCESS -> {
                            // The ad is read again at SUCCESS time instead of being carried by the
                            // state value.
                            val nativeAd = when(exitAppDialogStyle){
                                ExitAppDialogStyle.BACK-> {
                                    AiGeneratorState.getInstance().getBackNativeAd()
                                }
                                ExitAppDialogStyle.EXIT_HOME->{
                                    AiGeneratorState.getInstance().getNativeAdExit()
                                }
                            }


                            // SUCCESS with no stored ad, e.g. after a positive click cleared it,
                            // still hides the frame.
                            if (nativeAd != null) {
                                // Uses the activity passed to the constructor if given, otherwise
                                // the host activity; requireActivity throws if the fragment is
                                // detached.
                                AdLoader.getInstance().populateNativeAdView(
                                    activity ?: requireActivity(),
                                    nativeAd,
                                    binding.adFrame,
                                    binding.adContainer.adView
                                )
                            } else {
                                binding.adFrame.visibility = View.GONE
                            }
                        }

                        // A failed load hides the slot so no empty frame remains.
                        AiGeneratorState.LoadState.FAIL -> {
                            binding.adFrame.visibility = View.GONE
                        }
                    }
                }
        }
    }


}
