/*
 * Onboarding page that shows a full-screen native ad, or a default view when no ad is available.
 * One LiveData flag, visibilityState, drives the visibility of the ad container, the skip button,
 * the default view and the activity's dots indicator. It is seeded from preload state and then
 * updated by the ad helper's load-state flow and by ad errors. The page's time on screen runs from
 * onPageShown, and is logged when the page is hidden or the user moves on with skip or next.
 */
package app.ui.onboarding

import app.ads.core.AdError
import adlayout.LayoutIds
import ads.nativead.NativeAdHelper
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.beauty.support.AdEligibility
import app.beauty.support.AnalyticsLogger
import app.compat.BundleBuilder
import app.preload2.NativeAdDisplay
import app.preload2.NativeAdLoader
import app.remoteconfig3.RemoteConfig
import app.elroto.VslTemplate4Sdk
import com.ads.control.helper.adnative.params.LoadState
import com.elrino.firstopen.vsltemplate4.VslOnboardingNextButton
import com.elrino.firstopen.vsltemplate4.onboarding.VslTemplate4OnboardingActivity
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import onboarding.OnboardingActivity
import onboarding.OnboardingNativeAdFragment
import res.AppIds
import app.config5.OnboardingConfig.OnboardingItem

public open class OnboardingAdFragment : OnboardingNativeAdFragment() {
  /**
   * Set after the first onPageShown, so showAdIfEligible runs at most once per fragment instance.
   */
  private var adRequested: Boolean = false;

  /**
   * Holds the current load-state collector so that showing the page again cancels the old one
   * instead of stacking a second.
   */
  private var loadStateJob: Job? = null;

  private var startTime: Long = 0L;

  // true while the default full-screen view is shown in place of the native ad
  private val visibilityState: MutableLiveData<Boolean> by lazy {
    // Read on first access, which needs an attached activity. For example, with a primary preload,
    // an ineligible user and no full-screen ad ready, noAdAvailable is true and the flag starts
    // true.
    val noAdAvailable: Boolean = !AdEligibility.isEligible(this.requireActivity()) && !NativeAdLoader.hasFullScreenAdReady();
    MutableLiveData<Boolean>(!NativeAdDisplay.hasPrimaryPreload() || noAdAvailable)
  }

  private val screenType: OnboardingItem.OnboardingAdFullScreen by lazy {
    val arguments: Bundle? = this.getArguments();
    // newInstance stores this argument; a fragment created any other way throws here on first use,
    // for example when layoutResId is read.
    arguments?.getParcelable<OnboardingItem.OnboardingAdFullScreen>("ARG_SCREEN_TYPE")
      ?: throw IllegalArgumentException("No arguments for ARG_SCREEN_TYPE")
  }

  private val btnSkip: View
    get() {
      // Looked up on every access through requireView, so this throws once the fragment has no
      // view.
      val view: View = this.requireView().findViewById(AppIds.btnSkip);
      return view;
    }


  private val fullScreenDefault: View
    get() {
      val view: View = this.requireView().findViewById(AppIds.fullScreenDefaultView);
      return view;
    }


  protected open val logTag: String
    get() {
      return "VslTemplate4Onboarding3BaseFragment";
    }


  public override fun getNativeAdContainer(): FrameLayout {
      val view: View = this.requireView().findViewById(AppIds.nativeAdView);
      return view as FrameLayout;
    }


  public override fun getShimmerContainer(): ShimmerFrameLayout {
      val view: View = this.requireView().findViewById(LayoutIds.shimmerContainerNative);
      return view as ShimmerFrameLayout;
    }


  public override val isDismissible: Boolean
    get() {
      return false;
    }


  protected override val layoutResId: Int
    get() {
      return this.screenType.layoutId;
    }


  protected override fun getFirstVisitFlag(): NativeAdHelper {
      // The cast needs the host activity to be an OnboardingActivity.
      val adHelper: NativeAdHelper = (this.requireActivity() as OnboardingActivity).createNativeAdHelper(
         NativeAdLoader.buildFullScreenConfigWithPrice()
      );
      // Exactly one of four NativeAdDisplay flags is set for a matching preload key. Any other key
      // sets none.
      if (adHelper.getPreloadKey() == "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR") {
         NativeAdDisplay.setFlagC(true);
      } else if (adHelper.getPreloadKey() == "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1") {
         NativeAdDisplay.setFlagD(true);
      } else if (adHelper.getPreloadKey() == "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2") {
         NativeAdDisplay.setFlagE(true);
      } else if (adHelper.getPreloadKey() == "PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE") {
         NativeAdDisplay.setFlagF(true);
      }

      return adHelper;
   }


  private fun showAdIfEligible() {
    // Preloading needs both config switches and NativeAdDisplay.hasContentIndex4.
    if (RemoteConfig.isShow304Onb4NNative && RemoteConfig.isShow304Onb4NNativeHigh) {
      if (NativeAdDisplay.hasContentIndex4()) {
        NativeAdDisplay.showNativeAd(this.requireActivity(), 3);
      }
    }
  }

