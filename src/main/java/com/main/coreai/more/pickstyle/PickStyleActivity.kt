/*
 * Runs the main screen: a bottom navigation that switches between a home fragment and a tools
 * fragment, plus the ads, subscription gating, exit rating and update check around it. onCreate
 * inflates the layout and posts onFirstLayout, so setup runs only after the first layout pass.
 * That setup builds the style adapter, chooses the ads, sets the loading dialog's done action,
 * asks for notification permission and then consent, and shows the home tab. onResume clears the
 * previous style choice, reloads the exit-rating thresholds and may preload an interstitial. The
 * shared preferences singleton and the fields selectedStyle and popupSource carry state between
 * the click handlers and the launcher callbacks.
 */
package com.main.coreai.more.pickstyle

import adapters.MixedAdapter
import model.NativeAd
import app.ads.model.AdCallback
import app.ads.model.AdLoader
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseActivity
import billing.PurchaseManager
import com.main.coreai.AiGeneratorState
import com.main.coreai.more.allstyle.AllStyleActivity
import com.main.coreai.more.sub.InAppActivity
import com.main.coreai.pickphotosdk.PickPhotoActivity
import app.gallery2.MediaPicker
import app.gallery2.StyleRepository
import app.ui.binding2.BottomNavBinding
import com.main.coreai.more.loading.LoadingDialog
import com.cyrilix.control.RateUtils
import com.main.coreai.utils.SharePreferenceUtils
import app.ads.core.AdError
import app.home.HomeFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.style2.StyleItemModel
import nativead.AdConfig
import nativead.AdsAdapter
import ui.purchase.PremiumState
import ui.purchase.PurchaseDialog
import res.AppFlags
import res.LayoutIds
import res.ViewIds
import state.AiAppState
import app.aitools.home.ToolsFragment
import tracking.AnalyticsLogger
import util.AdsPolicy
import app.ads5.LanguageReader
import app.ads5.PlanCatalog
import util.UrlUtils
import app.style3.StyleListViewModel
import app.update.AppUpdateController
import kotlin.system.exitProcess

class PickStyleActivity : BaseActivity() {
    // ========================= 🔧 VIEWS & WIDGETS =========================
    private lateinit var pickStyleBinding: BottomNavBinding
    /**
     * Created in initStyleList; setupStyleAdapter reads it, so initStyleList must run first.
     */
    private lateinit var styleAdapter: MixedAdapter

    // ========================= 📦 DATA MODELS =========================
    private val viewModel: StyleListViewModel by viewModels()
    private val preferences = AiGeneratorState.getInstance()
    /**
     * One dialog instance is reused, so showLoadingDialog checks whether it is already added
     * before showing it again.
     */
    private var loadingDialog = LoadingDialog()

