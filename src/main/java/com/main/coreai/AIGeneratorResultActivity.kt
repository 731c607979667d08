/*
 * Shows the generated image whose location is held in MediaPicker's folderPath. The image carries
 * a watermark until the view model reports it removed. From here the user can save it to the
 * MediaStore, share it to a chosen app, tap a style in a two-row grid to run again, or move to
 * other screens, often behind an interstitial ad first. onCreate wires things in a fixed order:
 * setupUi builds the style adapter before observeViewModel feeds it. The Glide callback fills the
 * bitmap fields, which the save worker thread and the watermark removal later read. Saving and
 * sharing run on plain threads and post their toasts back with runOnUiThread.
 */
package com.main.coreai

import adapters.ItemAdapter
import app.ads.model.AdCallback as AdSubject
import K3.AdManager
import app.ads.model.AdLoader as DataCollector
import app.ads.model.AdCallback
import app.ads.model.AdLoader
import app.ads.core.AdError
import model.NativeAd as NativeAdDialogHolder
import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.base.BaseActivity
import billing.PurchaseManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.ads.AdView
import com.main.coreai.more.allstyle.AllStyleActivity
import com.main.coreai.more.pickstyle.PickStyleActivity
import com.main.coreai.more.sub.InAppActivity
import com.main.coreai.pickphotosdk.PickPhotoActivity
import app.ui.binding2.DetailScreenBinding
import com.main.coreai.dialog.ExitAppDialogStyle
import app.ui.dialog.ExitAppFragment
import app.ui.dialog.NativeAdDialog
import eightbitlab.com.blurview.RenderScriptBlur
import event.ScreenEventBus
import app.extensions.addTo
import app.extensions.clicks
import app.extensions.throttleClick
import feature.AiFeature
import app.gallery2.AdContainer
import app.gallery2.InterstitialAds
import app.gallery2.MediaPicker
import app.gallery2.StyleRepository
import app.beauty2.BeautyFullEntry
import ui.purchase.PremiumState
import ui.purchase.PurchaseDialog
import com.main.coreai.more.allstyle.OpenAllStyleEnum
import utils.ActionHelper
import app.ads5.getShortClassName
import app.ads5.openUrl
import app.ads5.BitmapExporter
import app.ui.util2.isNetworkConnected
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

class AIGeneratorResultActivity : BaseActivity() {

    /**
     * Guards onSaveSucceeded, so the success toast and tracking fire at most once per activity
     * instance, even when the user saves several times.
     */
    private var successShown = false

    private lateinit var binding: DetailScreenBinding

    private val appConfig = AiGeneratorState.getInstance()

    /**
     * Written only by subLauncher after the subscription screen returns. Other premium checks ask
     * PurchaseManager or PremiumState directly.
     */
    private var isPremium = false
    private var showWatermark = true

    /**
     * The decoded image from MediaPicker's folderPath, set by the Glide callback in setupUi. It
     * stays null until that load finishes, so a save attempted earlier reaches onSaveFailed.
     */
    private var originalBitmap: Bitmap? = null
    /**
     * The copy with the watermark drawn in the top-right corner. It is built only when the
     * watermark was not already removed at load time.
     */
    private var styledBitmap: Bitmap? = null
    /**
     * Set by showResult on each save. shareToApp does nothing while it is null, so sharing to an
     * app only works after a save has been started.
     */
    private var imageUrl: String? = null
    /**
     * Written by the save worker thread once the MediaStore insert succeeds. onShareClick reads it
     * to open the system chooser.
     */
    private var sharedUri: Uri? = null

    private lateinit var styleAdapter: ItemAdapter

    private var exitHomeDialog: ExitAppFragment? = null

    private val viewModel: AiGeneratorViewModel by viewModels()

    private val analytics = appConfig.getDelegate()

    /**
     * After InAppActivity returns, whatever its result code, premium status is read again, and the
     * purchase dialog is offered if the user is still not premium.
     */
    private val subLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

            isPremium = PurchaseManager.getInstance().isPremium()

