/*
 * Runs the home screen's style grid. Setup seeds the view model with placeholder styles, builds
 * the grid adapter, wires the view model's callbacks into the UI and starts a load with the
 * refresh spinner showing. Tapping a style sends a non-purchasing user to the subscription screen
 * and remembers the style in pendingStyle; otherwise it stores the style in the MediaPicker
 * singleton and opens the photo picker. Subscription results come back through inAppLauncher and
 * either re-select the pending style or show a purchase dialog. Non-purchasers also get ads:
 * native ads are mixed into the grid, one native ad is cached for the loading dialog, and an
 * interstitial may be preloaded on resume.
 */
package app.home

import adapters.MixedAdapter
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import app.ads.model.AdCallback
import app.ads.model.AdLoader
import model.NativeAd
import billing.PurchaseManager
import com.main.coreai.more.loading.LoadingDialog
import state.AiAppState
import com.cyrilix.control.RateUtils
import app.gallery2.MediaPicker
import app.gallery2.StyleRepository
import app.onboarding.TabPagerAdapter
import res.AppFlags
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.StringRes
import app.style2.StyleItemModel
import app.style3.StyleListViewModel
import app.ui.base.BaseFragment
import app.ui.binding2.ActivityMainBinding
import util.AdsPolicy
import app.ads5.LanguageReader
import util.UrlUtils
import app.ads5.PlanCatalog
import com.elrino.artimindchatbox.classes.main.MainActivity
import com.main.coreai.AiGeneratorState
import com.main.coreai.more.allstyle.AllStyleActivity
import com.main.coreai.more.pickstyle.PickStyleActivity
import com.main.coreai.more.sub.InAppActivity
import com.main.coreai.pickphotosdk.PickPhotoActivity
import home.slide.HomeSlideFragment
import kotlin.system.exitProcess
import nativead.AdConfig
import nativead.AdsAdapter
import ui.purchase.PremiumState
import ui.purchase.PurchaseDialog

class HomeFragment : BaseFragment<ActivityMainBinding>() {

    override val layoutRes = LayoutIds.fragmentHome

    /**
     * A single dialog instance is reused for every show. showLoadingDialog guards against adding
     * it twice, and its done listener continues to the all-styles screen.
     */
    private var loadingDialog: LoadingDialog = LoadingDialog()

    private val appConfig = AiGeneratorState.getInstance()

    /**
     * Refilled by loadSizeOptions on every onResume, so it reflects the config value as of the
     * latest resume.
     */
    private lateinit var sizeOptions: List<Int>
    /**
     * Set by the native-ad callback and handed to the loading dialog. While it is non-null,
     * loadNativeAd skips requesting another ad.
     */
    private var nativeAd: NativeAd? = null

    private lateinit var styleAdapter: MixedAdapter

    /**
     * Nullable delegate; every use goes through a safe call, so a null delegate silently skips
     * logging.
     */
    private var analytics = AiGeneratorState.getInstance().getDelegate()

    /**
     * onResume consumes this flag once: it clears the flag and then shows the loading dialog.
     */
    private var needsLoadingDialog = false

    private var isInitialLoad = true
    private lateinit var mCustomFragmentPagerAdapter: TabPagerAdapter
    /**
     * Non-null only when the grid is wrapped with ads, so the notifyDataSetChanged calls made
     * through ?. do nothing on the plain adapter path.
     */
    private var styleGridAdapter: AdsAdapter? = null

    private val pickStyleTag = PickStyleActivity::class.java.getSimpleName()

