/*
 * Runs the try-on editing screen. It reads an EditFittingArg from the launch intent, hands it to a
 * FittingViewModel, and draws the view model's single state flow through several lifecycle-bound
 * collectors; each one maps one field and reacts only when that field changes. A loaded path
 * yields a bitmap that is written back into state, and the bitmap collectors then push it into
 * fittingView. User actions pass through one debounced click handler, usually a confirm dialog,
 * and then a view model call such as generate, saveImage or shareImage, with generation possibly
 * gated behind a reward ad. The selection index and click timestamp are shared by the click,
 * selection and status handlers.
 */
package com.elrino.beauty_full.common.fitting.ui.edit

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.elrino.beauty_full.common.fitting.ui.photo.VslPickPhotoActivity
import adrequest.ResultHelper
import K3.AdManager
import app.analytics10.Analytics
import app.analytics10.EventTimer
import ads.banner2.BannerAd
import app.base6.BaseActivity
import zenveren.EditFittingArg
import zenveren.FittingViewModel
import zenveren.GenerateStatus as GenerateState
import vsl.adapter.CategoryAdapter
import config.AppConfig
import app.databinding.FittingScreenBinding
import app.fitting.FittingViewModelModule
import dialog.ConfirmDialog
import dialog.ConfirmDialogAction
import app.ui.util2.sendEmail
import app.model2.PhotoAction
import pickphoto.PickPhotoArg
import app.beauty2.ColorIds
import app.beauty2.LayoutIds
import app.beauty2.StringRes
import fitting.sdk.FittingSdk
import ui.style.StyleAdapter
import app.style.StyleCategory
import app.camera.PhotoPermissions
import app.util2.showAndAutoHide
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import java.lang.ref.WeakReference

/**
 * The activity is its own click listener, so every button registered in onAfterContent goes
 * through the same debounced onClick.
 */
class VslEditFittingsActivity : BaseActivity<FittingScreenBinding>(), View.OnClickListener {

    override val layoutId: Int get() = LayoutIds.activity_vsl_edit_fittings

    override fun getThemeId(): Int = ColorIds.status_bar

    /**
     * The view model comes from the factory that FittingViewModelModule supplies and is scoped to
     * this activity.
     */
    private val viewModel: FittingViewModel by viewModels {
        FittingViewModelModule.getFittingViewModelFactory()
    }