            if (!isPremium) {
                showSubscriptionPopup()
            }
        }
    /**
     * Used by onStyleClick for styles whose trial is used up. Only a RESULT_OK return counts as
     * unlocked: the style use is tracked and the photo picker opens. Any other result falls back
     * to the purchase dialog.
     */
    private val vipLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                analytics?.trackUseStyle(style = MediaPicker.getInstance().selectedStyle.toString())
                openPickPhoto()
            } else {
                showSubscriptionPopup()
            }
        }

    /**
     * Built lazily on the first tap on the watermark, so showPositiveButton reflects premium
     * status at that moment and is not re-evaluated on later shows. The first callback removes the
     * watermark.
     */
    private val watermarkDialog: NativeAdDialog by lazy {
        NativeAdDialog(this,
            {
                removeWatermark()
            }, {}, showPositiveButton = PurchaseManager.getInstance()
                .isPremium(), showNegativeButton = true, adNativeId = ""
        )
    }

    /**
     * Rectangle of the watermark in the bitmap's own pixel coordinates, filled in by
     * drawWatermark. The touch handler compares taps against it after mapping them into the same
     * space.
     */
    private var watermarkBounds = RectF()

    // ================= CLICK LISTENERS =================

    private fun setupClickListeners() {

        // Each button delegates to a named handler. Some handlers chain others through
        // performClick, so changing a listener here can also change onCreateMoreClick.
        binding.buttonThree.setOnClickListener { onMenuClick() }
        binding.primaryButton.setOnClickListener { onPurchaseClick() }
        binding.buttonReGenerate.setOnClickListener { onReGenerateClick() }
        binding.gradientTwo.setOnClickListener { onSaveClick() }
        binding.imageEight.setOnClickListener { onInstagramClick() }
        binding.imageSeven.setOnClickListener { onFacebookClick() }
        binding.imageNine.setOnClickListener { onShareAnyClick() }
        binding.containerFive.setOnClickListener { onMoreStyleClick() }
        binding.imageTen.setOnClickListener { onCloseBannerClick() }
        binding.containerEight.setOnClickListener { onEmptyClick() }
        binding.containerSeven.setOnClickListener { onCreateMoreClick() }
        binding.secondaryButton.setOnClickListener { onBackHomeClick() }
        binding.imageSix.setOnClickListener { onDownloadClick() }
        binding.imageImage.setOnClickListener { onShareClick() }
        // throttleClick drops rapid repeat taps before the subscription screen opens. The
        // subscription is added to disposables so it ends with the activity.
        binding.icSub.clicks().throttleClick().subscribe {
            openSubscription("generate_result_screen_icon_sub")
            analytics?.logEventWithValue("iap_view", "source", "sub_result")
        }.addTo(disposables)
        binding.icSubDone.clicks().throttleClick().subscribe {
            openSubscription("generate_result_screen_icon_sub_done")
            analytics?.logEventWithValue("iap_view", "source", "sub_save_done")
        }.addTo(disposables)
        // Tapping the watermark area offers to remove it
        binding.shapeImageOne.setOnTouchListener { _, event ->

            if (event.action == MotionEvent.ACTION_DOWN) {

                // The ImageView's imageMatrix maps bitmap pixels to view pixels. Inverting it
                // turns the touch point into bitmap coordinates, the space watermarkBounds is
                // stored in.
                val matrix = Matrix(binding.shapeImageOne.imageMatrix)
                val inverse = Matrix()

                // invert returns false for a non-invertible matrix, for example a zero scale
                // before any image is set. The tap is then ignored.
                if (matrix.invert(inverse)) {

                    val point = floatArrayOf(event.x, event.y)
                    inverse.mapPoints(point)

                    // Example: on a 1000-pixel-wide bitmap with a 210×70 watermark, the bounds are
                    // (770, 20, 980, 90). A tap mapping to (800, 50) opens the dialog, while one
                    // mapping to (500, 50) does nothing.
                    if (watermarkBounds.contains(point[0], point[1])) {

                        if (!viewModel.isWatermarkRemoved()) {
                            watermarkDialog.show()
                        }
                    }
                }
            }
            // Returning true consumes every touch event on the image, including moves and
            // releases, so the view never receives click handling of its own.
            true
        }

        // Any close-screen event published on the shared bus finishes this activity as well.
        ScreenEventBus.getInstance().getCloseScreenObservable()
            .subscribe {
                finish()
            }.addTo(disposables)
    }

    // ================= SHARE =================

    private fun shareToApp(packageName: String = "") {
        // Without a URL recorded by showResult there is nothing to download, so the share request
        // is silently dropped.
        if (imageUrl == null) return
        // downloadAndShare blocks on Glide's future, so it must run off the main thread. Any
        // failure, including a missing target app or a failed download, ends in an error toast
        // posted to the UI thread.
        Thread {
            try {
                downloadAndShare(packageName)
            } catch (e: Exception) {
                runOnUiThread { showToast() }
            }
        }.start()
    }

    private fun downloadAndShare(packageName: String) {
        // submit().get() waits for Glide to fetch and decode the full-size bitmap on this worker
        // thread.
        val bitmap = Glide.with(this).asBitmap().load(imageUrl).submit().get()
        // From Android Q onward the image goes through a MediaStore insert, which needs no storage
        // permission. Older versions write a file and share it through a FileProvider, which needs
        // write permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            shareBitmapViaMediaStore(bitmap, packageName)
        } else {
            shareBitmapToApp(bitmap, packageName)
        }
    }

    private fun onInstagramClick() {
        shareToApp("com.instagram.android")
    }

    private fun onFacebookClick() {
        shareToApp("com.facebook.katana")
    }

    private fun onShareAnyClick() {
        // The empty default package name makes shareImage open the system chooser instead of
        // targeting one app.
        shareToApp()
    }

    private fun onMoreStyleClick() {
        // More styles may show the more-style interstitial before the full style list opens.
        analytics?.logSimpleEvent("ai_result_view_more_style")
        analytics?.trackViewMoreStyle()
        showSubscribePopup()
    }

    private fun onCloseBannerClick() {
        // Hides the overlay and records its dismissal in the view model, so the delayed reveal in
        // setupUi will not bring it back.
        binding.containerEight.visibility = View.GONE
        viewModel.dismissOverlay()
    }

    /**
     * An empty handler still makes the overlay clickable, so taps on it stop there and do not
     * reach the views beneath.
     */
    private fun onEmptyClick() {
    }

    private fun onCreateMoreClick() {
        analytics?.logSimpleEvent("ai_result_create_more")
        // Simulated clicks run two handlers in order: the first closes the overlay through
        // onCloseBannerClick, the second starts onPurchaseClick and its possible interstitial.
        binding.imageTen.performClick()
        binding.primaryButton.performClick()
    }

    private fun onBackHomeClick() {
        // openStylePicker already calls finish, so the second finish here repeats the same
        // request.
        openStylePicker()
        finish()
    }

    private fun onDownloadClick() {
        openPickStyle()
    }

    private fun onShareClick() {
        sharedUri?.let { shareUriChooser(it) }
    }

    private fun openStylePicker() {
        // Tells AllStyleActivity it was opened from the result screen before it is started.
        AllStyleActivity.setSource(OpenAllStyleEnum.AI_RESULT)
        val intent = Intent(this, AllStyleActivity::class.java)
        startActivity(intent)
        finish()

    }

    private fun openPickStyle() {
        val intent = Intent(this, PickStyleActivity::class.java)
        // NEW_TASK together with CLEAR_TASK removes every activity in the current task, leaving
        // the style picker as the only screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        startActivity(intent)
        finish()
    }

    private fun openSubscription(from: String) {

        // Premium users never see the subscription screen, so subLauncher's callback does not run
        // for them.
        if (PremiumState.getInstance().isPremium(this)) {
            return
        }

        val intent = Intent(this, InAppActivity::class.java)
        intent.putExtra("open_sub_from", from)
        subLauncher.launch(intent)
    }

    private fun openPickPhoto() {
        // Clears the previously picked image and folder path so the picker starts fresh for the
        // new style.
        MediaPicker.getInstance().folderPath = null
        MediaPicker.getInstance().selectedImage = null
        val style = viewModel.getSelectedStyle()
        // When the view model has no selected style, the activity still finishes without opening
        // the picker.
        if (style != null) {
            MediaPicker.getInstance().selectedStyle = style
            val intent = Intent(this, PickPhotoActivity::class.java)
            intent.putExtra("KEY_OPEN_FEATURE", "AI_Art")
            intent.putExtra("KEY_ID_CATEGORY", "trending")
            intent.putExtra("KEY_ID_STYLE", style.id)
            // CLEAR_TOP with SINGLE_TOP reuses a PickPhotoActivity already in the stack and drops
            // the screens above it, instead of stacking a second copy.
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
            startActivity(intent)
        }
        finish()
    }

    private fun showPopupFragment() {
        // Prevents a second show of the same fragment while it is already attached.
        if (exitHomeDialog?.isAdded == true) return
        exitHomeDialog?.show(supportFragmentManager, getShortClassName())
    }

    private fun showSubscriptionPopup() {
        PurchaseDialog(
            this,
            {
                // On purchase success the UI is refreshed, and the style list is redrawn so locked
                // items update. The isInitialized check covers a callback arriving before
                // setupRecyclerView has run.
                refreshUi()
                if (::styleAdapter.isInitialized) {
                    styleAdapter.refreshItems()
                }
            },
            {},
            {},
            "popup_sub_screen_result_select_style",
            { url -> openUrl(url) }
        ).show()
    }

    private fun showSubscribePopup() {

        val state = AiGeneratorState.getInstance()
        val editEnabled = state.isInterMoreStyleEnabled()

        // Each failed condition falls through to opening the style picker directly, so the user
        // always reaches it: with the ad disabled, offline, premium, no cached container, or a
        // container without an ad.
        if (!editEnabled || !isNetworkConnected() || PremiumState.getInstance()
                .isPremium(this)
        ) {
            openStylePicker()
            return
        }

        // The subject's current value is the preloaded ad container filled by loadInterstitialAd.
        // A missing value means nothing has been preloaded yet.
        val adSubject =
            InterstitialAds.instance.interResultMoreStyleSubject.value as AdContainer? ?: run {
                openStylePicker()
                return
            }

        val ad = adSubject.ad ?: run {
            openStylePicker()
            return
        }

        AdLoader.getInstance()
            .showInterstitial(this, ad, object : AdCallback() {
                // onNextAction is the point where the ad flow is finished, so navigation waits
                // until the interstitial is closed or skipped.
                override fun onNextAction() {
                    super.onNextAction()
                    openStylePicker()
                }
            }, true)
    }

    private fun showPurchasePopup() {

        val state = AiGeneratorState.getInstance()
        val interFull = state.isInterCreateMoreEnabled()

        // The same fallback chain as showSubscribePopup, but driven by the create-more flag and
        // subject.
        if (!interFull || !isNetworkConnected() || PremiumState.getInstance()
                .isPremium(this)
        ) {
            openStylePicker()
            return
        }

        val adSubject =
            InterstitialAds.instance.interResultCreateMoreSubject.value as AdContainer? ?: run {
                openStylePicker()
                return
            }

        val ad = adSubject.ad ?: run {
            openStylePicker()
            return
        }

        AdLoader.getInstance()
            .showInterstitial(this, ad, object : AdCallback() {
                override fun onNextAction() {
                    super.onNextAction()
                    openStylePicker()
                }
            }, true)
    }

    private fun loadAdsNative() {

        val state = AiGeneratorState.getInstance()
        // Despite its name, this method requests an interstitial for the create-more slot, using
        // the create-more ID and flag.
        val interstitialId = state.getInterCreateMoreId()
        val adEnabled = state.isInterCreateMoreEnabled()

        if (!adEnabled || !isNetworkConnected() || PremiumState.getInstance()
                .isPremium(this)
        ) {
            return
        }

        // The loader's return value is wrapped in an AdContainer and handed to InterstitialAds,
        // which holds it for showPurchasePopup to read later.
        val container = AdLoader.getInstance().loadInterstitial(this, interstitialId)

        InterstitialAds.instance.requestCreateMoreAd(AdContainer(container))
    }

    private fun loadInterstitialAd() {

        val state = AiGeneratorState.getInstance()
        val interstitialId = state.getInterMoreStyleId()
        val adEnabled = state.isInterMoreStyleEnabled()

        if (!adEnabled || !isNetworkConnected() || PremiumState.getInstance()
                .isPremium(this)
        ) {
            return
        }

        // Preloads the interstitial that showSubscribePopup reads from the more-style subject.
        val container = AdLoader.getInstance().loadInterstitial(this, interstitialId)

        InterstitialAds.instance.requestMoreStyleAd(AdContainer(container))
    }

    private fun loadRewardAd() {

        val state = AiGeneratorState.getInstance()
        // Despite its name, this method requests an interstitial with the pick-style ID into the
        // pick-style slot.
        val interstitialId = state.getInterPickStyleId()
        val adEnabled = state.isInterPickStyleEnabled()

        if (!adEnabled || !isNetworkConnected() || PremiumState.getInstance()
                .isPremium(this)
        ) {
            return
        }

        val container = AdLoader.getInstance().loadInterstitial(this, interstitialId)

        InterstitialAds.instance.requestPickStyleAd(AdContainer(container))
    }

    private fun loadNativeExitAd() {

        // Skips loading when a native exit ad is already cached in the shared state, is disabled
        // by config, or the user is premium.
        if (appConfig.getNativeAdExit() != null) return
        if (!appConfig.isNativeExitEnabled()) return
        if (PurchaseManager.getInstance().isPremium()) return

        val key = appConfig.getNativeExitId()
        Log.d(getShortClassName(), "initAdsNativeExit-ExitHome: load starting..")
        AdLoader.getInstance()
            .loadNativeAd(
                this,
                key,
                R.layout.layout_native_exit_home,
                object : AdCallback() {

                    override fun onAdClicked() {
                        super.onAdClicked()
                        // Clicking the exit ad clears the showWatermark flag on this activity.
                        showWatermark = false
                    }

                    override fun onNativeAdLoaded(nativeAd: NativeAdDialogHolder) {
                        super.onNativeAdLoaded(nativeAd)
                        Log.d(getShortClassName(), "onNativeAdLoaded-ExitHome: load ads success")
                        // The loaded ad and its SUCCESS state are stored in the shared
                        // AiGeneratorState, where other screens can pick them up through its state
                        // holder.
                        appConfig.setNativeAdExit(nativeAd)
                        appConfig.getNativeAdExitState().value = AiGeneratorState.LoadState.SUCCESS
                    }

                    override fun onAdFailedToLoad(error: AdError?) {
                        super.onAdFailedToLoad(error)
                        Log.d(getShortClassName(), "onNativeAdLoaded-ExitHome: load ads failed")
                        // On failure the cached ad is cleared and FAIL is published, so the early
                        // return at the top of this method does not block a later retry.
                        appConfig.setNativeAdExit(null)
                        appConfig.getNativeAdExitState().value = AiGeneratorState.LoadState.FAIL
                    }
                })
    }

    private fun loadAds() {
        loadNativeExitAd()
        loadBanner()
    }

    private fun loadBanner() {
        val state = AiGeneratorState.getInstance()

        // Premium users and a disabled banner flag both collapse the banner frame. No request is
        // made in either case.
        if (PurchaseManager.getInstance().isPremium() || !state.isBannerEnabled()) {
            binding.frBanner.visibility = View.GONE
            return
        }
        DataCollector.getInstance().loadBanner(
            this,
            state.bannerId.orEmpty(),
            "bottom",
            object : AdSubject() {
                override fun onAdClicked() {
                    analytics?.logSimpleEvent("ai_result_banner_ad_click")
                    super.onAdClicked()
                }
            }
        )
    }

    private fun hideBanner() {
        binding.frBanner.visibility = View.GONE
        try {
            // If the container is missing, findViewById yields null and the resulting exception is
            // caught below, so hiding never crashes the screen.
            val adBannerContainer = findViewById<FrameLayout>(R.id.adViewContainer)
            if (adBannerContainer.childCount > 0) {
                for (i in 0 until adBannerContainer.childCount) {
                    val child = adBannerContainer.getChildAt(i)
                    // Only AdView children are destroyed, which releases the banner's resources.
                    // Other children are left in place.
                    if (child is AdView) {
                        child.destroy()
                        child.visibility = View.GONE
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun setupRecyclerView() {
        styleAdapter = ItemAdapter(this).apply {
            setOnItemClickListener { position: Int ->
                onStyleClick(position)
            }
        }
        // Two spans with horizontal orientation give two rows that scroll sideways.
        val layoutManager = GridLayoutManager(this, 2)
        layoutManager.orientation = GridLayoutManager.HORIZONTAL
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = styleAdapter
    }

    private fun onStyleClick(position: Int) {
        analytics?.logSimpleEvent("ai_result_style_click")
        val item = viewModel.getStyle(position)
        // A style with trial times whose trial is exhausted takes the paid path. Every other
        // style, including a null item, goes through ActionHelper.runAction.
        if (item != null && item.hasTrialTimes && viewModel.getStyle(position)?.isTrialExhausted == true) {
            viewModel.selectStyle(position)
            // Non-premium users are sent to the subscription screen with buy_sub set. vipLauncher
            // opens the picker only if that returns RESULT_OK.
            if (!PurchaseManager.getInstance().isPremium()) {
                val intent = Intent(this, InAppActivity::class.java)
                intent.putExtra("open_sub_from", "generate_result_screen_style_vip")
                intent.putExtra("buy_sub", true)
                vipLauncher.launch(intent)
            } else {
                openPickPhoto()
            }
        } else {
            ActionHelper.runAction(this) {
                viewModel.selectStyle(position)
                analytics?.trackUseStyle(style = MediaPicker.getInstance().selectedStyle.toString())
                openPickPhoto()
            }
        }
    }

    private fun hasStoragePermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun observeViewModel() {
        // Both callbacks are registered before loadStyles so the first result already has a
        // listener. styleAdapter must exist by now, which onCreate ensures by calling setupUi
        // first.
        viewModel.setOnStylesLoaded { styles ->
            styleAdapter.setItems(styles)
        }

        viewModel.setOnRefresh {
            styleAdapter.refreshItems()
        }

        viewModel.loadStyles()
    }

    private fun setupUi() {
        analytics?.trackResultView()

        // After 4000 ms the overlay appears, unless the user has already dismissed it. The check
        // runs when the timer fires, not when it is posted.
        Handler(mainLooper).postDelayed({
            if (!viewModel.isOverlayDismissed()) {
                binding.containerEight.visibility = View.VISIBLE
            }
        }, 4000)

        setupBackgroundBlur()

        MediaPicker.getInstance().folderPath?.let { url ->
            Glide.with(this).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap>?
                ) {
                    originalBitmap = resource
                    if (viewModel.isWatermarkRemoved()) {
                        binding.shapeImageOne.setImageBitmap(originalBitmap)
                        binding.shapeImageTwo.setImageBitmap(originalBitmap)
                    } else {
                        styledBitmap = createWatermarkedBitmap(resource)
                        binding.shapeImageOne.setImageBitmap(styledBitmap)
                        binding.shapeImageTwo.setImageBitmap(styledBitmap)
                    }
                }

                // No cleanup is done here, so the views keep the last bitmap even if Glide clears
                // the request.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        }

        setupRecyclerView()

        val selectedStyle = MediaPicker.getInstance().selectedStyle
        Log.i(
            getShortClassName(),
            "setupUI: selected style info : styleId: ${selectedStyle?.id}, styleName: ${selectedStyle?.name}, isFree: ${selectedStyle?.isUnlimited}"
        )
        // With no selected style the title is left unchanged and nothing is added to the
        // recent-style list.
        selectedStyle?.let { style ->
            binding.textSix.text = style.name
            StyleRepository.getInstance().addRecentStyle(this, style.id)
        }

        binding.icSubDone.visibility = if (!PurchaseManager.getInstance().isPremium()) {
            View.VISIBLE
        } else View.GONE

        // The exit dialog's confirm action clears the task and opens the style picker.
        exitHomeDialog = ExitAppFragment(
            this, { openPickStyle() }, {}, ExitAppDialogStyle.EXIT_HOME
        )

        // Back restores the style the screen started with into MediaPicker before finishing, so
        // selections made here do not carry over.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                MediaPicker.getInstance().selectedStyle = viewModel.getOriginalStyle()
                analytics?.trackBack()
                finish()
            }
        })
    }

    private fun setupBackgroundBlur() {

        val rootView = window.decorView
        val background = rootView.background

        // The blur view renders a blurred copy of containerEight at radius 16, with the window
        // background as the clear colour for each frame.
        binding.blurView.setupWith(
            binding.containerEight,
            RenderScriptBlur(this)
        )
            .setFrameClearDrawable(background)
            .setBlurRadius(16f)

        // Clipping to the background outline keeps the blur inside the view's background shape.
        binding.blurView.outlineProvider = ViewOutlineProvider.BACKGROUND
        binding.blurView.clipToOutline = true
    }

    private fun setupButtons() {

        binding.primaryButton.background = getDrawable(R.drawable.bg_gradient_button_orange)

        // Whether the top icon shows, and which drawable it uses, both come from
        // AiGeneratorState's config.
        binding.imageFour.visibility =
            if (appConfig.isTopIconVisible()) View.VISIBLE else View.GONE

        binding.imageFour.setImageDrawable(
            resources.getDrawable(appConfig.getTopIconRes(), null)
        )

        if (appConfig.isResultSubEnabled()) {
            PurchaseManager.getInstance().isPremium()
        }
    }

    private fun onMenuClick() {
        showPopupFragment()
    }

    private fun onReGenerateClick() {
        analytics?.logSimpleEvent("ai_result_re_gen")
        analytics?.trackReGenerate()

        // Without a folder name nothing is reopened. The activity still finishes either way.
        MediaPicker.getInstance().folderName?.let {
            BeautyFullEntry.faceService.openFeature(
                this,
                it,
                AiFeature.AI_ART,
                true,
                "Trending",
                MediaPicker.getInstance().selectedStyle?.id ?: "Trending"
            )
        }

        finish()
    }

    private fun onSaveClick() {
        // The watermarked version is saved while the watermark is present, and the original once
        // it has been removed.
        saveImage(!viewModel.isWatermarkRemoved())
    }

    private fun onPurchaseClick() {
        analytics?.trackGenerateMore()
        showPurchasePopup()
    }

    private fun refreshUi() {
        val isPremium = PurchaseManager.getInstance().isPremium()
        // Non-premium users leave the screen untouched. Premium users get the unwatermarked
        // original in the main image, no subscription icons and no banner.
        if (isPremium) {
            binding.icSub.visibility = View.GONE
            binding.icSubDone.visibility = View.GONE
            binding.shapeImageOne.setImageBitmap(originalBitmap)
            hideBanner()
            styleAdapter.refreshItems()
        }
    }

    // ================= IMAGE SAVE/SHARE =================

    private fun createImageValues(): ContentValues {
        val values = ContentValues()
        // Raw MediaStore column names are used here: date_added holds seconds, hence the division
        // by 1000, while datetaken holds milliseconds.
        values.put("mime_type", "image/png")
        values.put("date_added", System.currentTimeMillis() / 1000L)
        values.put("datetaken", System.currentTimeMillis())
        return values
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun shareBitmapViaMediaStore(bitmap: Bitmap, packageName: String) {

        // Inserted under DCIM with the fixed display name AIImageShare. A null result, meaning the
        // insert failed, makes the share stop silently.
        val uri = insertImageToMediaStore(
            this, bitmap, Bitmap.CompressFormat.PNG, "image/png", "AIImageShare"
        )

        if (uri != null) {
            shareImage(packageName, uri)
        }
    }

    private fun insertImageToMediaStore(
        context: Context, bitmap: Bitmap, format: Bitmap.CompressFormat, mimeType: String, title: String
    ): Uri? {

        val values = ContentValues()

        values.put(MediaStore.Images.Media.DISPLAY_NAME, title)
        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType)
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM)

        val resolver = context.contentResolver
        val uri =
            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null

        try {
            resolver.openOutputStream(uri)?.use { out ->
                bitmap.compress(format, 95, out)
            }
            return uri
        } catch (e: IOException) {
            // On a write error the half-created row is deleted before rethrowing, so no empty
            // entry is left in the gallery.
            resolver.delete(uri, null, null)
            throw e
        }
    }

    private fun shareImage(packageName: String, uri: Uri) {

        if (packageName.isEmpty()) {
            shareUriChooser(uri)
            return
        }

        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, uri)
        }

        // The targeted intent is sent only if the app is installed. Otherwise an error toast is
        // posted, through runOnUiThread because this runs on the share thread.
        if (isPackageInstalled(packageName)) {
            intent.setPackage(packageName)
            startActivity(intent)
        } else {
            runOnUiThread { showToast() }
        }
    }

    private fun saveBitmapToStorage(bitmap: Bitmap, context: Context, albumName: String): Uri? {

        var uri: Uri? = null

        // Before Q the file is written straight to external storage, which requires the runtime
        // write permission. Without it, a permission request is made and null is returned, so the
        // save is not reported as a success.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

            if (hasStoragePermission()) {

                val dir = File(
                    Environment.getExternalStorageDirectory().toString() + File.separator + albumName
                )

                if (!dir.exists()) dir.mkdirs()

                // The file name is the current time in milliseconds, so two saves only collide
                // when they land in the same millisecond.
                val name = System.currentTimeMillis().toString() + ".png"

                val file = File(dir, name)

                writeBitmap(bitmap, FileOutputStream(file))

                val values = createImageValues()

                // Before Q the MediaStore row points at the file through the _data column, which
                // links the written file into the gallery.
                values.put("_data", file.absolutePath)

                uri =
                    context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

            } else {
                requestStoragePermission()
            }


        } else {

            val values = createImageValues()
            // On Q and later the image goes under Pictures/<albumName>. IS_PENDING hides the entry
            // from other apps until the write completes.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/$albumName")
            values.put(MediaStore.Images.Media.IS_PENDING, true)

            uri = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
            )

            uri?.let {
                try {
                    writeBitmap(bitmap, context.contentResolver.openOutputStream(it) ?: throw IOException("Could not open output stream for $it"))
                } catch (e: Exception) {
                    // If writing fails, the pending row is removed and the error is rethrown, so
                    // saveImageWorker reports a failure.
                    context.contentResolver.delete(it, null, null)
                    throw e
                }
                // Clearing IS_PENDING publishes the finished image. The update reuses the full
                // values set, including the path and dates.
                values.put(MediaStore.Images.Media.IS_PENDING, false)
                context.contentResolver.update(it, values, null, null)
            }
        }

        return uri
    }

    private fun requestStoragePermission() {
        ActivityCompat.requestPermissions(
            this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), storageRequestCode
        )
    }

    /**
     * A null stream is a no-op. Write errors are logged and rethrown.
     */
    private fun writeBitmap(bitmap: Bitmap, stream: OutputStream?) {
        try {
            if (stream == null) return
            val written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.close()
            if (!written) throw IOException("compress failed")
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    private fun saveImage(isStyledVersion: Boolean) {

        val bundle = Bundle()

        // Both keys are filled from the original style's name, falling back to none when there is
        // no original style.
        bundle.putString("style", viewModel.getOriginalStyle()?.name ?: "none")
        bundle.putString("original_style", viewModel.getOriginalStyle()?.name ?: "none")
        bundle.putString("image_input", "Yes")

        analytics?.logEventWithBundle("ai_result_save", bundle)
        analytics?.trackSave()

        // The done-state subscription icon is shown to non-premium users only.
        if (PurchaseManager.getInstance().isPremium()) {
            binding.icSubDone.visibility = View.GONE
        } else {
            binding.icSubDone.visibility = View.VISIBLE
        }
        showResult(isStyledVersion)

        // containerTwo is made visible as soon as the save starts, not after it succeeds.
        binding.containerTwo.visibility = View.VISIBLE
    }

    // ================= UTIL =================

    private fun isPackageInstalled(packageName: String): Boolean {
        return try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun showToast() {
        Toast.makeText(applicationContext, R.string.m_error, Toast.LENGTH_LONG).show()
    }

    // ================= RESULT =================

    private fun showResult(isStyledVersion: Boolean) {

        // With no image path set, the save is skipped entirely and imageUrl keeps its previous
        // value.
        val url = MediaPicker.getInstance().folderPath ?: return

        imageUrl = url

        // The save runs on a worker thread on every call. The toast and tracking run only after
        // it has finished with a saved uri.
        Thread { saveImageWorker(isStyledVersion, this@AIGeneratorResultActivity) }.start()
    }

    private fun onSaveSucceeded(isStyledVersion: Boolean) {
        if (!successShown) {

            // The second view is switched to the version that was just saved, watermarked or not.
            binding.shapeImageTwo.setImageBitmap(if (isStyledVersion) styledBitmap else originalBitmap)

            AiGeneratorState.getInstance().getDelegate()?.trackSaveSuccess()

            analytics?.logSaveStatusResult("success")

            Toast.makeText(this, R.string.sr_save_success, Toast.LENGTH_LONG).show()

            successShown = true
        }
    }

    private fun saveImageWorker(
        isStyledVersion: Boolean, activity: AIGeneratorResultActivity
    ) {
        // The bitmap is chosen on the worker thread from the activity's fields. If it is still
        // null, the !! below throws and the catch reports a failure.
        val resource = if (isStyledVersion) activity.styledBitmap else activity.originalBitmap

        try {
            // sharedUri is set only when the save returns a URI. A null result, for example a
            // pending permission request, triggers neither success nor failure.
            sharedUri = saveBitmapToStorage(resource!!, activity, "AI")
            if (sharedUri != null) runOnUiThread { onSaveSucceeded(isStyledVersion) }
        } catch (e: Exception) {
            runOnUiThread { onSaveFailed() }
        }
    }

    private fun shareUriChooser(uri: Uri) {
        // The system chooser lets the user pick any app that accepts an image stream.
        val share = Intent()
        share.action = Intent.ACTION_SEND
        share.putExtra(Intent.EXTRA_STREAM, uri)
        share.type = "image/*"
        startActivity(Intent.createChooser(share, "Share"))
    }

    // ================= WATERMARK =================

    private fun removeWatermark() {
        // The removal is recorded in the view model first, so later image loads and saves use the
        // original. Both views then switch to the unwatermarked bitmap.
        viewModel.setWatermarkRemoved(true)
        binding.shapeImageOne.setImageBitmap(originalBitmap)
        binding.shapeImageTwo.setImageBitmap(originalBitmap)
        binding.shapeImageOne.invalidate()
        binding.shapeImageTwo.invalidate()
    }


    private fun createWatermarkedBitmap(bitmap: Bitmap): Bitmap {
        val watermark = BitmapFactory.decodeResource(resources, R.drawable.watermark)
        // The watermark is scaled to 21% of the image width, keeping its aspect ratio. For
        // example, a 1000-pixel-wide image gives 210; a 420×140 watermark has sf = 2.0 and becomes
        // 210×70.
        val multiplication = bitmap.width * 0.21
        val sf = watermark.width / multiplication
        val newHeight = (watermark.height / sf).toInt()
        val newWidth = multiplication.toInt()
        // Scaling without filtering gives a nearest-neighbour resize.
        val scaledWatermark = Bitmap.createScaledBitmap(watermark, newWidth, newHeight, false)
        return drawWatermark(bitmap, scaledWatermark)
    }

    private fun drawWatermark(
        inputBitmap: Bitmap, watermark: Bitmap
    ): Bitmap {
        val width = inputBitmap.width
        val height = inputBitmap.height
        // A new ARGB_8888 bitmap of the input's size receives the copy, so the input bitmap is
        // left unchanged.
        val outputBitmap =
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
        val canvas = Canvas(outputBitmap)
        canvas.drawBitmap(inputBitmap, 0f, 0f, paint)
        val margin = 20f
        // The matrix starts as identity, so mapRect leaves dstRect equal to the watermark's own
        // size and the translation alone sets its position.
        val matrix = Matrix()
        val dstRect = RectF(
            0f, 0f, watermark.width.toFloat(), watermark.height.toFloat()
        )
        matrix.mapRect(dstRect)
        // The watermark sits in the top-right corner with a 20-pixel margin. For a 1000-pixel-wide
        // image and a 210-pixel watermark, left is 770 and top is 20.
        val left = width - watermark.width - margin
        val top = margin
        // These bounds are recorded in output-bitmap pixels, matching the inverse-imageMatrix
        // mapping in the touch handler.
        watermarkBounds.set(
            left, top, left + watermark.width, top + watermark.height
        )

        matrix.postTranslate(
            width - dstRect.width() - margin, margin
        )
        canvas.drawBitmap(watermark, matrix, paint)
        return outputBitmap
    }


    private fun onSaveFailed() {
        analytics?.logSaveStatusResult("fail")

        // This message is a literal string rather than a string resource.
        Toast.makeText(this, "save image failed, please try again later", Toast.LENGTH_SHORT).show()
    }

    private fun shareBitmapToApp(bitmap: Bitmap, packageName: String) {
        // A null URI, for example while the permission is still being asked for, ends the share
        // without any message.
        val uri = getShareUri(bitmap) ?: return
        shareImage(packageName, uri)
    }

    private fun getShareUri(bitmap: Bitmap): Uri? {

        // The permission check here uses request code 1 rather than storageRequestCode, so its
        // result is forwarded to super in onRequestPermissionsResult. The share is not retried
        // after the user grants access.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                1
            )
            return null
        }

        // A file that was not actually written makes the method return null instead of building a
        // URI.
        val file: File = BitmapExporter.saveToSharedFile(bitmap)

        if (!file.exists()) return null

        // The authority is this app's own package name plus .provider, so a matching FileProvider
        // must be declared for that authority.
        return FileProvider.getUriForFile(this, "$packageName.provider", file)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Turns off the ad manager's app-resume handling before this screen builds its UI.
        AdManager.getInstance().disableAppResume()

        binding = DetailScreenBinding.inflate(layoutInflater)

        // footerContainer serves as the root view of the inflated layout.
        setContentView(binding.footerContainer)

        setupButtons()
        // setupUi must run before observeViewModel because it creates styleAdapter, which the
        // view-model callbacks write into.
        setupUi()
        setupClickListeners()
        observeViewModel()
        // Ad subjects are observed before loadAds, so empty slots emitted right away trigger the
        // interstitial preloads.
        observeAdSubjects()
        loadAds()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // The storage request is consumed here without calling super, while every other request
        // code goes to the default handling.
        if (requestCode == storageRequestCode) {
            if (grantResults.isNotEmpty()) {
                grantResults[0]
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume picks up a purchase made on another screen.
        refreshUi()
        ActionHelper.onResume(this)
    }

    private val storageRequestCode = 1001

    private fun observeAdSubjects() {

        val ads = InterstitialAds.instance

        // Each emission whose container holds no ad starts a new preload for that slot, so a
        // consumed or missing ad is requested again.
        ads.interResultCreateMoreSubject.subscribe {
            if (it.ad == null) loadAdsNative()
        }.addTo(disposables)

        ads.interResultPickStyleSubject.subscribe {
            if (it.ad == null) loadRewardAd()
        }.addTo(disposables)

        ads.interResultMoreStyleSubject.subscribe {
            if (it.ad == null) loadInterstitialAd()
        }.addTo(disposables)
    }
}