    /**
     * Registered as a property initializer because activity-result launchers have to be registered
     * before the fragment reaches STARTED.
     */
    private val feedbackLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            handleFeedbackResult(result)
        }

    /**
     * Records which entry point opened the subscription screen. It is passed to PurchaseDialog
     * when the purchase is not completed, and onViewReady resets it to empty.
     */
    private var subFromSource = ""
    /**
     * The locked style the user tapped before being sent to subscribe. scrollToSelectedStyle
     * re-selects it once a purchase is detected.
     */
    private var pendingStyle: StyleItemModel? = null
    private val viewModel: StyleListViewModel by viewModels()
    private val inAppLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            onSubscriptionResult(result)
        }

    /**
     * Order matters here. Placeholders are set before initState builds the adapters, and
     * bindEvents assigns the view-model callbacks before it calls load().
     */
    override fun onViewReady() {
        LanguageReader(requireActivity()).read()
        subFromSource = ""
        loadStyles()
        initState()
        setupListeners()
        bindEvents()
    }

    /**
     * The promotional pager is only built here for premium users; isInitialLoad records that this
     * happened.
     */
    private fun setupPagerIfAllowed() {
        if (PremiumState.getInstance().isPremium(requireActivity())) {
            isInitialLoad = false
            setupViewPager()
        }
    }

    /**
     * Builds three slides, and tapping any of them opens the banner subscription flow. Only the
     * first slide is asked to show a price.
     */
    private fun setupViewPager() {
        mCustomFragmentPagerAdapter = TabPagerAdapter(childFragmentManager)

        val title1 = resources.getString(StringRes.slideOneTitle)
        val content1 = resources.getString(StringRes.slideOneContent)

        mCustomFragmentPagerAdapter.addFragment(
            HomeSlideFragment.newInstance(
                DrawableIds.slideOne,
                title1,
                content1,
                isShowPrice = true,
            ) {
                openHomeBannerSubscription()
            },
            "",
        )

        val title2 = resources.getString(StringRes.slideTwoTitle)
        val content2 = resources.getString(StringRes.slideTwoContent)

        mCustomFragmentPagerAdapter.addFragment(
            HomeSlideFragment.newInstance(
                DrawableIds.slideTwo,
                title2,
                content2,
            ) {
                openHomeBannerSubscription()
            },
            "",
        )

        val title3 = resources.getString(StringRes.slideThreeTitle)
        val content3 = resources.getString(StringRes.slideThreeContent)

        mCustomFragmentPagerAdapter.addFragment(
            HomeSlideFragment.newInstance(
                DrawableIds.slideThree,
                title3,
                content3,
            ) {
                openHomeBannerSubscription()
            },
            "",
        )

        binding.vpSlideHome.setPagingEnabled(true)
        // Setting the limit to the page count (three) keeps every slide alive instead of
        // recreating slides while swiping.
        binding.vpSlideHome.setOffscreenPageLimit(mCustomFragmentPagerAdapter.count)
        // While a horizontal drag is in progress, pull-to-refresh is turned off so the swipe is
        // not taken as a refresh gesture.
        binding.vpSlideHome.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                    binding.refreshLayout.isEnabled = false
                }

                override fun onPageSelected(position: Int) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                    // Refresh is turned back on at any scroll-state change, including the return
                    // to idle.
                    binding.refreshLayout.isEnabled = true
                }
            },
        )

        binding.vpSlideHome.setAdapter(mCustomFragmentPagerAdapter)
        // The indicator is attached after the adapter is set, so it can read the page count.
        binding.pageIndicator.attachTo(binding.vpSlideHome)
    }

    /**
     * Premium users return early without launching anything. The source extra tells the
     * subscription screen which entry point opened it.
     */
    private fun openSubscription(source: String) {
        if (PremiumState.getInstance().isPremium(requireActivity())) return
        val intent =
            Intent(requireActivity(), InAppActivity::class.java)
                .apply {
                    putExtra("open_sub_from", source)
                }
        inAppLauncher.launch(intent)
    }

    /**
     * The result code is ignored. Success is decided by asking PurchaseManager directly whether a
     * purchase now exists.
     */
    private fun onSubscriptionResult(result: ActivityResult) {
        if (PurchaseManager.getInstance().isPurchased()) {
            scrollToSelectedStyle()
        } else {
            showUpgradeDialog()
        }
    }

    /**
     * The first lambda hides the subscription icon, refreshes the ad-wrapped grid and re-applies
     * the pending style. The last lambda opens URLs through UrlUtils.
     */
    private fun showUpgradeDialog() {
        PurchaseDialog(
            requireActivity(),
            {
                hideSubIcon()
                styleGridAdapter?.notifyDataSetChanged()
                scrollToSelectedStyle()
            },
            {},
            {},
            subFromSource,
            { url -> openUrl(url) },
        ).show()
    }

    private fun openUrl(url: String) {
        UrlUtils.openUrl(requireActivity(), url)
    }

    /**
     * The click listener has to be set before setupStyleGrid, because that call may wrap this
     * adapter inside the ads adapter.
     */
    private fun setupStyleAdapter() {
        styleAdapter = MixedAdapter(requireContext(), showVipBadge = false)
        styleAdapter.setOnItemClickListener { position, item ->
            onStyleClicked(position, item)
        }
        setupStyleGrid()
    }

    private fun setupStyleGrid() {
        // Ads are shown only when the config enables them and no purchase exists. Purchasers get
        // the bare style adapter.
        val showAds = appConfig.adsEnabled && !PurchaseManager.getInstance().isPurchased()
        if (showAds) {
            val adConfig =
                AdConfig(
                    appConfig.shareText.toString(),
                    LayoutIds.nativeAdItem,
                    LayoutIds.nativeAdPlaceholder,
                )
            // Sets the ad interval to ADS_FREQUENCY, which is 9.
            adConfig.interval = ADS_FREQUENCY
            styleGridAdapter =
                AdsAdapter(
                    requireActivity(),
                    styleAdapter,
                    adConfig,
                )
            binding.itemList.setAdapter(styleGridAdapter)
        } else {
            binding.itemList.setAdapter(styleAdapter)
        }
    }

    private fun loadStyles() {
        // Development builds always use the fixed placeholders. Release uses history items, and the
        // fallback applies only when they are null, not when the list is empty.
        val shouldShowPlaceholders = AppFlags.useSampleStyles
        if (shouldShowPlaceholders) {
            getStyleViewModel().placeholders = PlanCatalog.getPlaceholders()
        } else {
            // filterIsInstance drops entries of other types. A history list holding none of the
            // style type becomes an empty list, and an empty list still counts as non-null, so the
            // fallback is not used.
            val items = appConfig.historyItems?.filterIsInstance<StyleItemModel>()
            getStyleViewModel().placeholders = items ?: PlanCatalog.getFallbackPlaceholders()
        }
    }

    /**
     * The pending style is looked up by equality in the repository list. If it is missing, indexOf
     * yields -1 and that value is passed to selectStyle unchanged. With no pending style, every
     * selection is cleared.
     */
    private fun scrollToSelectedStyle() {
        pendingStyle?.let { style ->
            val position =
                StyleRepository
                    .instance
                    .styles
                    .indexOf(style)
            getStyleViewModel().selectStyle(position)
        } ?: run {
            getStyleViewModel().deselectAll()
        }
    }

    private fun showRefreshing() {
        binding.refreshLayout.isRefreshing = true
    }

    private fun hideRefreshing() {
        binding.refreshLayout.isRefreshing = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = super.onCreateView(inflater, container, savedInstanceState)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Clears the global loading flag and logs the screen view. It then requests the native ad
     * before building the grid and the pager.
     */
    override fun initState() {
        AiAppState.getInstance().getLoading().value = false
        analytics?.logScreenView()
        maybeLoadNativeAd()
        setupStyleAdapter()
        setupViewPager()
    }

    /**
     * Each view-model callback is mapped to one UI reaction. The initial load starts with the
     * refresh spinner already showing.
     */
    override fun bindEvents() {
        getStyleViewModel().onFetchFinished = {
            hideShimmer()
        }
        getStyleViewModel().onStylesLoaded = { items ->
            notifyStylesChanged(items)
        }
        getStyleViewModel().onStyleSelected = { style ->
            onStyleSelected(style)
        }
        getStyleViewModel().onError = {
            showErrorToast()
        }
        getStyleViewModel().onInvalidSelection = {
            updateEmptyState()
        }
        showRefreshing()
        getStyleViewModel().load(requireActivity())
    }

    private fun showErrorToast() {
        Toast.makeText(requireContext(), getString(StringRes.errorGeneric), Toast.LENGTH_SHORT).show()
    }

    /**
     * Runs on the invalid-selection callback. The title is shown only when styleCount is above
     * zero, for example 0 hides it and 4 shows it, and the spinner is always stopped.
     */
    private fun updateEmptyState() {
        if (getStyleViewModel().styleCount > 0) {
            binding.screenTitle.visibility = View.VISIBLE
        } else {
            binding.screenTitle.visibility = View.GONE
        }
        hideRefreshing()
    }

    /**
     * Stores the style globally, then opens the picker only if the view model also reports a
     * selection.
     */
    private fun onStyleSelected(style: StyleItemModel) {
        MediaPicker.getInstance().selectedStyle = style
        openPickPhotoIfSelected()
    }

    /**
     * submitItems reports whether the data changed. Only then is the ads wrapper notified, because
     * it is a separate adapter that does not see the inner adapter's updates.
     */
    private fun notifyStylesChanged(items: List<StyleItemModel>) {
        if (styleAdapter.submitItems(items)) {
            styleGridAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * The shimmer is both made transparent and removed from layout, so it neither draws nor takes
     * space.
     */
    private fun hideShimmer() {
        binding.flShimmer.alpha = 0f
        binding.flShimmer.visibility = View.GONE
    }

    private fun onStyleClicked(
        position: Int,
        style: StyleItemModel,
    ) {
        // A style counts as locked only when isNewStyle and isNone are both true and no purchase
        // exists. Every other tap goes straight to the photo picker.
        if (style.isNewStyle && style.isNone && !PurchaseManager.getInstance().isPurchased()) {
            // Remembered so that a successful purchase can re-select this style in
            // scrollToSelectedStyle.
            pendingStyle = style
            val intent =
                Intent(requireActivity(), InAppActivity::class.java).apply {
                    putExtra("open_sub_from", "home_screen_style_vip")
                    putExtra("buy_sub", true)
                }
            subFromSource = "popup_sub_screen_home_select_style"
            inAppLauncher.launch(intent)
        } else {
            MediaPicker.getInstance().selectedStyle = style
            val intent =
                Intent(requireContext(), PickPhotoActivity::class.java).apply {
                    putExtra("KEY_OPEN_FEATURE", "AI_Art")
                    putExtra("KEY_ID_CATEGORY", "Trending")
                    putExtra("KEY_ID_STYLE", MediaPicker.getInstance().selectedStyle?.id)
                }
            startActivity(intent)
        }
    }

    // Comma-separated list from config, with a fixed default when it is missing
    private fun loadSizeOptions() {
        val authToken = appConfig.authToken
        sizeOptions =
            if (authToken.isNullOrEmpty()) {
                listOf(1, 3, 5, 8, 10)
            } else {
                // A value such as "2,4,6" becomes [2, 4, 6]. A null or empty value gives the
                // default list of five sizes.
                authToken.split(",").map { it.toInt() }
            }
    }

    /**
     * Only the view model's selection decides whether the picker opens, not the MediaPicker value
     * just stored.
     */
    private fun openPickPhotoIfSelected() {
        if (getStyleViewModel().selectedStyle != null) {
            openPickPhoto()
        }
    }

    private fun openPickPhoto() {
        val intent =
            Intent(requireContext(), PickPhotoActivity::class.java).apply {
                putExtra("KEY_OPEN_FEATURE", "AI_Art")
                putExtra("KEY_ID_CATEGORY", "trending")
            }
        startActivity(intent)
    }

    /**
     * Each return to the screen clears both the view-model selection and the MediaPicker
     * selection, so a previous choice does not carry over. It also re-reads size options and may
     * preload an interstitial.
     */
    override fun onResume() {
        super.onResume()
        getStyleViewModel().deselectAll()
        if (needsLoadingDialog) {
            needsLoadingDialog = false
            showLoadingDialog()
        }
        MediaPicker.getInstance().clearSelection()
        hideSubIcon()
        loadSizeOptions()
        preloadInterstitial()
    }

    // Preloads an interstitial on every third open when none is cached yet
    private fun preloadInterstitial() {
        // With openCount 2 the check is (2+1)%3 == 0, so a load starts; with openCount 3 it is 4%3
        // = 1, so nothing happens. A non-null requestConfig means an ad is already cached, which
        // prevents repeat loads.
        if (AdsPolicy.canShow(requireActivity()) &&
            !PurchaseManager.getInstance().isPurchased() &&
            appConfig.shouldShowInterstitial() &&
            (AiGeneratorState.getInstance().openCount + 1) % 3 == 0 &&
            appConfig.requestConfig == null &&
            appConfig.sessionId != null
        ) {
            // The !! cannot fail here, because the condition above already checked that sessionId
            // is not null.
            val ad = AdLoader.getInstance().load(requireActivity(), appConfig.sessionId!!, AdCallback())
            appConfig.requestConfig = ad
        }
    }

    /**
     * Runs only for purchasers. After hiding the icon it also builds the pager, which additionally
     * requires the separate premium check.
     */
    private fun hideSubIcon() {
        if (!PurchaseManager.getInstance().isPurchased()) return
        binding.icSub.visibility = View.GONE
        setupPagerIfAllowed()
    }

    override fun setupListeners() {
        binding.actionButton.setOnClickListener { view ->
            analytics?.logBackPress()
            // getOrNull gives null on an empty repository, so the stored selection may be null
            // even though index 0 is selected.
            val default = StyleRepository.instance.styles.getOrNull(0)
            getStyleViewModel().selectStyle(0)
            MediaPicker.getInstance().selectedStyle = default
        }
        binding.backButton.setOnClickListener { view ->
            openMainActivity()
        }
        binding.screenTitle.setOnClickListener { view ->
            analytics?.logGenerate()
            onGenerateClick()
        }
        binding.refreshLayout.setOnRefreshListener {
            getStyleViewModel().load(requireActivity())
        }
        // The refresh layout and the header buttons are coordinated with the collapsing motion
        // layout.
        binding.motionLayout.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float,
            ) {}

            override fun onTransitionCompleted(
                motionLayout: MotionLayout?,
                currentId: Int,
            ) {
                // Progress 1 means the layout finished in its end state. Refresh stays off there;
                // otherwise the list returns to the top and the buttons that were disabled at
                // transition start are re-enabled.
                val isScrolling = motionLayout?.progress == 1f
                binding.refreshLayout.setEnabled(!isScrolling)
                if (!isScrolling) {
                    binding.itemList.scrollToPosition(0)
                    binding.icSub.setEnabled(true)
                    binding.backButton.setEnabled(true)
                }
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float,
            ) {}

            override fun onTransitionStarted(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
            ) {
                binding.icSub.setEnabled(false)
                binding.backButton.setEnabled(false)
            }
        })
        binding.icSub.setOnClickListener { view ->
            analytics?.logSimpleEvent("home_iap_click")
            subFromSource = "popup_sub_home_screen_ic_sub"
            openSubscription("home_screen_icon_sub")
            analytics?.logEventWithValue("iap_view", "source", "home")
        }
        // When the loading dialog finishes, the global loading flag is set and the all-styles
        // screen opens.
        loadingDialog.onDoneListener = {
            openAllStylesAfterAd()
        }
    }

    private fun onGenerateClick() {
        // When appConfig.isVisible() is true, the loading dialog, which can carry the cached
        // native ad, is shown before continuing. Otherwise the app goes straight to all styles.
        val showLoading: Boolean = appConfig.isVisible()

        if (showLoading) {
            showLoadingDialog()
        } else {
            AiAppState.getInstance().getLoading().value = true
            openAllStyles()
        }
    }

    private fun openMainActivity() {
        startActivity(Intent(requireActivity(), MainActivity::class.java))
    }

    private fun openAllStyles() {
        startActivity(Intent(requireActivity(), AllStyleActivity::class.java))
    }

    private fun getStyleViewModel() = viewModel

    private fun showLoadingDialog() {
        // The ad is handed over before the guard, so an already-showing dialog still receives the
        // latest cached ad.
        loadingDialog.nativeAd = nativeAd
        if (loadingDialog.isVisible || loadingDialog.isAdded) return
        // The same transaction removes any earlier instance of this dialog before show adds it
        // under the "LoadingDialog" tag.
        loadingDialog.show(childFragmentManager.beginTransaction().remove(loadingDialog), "LoadingDialog")
    }

    private fun maybeLoadNativeAd() {
        if (PremiumState.getInstance().isPremium(requireActivity())) return
        loadNativeAd()
    }

    private fun loadNativeAd() {
        // Without a result id there is nothing to request. A missing queue position is sent as -1.
        if (!appConfig.hasResultId()) return
        if (AdsPolicy.canShow(requireActivity()) && nativeAd == null) {
            AdLoader.getInstance().loadNative(
                requireActivity(),
                appConfig.resultId!!,
                appConfig.queuePosition ?: -1,
                object : AdCallback() {
                    override fun onNativeAdLoaded(nativeAd: NativeAd) {
                        super.onNativeAdLoaded(nativeAd)
                        this@HomeFragment.nativeAd = nativeAd
                    }

                    // Dismissing the ad closes the loading dialog and continues to the all-styles
                    // screen, the same destination as the dialog's done listener.
                    override fun onAdDismissed() {
                        super.onAdDismissed()
                        loadingDialog.dismiss()
                        openAllStyles()
                    }
                },
            )
        }
    }

    private fun finishOrExit() {
        // When this activity is the task root, the whole process exits; otherwise only the
        // activity finishes.
        if (requireActivity().isTaskRoot) {
            exitProcess(0)
        } else {
            requireActivity().finish()
        }
    }

    private fun handleFeedbackResult(result: ActivityResult) {
        // A result without data is ignored. RESULT_OK sends the feedback along with a
        // version/model/OS summary, and any other code finishes or exits.
        result.data?.let {
            if (result.resultCode == Activity.RESULT_OK) {
                val listSelect = it.getStringArrayListExtra("LIST_OPTION")
                val listPaths = it.getStringArrayListExtra("LIST_IMAGE")
                val textFeedback = it.getStringExtra("TEXT_FEEDBACK")
                val systemInfo =
                    "App v${appConfig.versionName}(${appConfig.attempt}), Model: ${Build.MODEL}, OS: ${Build.VERSION.SDK_INT}"
                RateUtils.sendEmail(
                    "feedback@mail.example",
                    "BeautifyX Feedback",
                    listSelect,
                    listPaths,
                    textFeedback,
                    systemInfo,
                    requireContext(),
                )
            } else {
                finishOrExit()
            }
        }
    }

    /**
     * Sets the global loading flag before starting the all-styles screen, matching the non-dialog
     * path in onGenerateClick.
     */
    private fun openAllStylesAfterAd() {
        AiAppState.getInstance().getLoading().value = true
        openAllStyles()
    }

    /**
     * Unlike openSubscription, this entry point does not check premium status before launching.
     */
    private fun openHomeBannerSubscription() {
        val intent =
            Intent(requireActivity(), InAppActivity::class.java).apply {
                putExtra("open_sub_from", "home_screen_banner")
            }
        subFromSource = "popup_sub_screen_home_banner"
        inAppLauncher.launch(intent)
    }

    companion object {
        /**
         * The interval given to AdConfig for the ad-wrapped style grid.
         */
        private const val ADS_FREQUENCY = 9
    }

    /**
     * Releases the ads adapter; on the plain-adapter path the safe call makes this a no-op.
     */
    override fun onDestroy() {
        super.onDestroy()
        styleGridAdapter?.destroy()
    }
}