  public override fun onNativeAdError(error: AdError?) {
    super.onNativeAdError(error);
    // postValue can be called from a background thread. The observer then switches the page to the
    // default view.
    this.visibilityState.postValue(true);
  }

  public override fun onPageHidden() {
    super.onPageHidden();
    // Elapsed time runs from the startTime set in onPageShown.
    AnalyticsLogger.logOb3Complete(System.currentTimeMillis() - this.startTime);
  }

  public override fun onPageShown() {
    this.startTime = System.currentTimeMillis();
    AnalyticsLogger.logOb3View();
    val adHelper: NativeAdHelper? = this.getNativeAdHelper();
    if (adHelper != null) {
      this.loadStateJob?.cancel();
      // repeatOnLifecycle restarts collection each time the page resumes, and collectLatest drops
      // work for any superseded state.
      this.loadStateJob = this.lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
          adHelper.loadState().collectLatest { result: LoadState ->
            when (result) {
              is LoadState.Loaded -> visibilityState.value = false
              // Loading also shows the default view until the ad arrives.
              LoadState.Loading -> visibilityState.value = true
              LoadState.Failed -> {
                // On failure with no ad already held, the dots and default view are shown
                // directly, without changing visibilityState. Skip is GONE unless config enables
                // it.
                if (adHelper.currentAd() == null) {
                  (getActivity() as VslTemplate4OnboardingActivity).getDotsIndicator().setVisibility(0);
                  fullScreenDefault.setVisibility(0);
                  btnSkip.setVisibility(if (!RemoteConfig.isOb3ShowButtonSkip) 8 else 0);
                }
              }
              LoadState.Destroyed, LoadState.Idle -> {
              }
            }
          }
        }
      }
    }

    (this.getActivity() as VslTemplate4OnboardingActivity).getDotsIndicator()
      .setVisibility(if (this.visibilityState.value == false) 4 else 0);
    // Dots are set right away from the current flag: INVISIBLE (4) when an ad is shown, VISIBLE
    // (0) otherwise.
    if (!this.adRequested) {
      this.showAdIfEligible();
      this.adRequested = true;
    }

    super.onPageShown();
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    VslTemplate4Sdk.logMessage(this.logTag + " is showing");
    // All four views must be in the layout before super runs. The getters and the observer cast or
    // use them without null checks.
    if (view.findViewById<View>(AppIds.nativeAdView) == null) {
      throw IllegalArgumentException("Require id nativeAdView as FrameLayout for fragment_onboarding_ad_full_screen.xml");
    } else if (view.findViewById<View>(LayoutIds.shimmerContainerNative) == null) {
      throw IllegalArgumentException("Require id shimmer_container_native as ShimmerFrameLayout for fragment_onboarding_ad_full_screen.xml");
    } else if (view.findViewById<View>(AppIds.fullScreenDefaultView) == null) {
      throw IllegalArgumentException("Require id fullScreenDefaultView as View for fragment_onboarding_ad_full_screen.xml");
    } else if (view.findViewById<View>(AppIds.btnSkip) == null) {
      throw IllegalArgumentException("Require id btnSkip as View for fragment_onboarding_ad_full_screen.xml");
    } else {
      super.onViewCreated(view, savedInstanceState);
      val next: VslOnboardingNextButton? = this.requireView().findViewById(AppIds.nextButton);
      if (next != null) {
        // A completion is logged on next only when the button's first state is false.
        next.setFirstState(RemoteConfig.isShow303Onb3NNative);
        next.setOnClickListener {
          if (!next.getFirstState()) {
            AnalyticsLogger.logOb3Complete(System.currentTimeMillis() - startTime);
          }
          getOnboardingParent().nextPage();
        }
      }

      // Skip always logs the time on the page before advancing.
      this.btnSkip.setOnClickListener {
        AnalyticsLogger.logOb3Complete(System.currentTimeMillis() - startTime);
        getOnboardingParent().nextPage();
      }
      this.visibilityState.observe(this.getViewLifecycleOwner()) { showDefault: Boolean ->
        getNativeAdContainer().setVisibility(if (!showDefault) 0 else 8);
        btnSkip.setVisibility(if (!showDefault && RemoteConfig.isOb3ShowButtonSkip) 0 else 8);
        fullScreenDefault.setVisibility(if (showDefault) 0 else 8);
        (getActivity() as VslTemplate4OnboardingActivity).getDotsIndicator().setVisibility(if (!showDefault) 4 else 0);
      }
   }
  }

  public companion object {
    /**
     * Only this factory puts the item under ARG_SCREEN_TYPE, which screenType requires.
     */
    public fun newInstance(data: OnboardingItem.OnboardingAdFullScreen): OnboardingAdFragment {
      val fragment: OnboardingAdFragment = OnboardingAdFragment();
      fragment.setArguments(BundleBuilder.bundleOf("ARG_SCREEN_TYPE" to data));
      return fragment;
   }
  }
}