    private val styleAdapter by lazy { CategoryAdapter() }
    /**
     * Lazy, so createBannerAds first runs when onCreate reads this; a null result means the banner
     * container stays hidden.
     */
    private val bannerAds by lazy { createBannerAds() }
    private val toolsAdapter by lazy { StyleAdapter() }
    /**
     * Null when the intent carries no extras under KEY_EDIT_FITTING_ARG; it is passed to
     * initialize as it is.
     */
    private val editArg: EditFittingArg? by lazy { intent.extras?.getParcelable(KEY_EDIT_FITTING_ARG) }
    /**
     * Adapter index of the style the user last picked; NO_POSITION (-1) means no style is picked,
     * and updateTitleColor reads it to colour the "original" label.
     */
    private var selectedPosition = RecyclerView.NO_POSITION
    /**
     * Wall-clock milliseconds of the last click that onClick accepted.
     */
    private var lastClickTime = 0L

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the
     * Activity Result API requires. A cancelled pick or a missing path leaves state alone.
     */
    private val pickPhotoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val path = result.data?.getStringExtra(PATH_IMAGE_ORIGIN)
                if (path != null) {
                    // A new origin path re-runs generation with the currently selected style; with
                    // no style selected only the photo changes.
                    viewModel.changePath(path)
                    viewModel.getSelectedStyle()?.let { style ->
                        viewModel.generate(this, style)
                    }
                }
            }
        }

    override fun onAfterContent() {
        observeStyleSelection()
        setupTabs()
        // Runs only while no reward is pending, so one report is sent per result until a Success
        // status clears the flag.
        binding.fittingView.onReportIconClick = {
            if (!viewModel.isRewardPending()) {
                // App-resume ads are turned off before the mail app opens, so coming back does not
                // show one.
                AdManager.getInstance().disableAppResume()
                val email = GlobalContext.get().get<AppConfig>().getSupportEmail()
                val pathOrigin = viewModel.state.value.pathImageOrigin
                sendEmail(
                    email,
                    pathOrigin,
                    GlobalContext.get().get<AppConfig>().getAppName() + " - Fitting|" + viewModel.getSelectedStyle()?.name,
                    GlobalContext.get().get<AppConfig>().getFileProviderAuthority()
                )

                // Marking the reward pending lets onStart show the reward toast when the user
                // returns from the mail app.
                viewModel.setRewardPending(true)
                binding.fittingView.apply {
                    setReportIconAlphaReduce(true)
                    setIconReportAlpha()
                }
            }
        }

        binding.btnReset.setOnClickListener(this)
        binding.btnChangePhoto.setOnClickListener(this)
        binding.imgBack.setOnClickListener(this)
        binding.btnDownload.setOnClickListener(this)
        binding.imgClose.setOnClickListener(this)
        binding.txtWatermark.setOnClickListener(this)
        binding.btnShare.setOnClickListener(this)

        // This callback takes over the default back behaviour, so a back press hands the origin
        // and result paths to FittingSdk.onGenerated instead of simply finishing.
        onBackPressedDispatcher.addCallback {
            FittingSdk.onGenerated(
                this@VslEditFittingsActivity, viewModel.state.value.pathImageOrigin, viewModel.state.value.pathAfterApply
            )
        }
    }

    override fun onPrepare() {
        super.onPrepare()
        viewModel.loadRewardAd(WeakReference(this))
        observeStyles()
        renderState()
        renderPathImageOrigin()
        observePreviewState()
        updateOriginalBitmap()
        updateResultBitmap()
    }

    override fun onClick(v: View?) {
        // Ignore taps that come within 500 ms of the previous one
        if (System.currentTimeMillis() - lastClickTime < 500) return
        // Only accepted clicks move the timestamp: with a click at 1000 ms, one at 1400 ms is
        // dropped (400 < 500) and one at 1600 ms goes through.
        lastClickTime = System.currentTimeMillis()

        when (v?.id) {
            binding.imgBack.id -> {
                // The SDK is stopped first, and the dispatched back press then reaches the
                // callback above, which calls FittingSdk.onGenerated.
                FittingSdk.stop()
                onBackPressedDispatcher.onBackPressed()
            }

            binding.btnChangePhoto.id -> {
                // The picked photo comes back through pickPhotoLauncher only if the user confirms.
                showConfirmDialog(
                    ConfirmDialogAction.ChangePhoto,
                    onConfirm = {
                        pickPhotoLauncher.launch(
                            VslPickPhotoActivity.newIntent(this, PickPhotoArg(PhotoAction.PickPhotoAction))
                        )
                    })
            }

            binding.imgClose.id -> removeWatermark()

            binding.btnDownload.id -> {
                // The timer starts before the dialog opens, so time_to_action in saveAndFinish
                // includes the time spent deciding.
                EventTimer.instance.markStart("download")
                showConfirmDialog(ConfirmDialogAction.DownloadNow, onConfirm = { saveAndFinish() })
            }

            binding.txtWatermark.id -> removeWatermark()

            binding.btnReset.id -> {
                resetFitting()
            }

            binding.btnShare.id -> {
                val categoryName = viewModel.getSelectedCategoryName()
                // The category name may be null here, while a missing style name becomes an empty
                // string.
                val styleName = viewModel.getSelectedStyle()?.name ?: ""
                viewModel.shareImage(this, categoryName, styleName)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The banner is requested only when createBannerAds produced an ad; otherwise the
        // container is hidden so it takes no space.
        if (bannerAds != null) {
            binding.flBannerAds.isVisible = true

            bannerAds?.setBannerContainer(binding.flBannerAds)
            bannerAds?.requestAds(ResultHelper.AdConfig.create())
        } else {
            binding.flBannerAds.isVisible = false
        }

        // The view model is initialised after the banner setup, with the possibly null launch
        // argument.
        viewModel.initialize(editArg)
    }

    override fun onStart() {
        super.onStart()
        // Pending is set by the report handler and earned by this block, so the toast appears once
        // per report; the Success status clears both flags.
        if (viewModel.isRewardPending() && !viewModel.isRewardEarned()) {
            val message = getString(StringRes.vsl_txt_reward_message)
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            viewModel.setRewardEarned(true)
        }
    }

    override fun onReady() {
        // The list gets its adapter here, while items arrive later from observeStyles or a tab
        // click.
        setupRecyclerView()

        binding.txtWatermark.apply {
            text = "Fitting"
        }
    }

    private fun observePreviewState() {
        // Each distinct result path is decoded into a bitmap and stored in state, where
        // updateResultBitmap picks it up.
        viewModel.state.flowWithLifecycle(lifecycle)
            .map { it.pathAfterApply }
            .distinctUntilChanged()
            .onEach { path ->
                viewModel.loadBitmap(this@VslEditFittingsActivity, path) { bitmap ->
                    viewModel.setResultBitmap(bitmap)
                }
            }
            .launchIn(lifecycleScope)
    }

    private fun updateOriginalBitmap() {
        // Null bitmaps are dropped, so the view keeps its last origin image until a new one is
        // decoded.
        viewModel.state.flowWithLifecycle(lifecycle)
            .map { it.bitmapOrigin }
            .filterNotNull()
            .distinctUntilChanged()
            .onEach { bitmap ->
                binding.fittingView.setBitmapOrigin(bitmap)
            }
            .launchIn(lifecycleScope)
    }

    private fun updateResultBitmap() {
        // Because nulls are filtered, resetFitting's setResultBitmap(null) does not reach
        // fittingView; only a new non-null bitmap replaces the shown result.
        viewModel.state.flowWithLifecycle(lifecycle)
            .map { it.bitmapResult }
            .filterNotNull()
            .distinctUntilChanged()
            .onEach { bitmap ->
                binding.fittingView.setBitmapResult(bitmap)
            }
            .launchIn(lifecycleScope)
    }

    private fun removeWatermark() {
        // The watermark is hidden only after the user confirms the dialog.
        showConfirmDialog(
            ConfirmDialogAction.RemoveWatermark,
            onConfirm = {
                showWatermarkRemoved()
            })
    }

    private fun renderState() {
        // Collection runs from CREATED instead of the default STARTED, so status changes are still
        // applied while the activity is stopped, for example behind a reward ad or the mail app.
        viewModel.state.flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
            .map { it.status }
            .distinctUntilChanged()
            .onEach { state ->
                when (state) {
                    is GenerateState.Loading -> {
                        setLoadingVisible(true)
                        // setControlsEnabled inverts its argument, so true here disables the
                        // controls while a result is being generated.
                        setControlsEnabled(true)
                    }

                    is GenerateState.Success<*> -> {
                        binding.fittingView.setIconReportAlpha(1f)
                        binding.fittingView.setEnableCompare(true)
                        binding.fittingView.setEnableReport(true)
                        binding.fittingView.setReportIconAlphaReduce(false)

                        // Clearing both reward flags lets the user send a fresh report for the new
                        // result.
                        viewModel.setRewardPending(false)
                        viewModel.setRewardEarned(false)
                        setLoadingVisible(false)
                        setControlsEnabled(false)
                        // The adapter highlights the position saved when the style was tapped, now
                        // that its result exists.
                        toolsAdapter.setSelectedPosition(selectedPosition)
                        updateTitleColor()
                        viewModel.showRewardAdIfNeeded(WeakReference(this@VslEditFittingsActivity))
                    }

                    is GenerateState.Error -> {
                        setLoadingVisible(false)
                        setControlsEnabled(false)
                        // Without storage permission only the failure label is shown; the limit
                        // check and the selection reset below are skipped by the early return.
                        val hasPermission = PhotoPermissions(this@VslEditFittingsActivity).hasStoragePermission()
                        if (!hasPermission) {
                            binding.txtTitleFailed.showAndAutoHide()
                            return@onEach
                        }
                        // Once the view model reports the limit reached, a retry/cancel dialog
                        // appears; before that each failure is counted and only the label shows.
                        if (viewModel.checkGenerateLimit()) {
                            showServerError()
                        } else {
                            viewModel.incrementGenerateCount()
                            binding.txtTitleFailed.showAndAutoHide()
                        }

                        // When the path is unchanged, the selection is cleared so no style stays
                        // highlighted for a result that was never produced.
                        if (viewModel.isSamePath()) {
                            selectedPosition = RecyclerView.NO_POSITION
                            toolsAdapter.setSelectedPosition(selectedPosition)
                            updateTitleColor()
                        }
                    }

                    else -> {
                        setLoadingVisible(false)
                        setControlsEnabled(false)
                    }
                }
            }
            .launchIn(lifecycleScope)
    }

    private fun observeStyles() {
        // Only the first non-null list of categories is used to build the tabs
        viewModel.state.flowWithLifecycle(lifecycle)
            .map { it.styleCategories }
            .filterNotNull()
            .take(1)
            .distinctUntilChanged()
            .onEach { tabs ->
                setupStyleTabs(tabs)
                binding.viewPager.currentItem = 0
                // The list shows the first category's items, and an empty category list leaves it
                // unchanged.
                tabs.getOrNull(0)?.let { toolsAdapter.setItems(it.items) }
                updateTitleColor()
            }
            .launchIn(lifecycleScope)
    }

    private fun observeStyleSelection() {
        // Tapping the style that is already selected does nothing, so it cannot start the same
        // generation twice.
        toolsAdapter.setOnItemClick { model, position ->
            if (viewModel.getSelectedStyle() != model) {
                EventTimer.instance.markStart("generate")
                val txtTitleFailed = binding.txtTitleFailed
                // The animation is cleared before hiding, so a running auto-hide animation cannot
                // act on the label after this.
                if (txtTitleFailed.visibility == View.VISIBLE) {
                    txtTitleFailed.clearAnimation()
                    txtTitleFailed.visibility = View.GONE
                }
                // Generation may wait for the reward dialog, but the position and selected style
                // are recorded right away.
                runWithPremium {
                    viewModel.generate(this@VslEditFittingsActivity, model)
                }
                selectedPosition = position

                viewModel.setSelectedStyle(model)

                // An empty string stands in when no category name is set, so tracking always gets
                // a non-null name.
                val categoryName = viewModel.getSelectedCategoryName() ?: ""
                FittingSdk.trackOption(categoryName, model.name)
            }
        }
    }

    private fun openPhotoPicker() {
        // Without a generated style there is no garment to pass, so no picker opens.
        val style = viewModel.state.value.generatedStyle ?: return

        // Starting the picker directly, not through pickPhotoLauncher, sends its result nowhere in
        // this activity, which finishes right after.
        VslPickPhotoActivity.start(
            this,
            PickPhotoArg(PhotoAction.SelectedPhotoAction(style.itemId))
        )
    }

    private fun setupTabs() {
        // A tab click drops the current highlight and swaps the list to that category's items; an
        // index outside the list leaves the items but sets the category name to null.
        binding.tabLayout.setOnTabClickListener { index ->
            toolsAdapter.clearSelection()
            viewModel.state.value.styleCategories?.getOrNull(index)?.let { category ->
                category.items.let { items ->
                    toolsAdapter.setItems(items)
                }
            }
            val labelName =
                viewModel.state.value.styleCategories?.getOrNull(index)?.categoryName
            viewModel.setSelectedCategoryName(labelName)
        }
    }

    private fun createBannerAds(): BannerAd? {
        // A null config means no banner ad is built.
        val bannerConfig = viewModel.buildAdConfig()
        return if (bannerConfig != null) {
            BannerAd(
                this,
                this,
                bannerConfig
            )
        } else {
            null
        }
    }

    private fun showServerError() {
        // Unlike the other dialogs, this one asks to show an ad and offers both retry and cancel.
        showConfirmDialog(
            ConfirmDialogAction.ServerError,
            onConfirm = { retryRequest() },
            onCancel = { cancelRequest() },
            isPhoto = false,
            shouldShowAd = true
        )
    }

    private fun retryRequest() {
        viewModel.retryGenerate(this@VslEditFittingsActivity)
    }

    private fun cancelRequest() {
        // Hands the current origin and result paths to the view model, the same pair the back
        // callback gives FittingSdk.
        viewModel.onGenerated(
            this@VslEditFittingsActivity,
            viewModel.state.value.pathImageOrigin,
            viewModel.state.value.pathAfterApply
        )
    }

    /**
     * Both callbacks default to no-ops, so callers pass only the outcomes they handle; the dialog
     * is shown with no fragment tag.
     */
    private fun showConfirmDialog(
        action: ConfirmDialogAction,
        onConfirm: () -> Unit = {},
        onCancel: () -> Unit = {},
        isPhoto: Boolean = false,
        shouldShowAd: Boolean = false
    ) {
        ConfirmDialog.newInstance(action, object : ConfirmDialog.Listener {
            override fun onCancel() {
                onCancel.invoke()
            }

            override fun onConfirm() {
                onConfirm.invoke()
            }
        }, shouldShowAd, isPhoto).show(supportFragmentManager, null)
    }

    private fun setupRecyclerView() {
        binding.itemList.apply {
            // With no item animator, selection updates redraw the rows without change animations.
            itemAnimator = null
            adapter = toolsAdapter
        }
    }

    private fun updateTitleColor() {
        // For example, NO_POSITION (-1) gives text_normal, and a picked style at index 2 gives
        // text_selected.
        val color = if (selectedPosition == RecyclerView.NO_POSITION) {
            ContextCompat.getColor(this, ColorIds.text_normal)
        } else {
            ContextCompat.getColor(this, ColorIds.text_selected)
        }
        binding.txtOriginal.setTextColor(color)
    }

    /**
     * The argument is inverted: passing true disables every control listed, including tab clicks
     * and list clicks, and false enables them.
     */
    private fun setControlsEnabled(enabled: Boolean) {
        binding.imgClose.apply { isEnabled = !enabled }
        toolsAdapter.apply { setClickEnabled(!enabled) }
        binding.btnDownload.apply { isEnabled = !enabled }
        binding.btnShare.apply { isEnabled = !enabled }
        binding.btnChangePhoto.apply { isEnabled = !enabled }
        binding.tabLayout.isEnabled = !enabled
    }

    /**
     * The three loading views always switch together.
     */
    private fun setLoadingVisible(visible: Boolean) {
        binding.apply {
            vLoading.isVisible = visible
            ltvLoading.isVisible = visible
            txtTitleLoading.isVisible = visible
        }
    }

    private fun resetFitting() {
        // Reset is ignored while a generation is loading, so it cannot clear state that an
        // in-flight result is about to fill.
        if (viewModel.isLoading()) return
        binding.fittingView.setEnableReport(false)
        binding.fittingView.setEnableCompare(false)
        val txtTitleFailed = binding.txtTitleFailed
        if (txtTitleFailed.visibility == View.VISIBLE) {
            txtTitleFailed.clearAnimation()
            txtTitleFailed.visibility = View.GONE
        }
        binding.txtOriginal.setTextColor(ContextCompat.getColor(this, ColorIds.text_normal))
        // Clearing the stored result bitmap lets the same result load again later.
        viewModel.setResultBitmap(null)
        selectedPosition = RecyclerView.NO_POSITION
        toolsAdapter.setSelectedPosition(selectedPosition)
        updateTitleColor()
        // The view model refreshes after the local selection and labels are already back to their
        // default state.
        viewModel.triggerRefresh()
    }

    private fun renderPathImageOrigin() {
        // Each distinct origin path is decoded and stored as the origin bitmap, which
        // updateOriginalBitmap then shows.
        viewModel.state.flowWithLifecycle(lifecycle)
            .map { it.pathImageOrigin }
            .distinctUntilChanged()
            .onEach { path ->
                viewModel.loadBitmap(this@VslEditFittingsActivity, path) { bitmap ->
                    viewModel.setOriginalBitmap(bitmap)
                }
            }
            .launchIn(lifecycleScope)
    }

    private fun showWatermarkRemoved() {
        // Clears the view model's first-launch flag before hiding both the label and its close
        // button.
        viewModel.disableFirstLaunch()
        binding.imgClose.isVisible = false
        binding.txtWatermark.isVisible = false

        val message = getString(StringRes.toast_watermark_removed)
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    private fun runWithPremium(action: () -> Unit) {
        // When a reward ad is required the action waits for the dialog; cancelling clears the
        // selected style, and confirming plays the ad first.
        if (viewModel.shouldShowRewardAd()) {
            showConfirmDialog(
                ConfirmDialogAction.GeneratePhoto,
                onConfirm = { runAfterAd(action) },
                onCancel = { viewModel.setSelectedStyle(null) },
                isPhoto = true,
                shouldShowAd = true
            )
        } else {
            // No ad is needed, so the action runs at once.
            action()
        }
    }

    private fun runAfterAd(action: () -> Unit) {
        // The view model shows the reward ad through a weak reference to this activity and then
        // runs the action.
        viewModel.showRewardAdThen(
            WeakReference(this@VslEditFittingsActivity)
        ) {
            action()
        }
    }

    private fun setupStyleTabs(categories: List<StyleCategory>) {
        // The pager gets its adapter before the categories, so the adapter has somewhere to show
        // them.
        binding.viewPager.adapter = styleAdapter
        styleAdapter.setCategories(categories)
        // SmartTabLayout binds only a ViewPager, not this ViewPager2, so its tabs stay unlinked.
    }

    private fun saveAndFinish() {
        lifecycleScope.launch {
            // Below Android Q saving needs the storage permission; otherwise open the app settings
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // Permission is checked only below API 29; without it the user is sent to this
                // app's details settings and nothing is saved.
                if (!hasPermission(this@VslEditFittingsActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.fromParts("package", packageName, null)
                    }
                    startActivity(intent)
                    return@launch
                }
            }

            // The screen width in pixels is passed to saveImage.
            val uri = viewModel.saveImage(
                this@VslEditFittingsActivity,
                resources.displayMetrics.widthPixels
            )
            // A null URI means nothing was saved, so no toast, no analytics and the screen stays
            // open.
            if (uri != null) {
                Toast.makeText(
                    this@VslEditFittingsActivity,
                    getString(StringRes.txt_saved_successfully),
                    Toast.LENGTH_SHORT,
                ).show()

                val style = viewModel.getSelectedStyle()
                // time_to_action is measured from the mark set when Download was tapped, and
                // time_to_solution from a "choose_feature" mark that this class does not set.
                Analytics.logEvent(
                    "download",
                    Pair("feature_name", "fitting"),
                    Pair("sdk_version", "1.2.1-alpha12"),
                    Pair("style", style?.name?.lowercase() ?: "none"),
                    Pair("option", style?.itemId ?: "none"),
                    Pair("time_to_action", EventTimer.instance.elapsedSince("download")),
                    Pair("screen", "style"),
                    Pair(
                        "time_to_solution",
                        EventTimer.instance.elapsedSince("choose_feature")
                    )
                )

                Analytics.logEvent(
                    "back",
                    Pair("feature_name", "fitting"),
                    Pair("sdk_version", "1.2.1-alpha12"),
                    Pair("screen", "style")
                )

                // The picker opens before finish so the flow goes on with the generated style's
                // garment on another photo.
                openPhotoPicker()
                // Finishing after the picker starts leaves the picker on top of the stack instead
                // of this screen.
                finish()
            }
        }
    }

    /**
     * True only when the permission is granted at run time.
     */
    private fun hasPermission(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED

    companion object {
        private const val KEY_EDIT_FITTING_ARG = "KEY_EDIT_FITTING_ARG"
        private const val PATH_IMAGE_ORIGIN = "path_image_origin"

        /**
         * The argument is stored under the same key that editArg reads back.
         */
        fun start(context: Context, arg: EditFittingArg) {
            val intent = Intent(context, VslEditFittingsActivity::class.java)
            val args = Bundle()
            args.putParcelable(KEY_EDIT_FITTING_ARG, arg)
            intent.putExtras(args)
            context.startActivity(intent)
        }
    }
}