    // ========================= 🧠 CORE/HELPERS =========================
    private var nativeAd: NativeAd? = null
    private var isFirstResume = false
    private var isFirstLaunch = true
    private val className = PickStyleActivity::class.java.simpleName
    /**
     * Exit counts at which the rating prompt appears. loadExitRatingImpressions fills it in
     * onResume, which runs before any back press can read it.
     */
    private lateinit var listExitRatingImpression: List<Int>
    private var adsAdapter: AdsAdapter? = null
    private var selectedStyle: StyleItemModel? = null
    /**
     * Tells the purchase dialog which entry point opened it. A VIP style click sets it, and
     * onFirstLayout resets it.
     */
    private var popupSource: String = ""
    /**
     * Both launchers are registered in field initializers, so registration happens before the
     * activity starts, as the result API requires.
     */
    private val feedbackLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleFeedbackResult(result)
    }

    private val subscribeLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onSubscriptionResult(result)
        }
    /**
     * Runs on return from InAppActivity. If the user is now premium, the remembered style is
     * reselected; otherwise the purchase dialog is offered again with the same popupSource.
     */
    private fun onSubscriptionResult(result: ActivityResult) {
        if (PurchaseManager.getInstance().isPremium()) {
            updateSelectedTab()
        } else {
            showSubscribeDialog()
        }
    }
    /**
     * The grant result is ignored: consent is requested whether the permission was granted or
     * denied.
     */
    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        super.requestConsent()
    }
    /**
     * Below API 33, or once the permission is held, consent is requested straight away. Either
     * way, consent is requested exactly once per call.
     */
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(
                this, Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            super.requestConsent()
        }
    }

    // ========================= 🔄 FLOW/LIVEDATA/STATE =========================
    private var analytics: AnalyticsLogger? =
        AiGeneratorState.getInstance().getDelegate()

    /**
     * A result with no data does nothing. An OK result mails the options, images and text together
     * with a device line such as "App v<version>(<attempt>), Model: <model>, OS: 34". Any other
     * result code closes the app.
     */
    private fun handleFeedbackResult(result: ActivityResult) {
        val intent = result.data
        if (intent != null) {
            if (result.resultCode == RESULT_OK) {
                val listOption = intent.getStringArrayListExtra("LIST_OPTION")
                val listImage = intent.getStringArrayListExtra("LIST_IMAGE")
                val textFeedback = intent.getStringExtra("TEXT_FEEDBACK")
                RateUtils.sendEmail(
                    "feedback@support.example", "BeautifyX Feedback", listOption, listImage, textFeedback,
                    "App v" + preferences.versionName + "(" + preferences.attempt + "), Model: " +
                        Build.MODEL + ", OS: " + Build.VERSION.SDK_INT,
                    this
                )
            } else {
                exitApp()
            }
        }
    }

    private fun hideBannerIfPremium() {
        if (PurchaseManager.getInstance().isPremium()) {
            pickStyleBinding.frBanner.visibility = View.GONE
        }
    }
    /**
     * indexOf gives -1 when the style is no longer in the repository, and that index is still
     * passed to selectStyle. A null selectedStyle clears every selection instead.
     */
    private fun updateSelectedTab() {
        selectedStyle?.let { style ->
            val tabIndex = StyleRepository.instance.styles.indexOf(style)
            viewModel.selectStyle(tabIndex)
        } ?: viewModel.deselectAll()
    }

    /**
     * Parses a comma-separated string: "2,4,6" gives [2, 4, 6]. A null or empty value falls back
     * to the default list. Parts with spaces or non-digits make toInt throw NumberFormatException.
     */
    private fun loadExitRatingImpressions() {
        val authToken = preferences.authToken
        listExitRatingImpression = if (!authToken.isNullOrEmpty()) {
            authToken.split(",").map { it.toInt() }
        } else {
            listOf(1, 3, 5, 8, 10)
        }
    }

    private fun loadStyleList() {
        if (AppFlags.useSampleStyles) {
            viewModel.placeholders = PlanCatalog.getPlaceholders()
        } else {
            viewModel.placeholders =
                preferences.historyItems?.filterIsInstance<StyleItemModel>() ?: PlanCatalog.getFallbackPlaceholders()

        }
    }

    /**
     * As task root, exitProcess ends the whole process and finish is never reached. Otherwise only
     * this activity closes.
     */
    private fun exitApp() {

        if (isTaskRoot) {
            exitProcess(0)
        }
        finish()
    }

    /**
     * The banner and the native ad use different premium checks: loadBanner asks PurchaseManager,
     * while this method asks PremiumState.
     */
    private fun showAdsOnStart() {
        loadBanner()
        if (PremiumState.getInstance().isPremium(this)) {
            return
        }
        loadNativeAd()
    }

    private fun loadBanner() {
        if (!PurchaseManager.getInstance().isPremium() && preferences.isBannerEnabled()) {
            // bannerId is asserted non-null, so enabling banners without an id throws here.
            AdLoader.getInstance().load(this, preferences.bannerId!!, AdCallback())
        } else {
            pickStyleBinding.frBanner.visibility = View.GONE
        }
    }

    /**
     * A null queuePosition is passed as -1. If the native ad fails to load, the loading dialog is
     * dismissed and the all-styles screen opens anyway, so the user is not left waiting.
     */
    private fun loadNativeAd() {
        if (preferences.hasResultId() && AdsPolicy.canShow(this)) {
            if (nativeAd != null) return

            AdLoader.getInstance().loadNativeAd(
                this, preferences.resultId!!, preferences.queuePosition ?: -1,
                object : AdCallback() {
                    override fun onAdFailedToLoad(adError: AdError?) {
                        super.onAdFailedToLoad(adError)
                        loadingDialog.dismiss()
                        openAllStyleScreen()
                    }

                    override fun onNativeAdLoaded(nativeAd: NativeAd) {
                        super.onNativeAdLoaded(nativeAd)
                        this@PickStyleActivity.nativeAd = nativeAd
                    }
                }
            )
        }
    }

    private fun openAllStyleScreen() {
        startActivity(Intent(this, AllStyleActivity::class.java))
    }
    private fun showLoadingDialog(){
        loadingDialog.nativeAd = nativeAd
        // The show transaction first removes the dialog, and the guard skips the call entirely
        // while it is visible or added, so it is never added twice.
        if (!loadingDialog.isVisible && !loadingDialog.isAdded) {

            loadingDialog.show(supportFragmentManager.beginTransaction().remove(loadingDialog), "LoadingDialog")
        }
    }

    /**
     * Called from a posted runnable after layout. initScreen has to come before
     * setupBottomNavigation and loadStyleList because it creates the adapters and the ad state
     * they rely on.
     */
    private fun onFirstLayout() {
        LanguageReader(this).initialize()
        popupSource = ""
        initScreen()
        showInterstitialThen()
        requestNotificationPermission()
        // The update check the splash configured, once the home is on screen (its prompt starts only then).
        AppUpdateController.getOrCreate(this).checkUpdate(this) {}

        loadStyleList()
        setupBottomNavigation()
    }

    private fun setupStyleAdapter() {
        // Without ads, or for premium users, adsAdapter stays null, so the later ?. calls on it do
        // nothing.
        if (preferences.adsEnabled && !PurchaseManager.getInstance().isPremium()) {
            val adConfig = AdConfig(
                preferences.shareText.toString(),
                LayoutIds.nativeAdLayout,
                LayoutIds.nativeAdLoadingLayout
            )
            adConfig.interval = 9
            adsAdapter = AdsAdapter(this, styleAdapter, adConfig)
        }
    }

    // Preloads an interstitial on every third open when none is cached yet.
    private fun loadInterstitialAd() {
        // The count check passes only when the next open is a multiple of three: openCount 2 gives
        // 3 % 3 == 0 and loads, while 3 gives 4 and does not. The loaded ad is stored in
        // requestConfig, which blocks further loads until something clears it.
        if (AdsPolicy.canShow(this) && !PurchaseManager.getInstance().isPremium() &&
            preferences.shouldShowInterstitial() &&
            (AiGeneratorState.getInstance().openCount + 1) % 3 == 0 &&
            preferences.requestConfig == null && preferences.sessionId != null
        ) {
            val interstitialAd = AdLoader.getInstance().load(this, preferences.sessionId!!, AdCallback())
            preferences.requestConfig = interstitialAd
        }
    }

    private fun setupBottomNavigation() {
        showFragment(HomeFragment(), HomeFragment::class.java.simpleName)
        // The home item is selected before the listener is attached, so this initial selection
        // does not trigger a second showFragment.
        pickStyleBinding.bottomNavigation.selectedItemId = ViewIds.navHome
        pickStyleBinding.bottomNavigation.setOnItemSelectedListener { item ->
            when (item.itemId) {
                ViewIds.navHome -> {
                    showFragment(HomeFragment(), HomeFragment::class.java.simpleName)
                    return@setOnItemSelectedListener true
                }

                ViewIds.navTools -> {
                    showFragment(ToolsFragment(), ToolsFragment::class.java.simpleName)
                    return@setOnItemSelectedListener true
                }
            }
            // Unknown item ids return false, which leaves that item unselected.
            false
        }
    }

    private fun showInterstitialThen() {
        // Only stores the action for when the loading dialog finishes: it raises the global
        // loading flag and opens the all-styles screen.
        loadingDialog.onDoneListener = {
            AiAppState.getInstance().getLoading().value = true
            openAllStyleScreen()
        }
    }

    private fun initStyleList() {
        styleAdapter = MixedAdapter(this, false)
        // A VIP style with its trial used up, picked by a non-premium user, is remembered and
        // routed to the subscription screen. Any other style goes to the photo picker with its id.
        styleAdapter.setOnItemClickListener { _, style ->
            if (style.isUnlimited && style.isTrialExhausted && !PurchaseManager.getInstance()
                    .isPremium()
            ) {
                selectedStyle = style
                val intent =
                    Intent(this, InAppActivity::class.java)
                intent.putExtra("open_sub_from", "home_screen_style_vip")
                intent.putExtra("buy_sub", true)
                popupSource = "popup_sub_screen_home_select_style"

                subscribeLauncher.launch(intent)
            } else {
                MediaPicker.getInstance().selectedStyle = style
                val intent = Intent(this, PickPhotoActivity::class.java).apply {
                    putExtra("KEY_OPEN_FEATURE", "AI_Art")
                    putExtra("KEY_ID_CATEGORY", "Trending")
                    putExtra("KEY_ID_STYLE", MediaPicker.getInstance().selectedStyle?.id)
                }
                startActivity(intent)
            }
        }
        setupStyleAdapter()
    }

    private fun initScreen() {

       val appState = AiAppState.getInstance()

        // The global loading flag is cleared on setup; the loading dialog's done action sets it
        // again.
        appState.getLoading().value = false
        analytics?.refresh()
        showAdsOnStart()

        initStyleList()

    }

    /**
     * Every fragment is hidden, then the tagged one is shown if it already exists. Otherwise the
     * fresh instance is added, so a repeat tap reuses the first instance and discards the new one.
     * commit is asynchronous.
     */
    private fun showFragment(fragment: Fragment, tag: String) {
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.forEach { fr ->
            transaction.hide(fr)
        }

        val fragmentExist = supportFragmentManager.findFragmentByTag(tag)
        if (fragmentExist == null) {
            transaction.add(ViewIds.fragmentContainer, fragment, tag)
        } else {
            transaction.show(fragmentExist)
        }
        transaction.commit()
    }

    private fun showSubscribeDialog() {
        PurchaseDialog(
            this, {
                // The first callback refreshes what premium status changes: it hides the banner,
                // rebinds the ad-wrapped list and restores the selected style.
                hideBannerIfPremium()
                adsAdapter?.notifyDataSetChanged()
                updateSelectedTab()
            }, {

            }, {

            }, popupSource, { url ->
                UrlUtils.openUrl(this, url)
            }).show()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        val languageReader = SharePreferenceUtils(this)
        // The exit counter is saved before the delayed check. For example, with [1, 3, 5, 8, 10],
        // the third back press gives 3 and shows the rating, while the fourth gives 4 and exits.
        languageReader.rateExit = languageReader.rateExit + 1
        lifecycleScope.launch {
            delay(100)
            if (listExitRatingImpression.contains(SharePreferenceUtils(this@PickStyleActivity).rateExit) && !SharePreferenceUtils(
                    this@PickStyleActivity
                ).isRated
            ) {
                // The rating flow reports through feedbackLauncher, whose handler either sends
                // feedback or exits.
                RateUtils.showRate(
                    this@PickStyleActivity, 4f, true, feedbackLauncher
                )
            } else {
                exitApp()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        pickStyleBinding = DataBindingUtil.setContentView(this, LayoutIds.activityPickStyle)

        pickStyleBinding.root.post {
            onFirstLayout()
        }
        // Zeroes the bottom padding the system insets would add and returns the insets unconsumed.
        pickStyleBinding.bottomNavigation.setOnApplyWindowInsetsListener { v, insets ->
            v.updatePadding(bottom = 0)
            insets
        }
    }

    // The update flow's result (request code 1000): a forced update that was turned down is asked again.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AppUpdateController.getOrCreate(this).onActivityResult(requestCode, resultCode) {}
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ad adapter only when setupStyleAdapter created one.
        adsAdapter?.destroy()
    }

    override fun onResume() {
        super.onResume()
        // Clears the choice left from the previous visit, both in the view model and in the shared
        // picker, whenever the screen comes back.
        this.viewModel.deselectAll()
        if (isFirstResume) {
            isFirstResume = false
            showLoadingDialog()
        }
        MediaPicker.getInstance().resetSelection()

        // Catches purchases made on other screens while this one was paused.
        hideBannerIfPremium()

        // Reloaded on every resume, so a changed authToken takes effect without restarting.
        loadExitRatingImpressions()

        loadInterstitialAd()
    }
}
