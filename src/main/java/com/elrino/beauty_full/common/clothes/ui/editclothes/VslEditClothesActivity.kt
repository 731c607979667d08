/*
 * Runs the screen where the user picks a category and a style, then sends the original photo to
 * the view model for a hair or outfit generation and shows the outcome. observeStyles fills the
 * two lists from beautyDataFlow. A category pick swaps the style list. A style click goes through
 * handleToolClick, which may show a WatchAds dialog and an ad first, and then calls showResult to
 * start generation. Each state from resultFlow reaches showResultFor, which toggles loading,
 * selection, the preview images and the error handling. selectedIndex and savedIndex carry the
 * chosen position between the click and the Success or Error state.
 */
package com.elrino.beauty_full.common.clothes.ui.editclothes

import app.adapter.StylesAdapter
import app.adapter.ToolsAdapter
import adrequest.ResultHelper
import ads.banner2.BannerAd
import app.analytics7.EventTimer
import app.analytics7.Analytics
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import android.view.MotionEvent
import android.view.View
import ui.base2.BaseActivity
import com.bumptech.glide.Glide
import app.config6.ClothesConfigModel
import clothes.ClothesConfigHolder
import app.databinding.LottieRecyclerBinding as ActivityVslEditClothesBinding
import app.clothes.ClothesEditViewModelModule
import app.dialog3.ContentDialogFragment
import app.dialog3.DialogType
import app.imageutil.getFittedBounds
import app.imageutil.loadImageSized
import app.imageutil.setEnabledWithAlpha
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import data.model.StyleClothesModel
import data.model.ToolsClothesModel
import app.ads6.sendEmail
import res.R
import app.util.fadeInThenHide
import app.util.setFontFromResource
import app.util.showToast
import java.lang.ref.WeakReference

/**
 * Acts as the click listener for the zoom, brush and redo icons registered in initData, so all
 * three go through the debounce in onClick.
 */
class VslEditClothesActivity : BaseActivity<ActivityVslEditClothesBinding>(), View.OnClickListener {

    override val layoutId: Int = R.layout.vsl_beauty_activity_edit_clothes

    /**
     * Holds the time of the last accepted click in onClick; any click less than 500 ms after it is
     * dropped.
     */
    private var lastClickTime: Long = 0L

    companion object

    private val viewModel by lazy { createViewModel() }

    private val bannerAd by lazy { initBannerAd() }
    private val remoteConfig by lazy { createRemoteConfig() }

    private val toolAdapter by lazy { createToolAdapter() }
    private val styleAdapter by lazy { createStyleAdapter() }

    /**
     * Falls back to "Outfit" when the extra is missing; only "Hair" is compared anywhere, so any
     * other value takes the outfit paths.
     */
    private val typeOption by lazy {
        intent.getStringExtra("type_option") ?: "Outfit"
    }

    /**
     * Holds the position of the style whose generation was last started, or -1 before any; Success
     * copies it into savedIndex.
     */
    private var selectedIndex: Int = -1
    /**
     * Holds the position of the last successful result; Error reselects it, and while it is still
     * -1 Error recolors the title instead.
     */
    private var savedIndex: Int = -1
    private var isFirstLoad: Boolean = true
    /**
     * Holds the collector of pathImageOrigin so loadPreviewImages can cancel the old one first,
     * leaving one collector loading into maskIcon and compareIcon.
     */
    private var previewJob: Job? = null


    /**
     * Returns null when the view model gives no ad request; setupObservers then hides the banner
     * container.
     */
    private fun initBannerAd(): BannerAd? {
        val config = viewModel.createNativeAdRequest()
        return if (config != null) BannerAd(this, this, config) else null
    }

    /**
     * Hides a visible error hint so it does not stay over the loading state, starts generation for
     * the chosen style and records its position for the Success branch.
     */
    private fun showResult(styleToolsModel: StyleClothesModel, index: Int) {
        val hintText: View = binding.hintText
        hintText.apply {
            if (visibility == View.VISIBLE) {
                clearAnimation()
                visibility = View.GONE
            }
        }
        runWithCheck(
            {
                viewModel.generateClothes(this, styleToolsModel, typeOption)
            },
            { }
        )
        selectedIndex = index

    }

    // Both branches run the generation action.
    private fun runWithCheck(
        onHair: () -> Unit,
        onOutfit: () -> Unit
    ) {
        appComponent
        if (typeOption == "Hair") {
            onHair()
        } else {
            onHair()
        }
    }

    override fun initListeners() {}

    /**
     * Back presses go to requestExit rather than finishing the activity, so leaving is handed to
     * the actionOpenHair callback.
     */
    override fun initData() {
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requestExit()
            }
        })

        bindToolClicks()
        observeCategorySelection()

        binding.zoomIcon.setOnClickListener(this)
        binding.brushIcon.setOnClickListener(this)
        binding.redoIcon.setOnClickListener(this)

        // Implements press-and-hold compare: on ACTION_DOWN compareIcon (the original) shows while
        // maskIcon (the result) and the report button hide, and ACTION_UP or ACTION_CANCEL
        // restores them. Returning true consumes the gesture, so the same listener receives the
        // release.
        binding.undoIcon.setOnTouchListener { view, event ->
            view.performClick()
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Show the original image while pressed
                    binding.helpIcon.visibility = View.INVISIBLE
                    binding.compareIcon.visibility = View.VISIBLE
                    binding.maskIcon.visibility = View.INVISIBLE
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Show the result again
                    binding.undoIcon.visibility = View.VISIBLE
                    binding.helpIcon.visibility = View.VISIBLE
                    binding.compareIcon.visibility = View.INVISIBLE
                    binding.maskIcon.visibility = View.VISIBLE
                }
            }
            true
        }
        binding.helpIcon.setOnClickListener {
            showReportView()
        }
    }

    override fun setupObservers() {
        // Initialize and display the banner ad
        if (bannerAd != null) {
            binding.container.visibility = View.VISIBLE
            bannerAd?.setBannerContainer(binding.container)

            bannerAd?.requestAds(
                ResultHelper.AdConfig.create()
            )
        } else {
            binding.container.visibility = View.GONE // Hide the banner container if no ad is available
        }

        // On entry, hair mode calls showAd when shouldShowInterstitial is false, and outfit mode
        // calls showInterstitialAd when shouldShowReward is false.
        val model = viewModel
        if (model.isHair) {
            if (!model.shouldShowInterstitial()) {
                model.showAd(WeakReference(this))
            }
        } else {
            if (!model.shouldShowReward()) {
                model.showInterstitialAd(WeakReference(this))
            }
        }

        setupRecyclerViews()

        // Each remote config value is optional; a null value leaves the layout's own icon, text or
        // font in place.
        remoteConfig.icons.apply {
            iconBackToHome?.let { binding.brushIcon.setImageResource(it) } // Set home navigation icon
            iconLottieLoading?.let {
                binding.loadingAnimation.run {
                    setAnimation(it)
                }
            } // Set loading animation
        }

        remoteConfig.strings.apply {
            titleNone?.let { binding.titleText.setText(it) }
            titleLoading?.let { binding.subtitleText.setText(it) } // Set loading subtitle
            titleGenError?.let { binding.hintText.setText(it) } // Set generation error message
        }

        remoteConfig.fonts.apply {
            fontSemiBold?.let {
                binding.subtitleText.setFontFromResource(it) // Apply semi-bold font
                binding.titleText.setFontFromResource(it) // Apply semi-bold font
            }
            fontMedium?.let { binding.hintText.setFontFromResource(it) } // Apply medium font for the error title
        }

        // Starts the title in the selected color, which marks "none" as the current choice until a
        // style is clicked.
        binding.titleText.setTextColor(ContextCompat.getColor(this, R.color.text_none_selected))
    }

    private fun setupRecyclerViews() {
        binding.colorList.apply {
            // With no item animator, setItems and selection changes redraw without change
            // animations.
            itemAnimator = null
            adapter = styleAdapter
        }

        binding.toolList.apply {
            itemAnimator = null
            adapter = toolAdapter
        }
    }

    /**
     * Emails the current result image with the subject "subject - type|style". For example,
     * subject "Report", type "Hair" and style "Bob" give "Report - Hair|Bob". It then sets
     * wasAdShownOnce so onStart shows a thanks toast on return. The help icon stays disabled until
     * the next Success enables it again.
     */
    private fun showReportView() {
        sendEmail(
            ClothesConfigHolder.configClothes.config.reportEmail,
            viewModel.resultFlow.value.resultImagePath,
            ClothesConfigHolder.configClothes.config.reportSubject + " - " + typeOption + "|" +
                viewModel.selectedStyle?.displayName,
            ClothesConfigHolder.configClothes.config.getFileProviderAuthority()
        )
        viewModel.setWasAdShownOnce(true)
        binding.helpIcon.setEnabledWithAlpha(false)
    }

    override fun initViews() {
        observeStyles()

        // distinctUntilChanged keeps an equal repeated state from rerunning the UI work, such as
        // reloading images or recomputing margins.
        viewModel.resultFlow
            .flowWithLifecycle(lifecycle)    // collect only when this Activity is at least STARTED
            .distinctUntilChanged()
            .onEach { state ->
                showResultFor(state.status, state.resultImagePath)
            }
            .launchIn(lifecycleScope)
    }

    /**
     * Loads the origin image into the preview and the original-image views.
     */
    private fun loadPreviewImages() = with(binding) {
        previewJob?.cancel()
        // Both views get the same original image: maskIcon shows it until a result replaces it,
        // and compareIcon is revealed while undoIcon is pressed.
        viewModel.pathImageOrigin.onEach { imagePath ->
            Glide.with(this@VslEditClothesActivity)
                .load(imagePath)
                .into(maskIcon)

            Glide.with(this@VslEditClothesActivity)
                .load(imagePath)
                .into(compareIcon)
        }.launchIn(lifecycleScope).also { previewJob = it }
    }

    private fun bindToolClicks() {
        toolAdapter.onItemClick = { model, index ->
            handleToolClick(model, index)
        }
    }

    /**
     * Recolors the title as unselected, starts the timers, applies the selection and reports the
     * tracking source. When the ad check returns true, generation starts at once. Otherwise the
     * WatchAds dialog appears, and its positive button runs a reward (hair) or interstitial
     * (outfit) ad whose completion logs and generates.
     */
    private fun handleToolClick(model: StyleClothesModel, index: Int) {
        binding.titleText.setTextColor(ContextCompat.getColor(this, R.color.text_none_unselected))

        "time_to_action" to EventTimer.getOrCreate().start("generate")

        EventTimer.getOrCreate().start("generate_result")

        viewModel.applySelectedStyle(model, index)

        val isHair = viewModel.isHair
        // Hair asks shouldShowInterstitial and outfit asks shouldShowReward; true skips the
        // dialog.
        val canShowAd = if (isHair) viewModel.shouldShowInterstitial() else viewModel.shouldShowReward()

        // Tracking is sent only when findClothesItem finds the clicked id; a miss skips it without
        // stopping generation.
        val clothesItem = viewModel.findClothesItem(model.id)
        if (clothesItem != null) {
            ClothesConfigHolder.configClothes.callbacks.actionTrackSource.invoke(
                if (isHair) "hair" else "outfit",
                viewModel.selectStateFlow.value.tagStyleSelected,
                clothesItem.displayName
            )
        }

        if (canShowAd) {
            // Restarting "generate" here makes the logged time_to_action start at this point. The
            // outfit dialog path does not restart it, so its time counts from the click and
            // includes the dialog.
            EventTimer.getOrCreate().start("generate")
            if (isHair) {
                logGenerateEvent("hair")
            } else {
                logGenerateEvent("outfit")
            }
            showResult(model, index)
        } else {
            showRewardAd {
                if (isHair) {
                    EventTimer.getOrCreate().start("generate")
                    viewModel.showRewardThen(WeakReference(this@VslEditClothesActivity)) {
                        logGenerateEvent("hair")
                        showResult(model, index)
                    }
                } else {
                    viewModel.showInterstitialThen(WeakReference(this@VslEditClothesActivity)) {
                        logGenerateEvent("outfit")
                        showResult(model, index)
                    }
                }
            }
        }
    }

    /**
     * Hair mode keeps only the "Hair" category and starts the style list from it. Any other mode
     * keeps every category except "Hair" and starts from "Top". For example, categories [Hair,
     * Top, Bottom] in outfit mode give the category list [Top, Bottom] and the styles of Top.
     */
    private fun observeStyles() {
        // Reads the raw extra, so a missing value passes "" to setHairMode where typeOption would
        // be "Outfit"; both count as non-hair here.
        val selectedOption = intent.extras?.getString("type_option")
        viewModel.setHairMode(selectedOption.orEmpty())

        val isHairType = selectedOption == "Hair"
        val defaultStyle = if (isHairType) "hair" else "top"
        val initialCategory = if (!isHairType) "Top" else "Hair"
        val categoryFilter = { styleCategory: ToolsClothesModel ->
            if (isHairType) {
                styleCategory.category == "Hair"
            } else {
                styleCategory.category != "Hair"
            }
        }

        viewModel.selectStyle(defaultStyle)
        // Every emission replaces both lists, so a new emission resets the style list to the
        // initial category even after the user picked another one.
        viewModel.beautyDataFlow.onEach { state ->
            // 1) Push the categories of this type to the category list:
            styleAdapter.setItems(state.beautyFormatToAdapterState.filter(categoryFilter))

            // 2) Find the matching category by name and push its styles to the style list:
            state.beautyFormatToAdapterState
                .firstOrNull { it.category == initialCategory }
                ?.items
                ?.let { toolAdapter.setItems(it) }
        }.launchIn(lifecycleScope)

    }


    /**
     * A category change stores the group, clears the style highlight, shows that category's styles
     * and selects the lowercased category as the style tag, e.g. "Bottom" becomes "bottom".
     */
    private fun observeCategorySelection() {
        styleAdapter.onSelectionChanged = {
            viewModel.selectedGroup = it
            toolAdapter.clearSelection()
            toolAdapter.setItems(it.items)
            viewModel.selectStyle(it.category.lowercase())
        }
    }

    override fun onClick(v: View?) {
        if (System.currentTimeMillis() - lastClickTime < 500L) {
            // Debounced lock
            return
        }
        lastClickTime = System.currentTimeMillis()

        when (v?.id) {
            binding.brushIcon.id -> {
                // Runs the cancel callback and then dispatches a back press, which ends in
                // requestExit.
                ClothesConfigHolder.configClothes.callbacks.actionCancel.invoke()
                onBackPressedDispatcher.onBackPressed()
            }

            binding.redoIcon.id -> {
                val currentStyleTag = if (typeOption == "Hair") "hair" else "outfit"
                // Stops silently when there is no original path. The result path goes first, or
                // the original when the result is empty.
                val currentImagePath = viewModel.pathImageOrigin.value ?: return
                ClothesConfigHolder.configClothes.callbacks.actionOpenStyle.invoke(
                    WeakReference(this),
                    viewModel.resultFlow.value.resultImagePath.ifEmpty { viewModel.pathImageOrigin.value ?: "" },
                    currentImagePath,
                    currentStyleTag,
                    typeOption,
                    viewModel.selectStateFlow.value.tagStyleSelected
                )
            }

            // Resets to the original image: hides the error hint, clears the result and recolors
            // the title as selected. While styleAdapter is not clickable (during loading) it stops
            // there. Otherwise it also clears the style highlight, hides the compare and report
            // buttons and reloads the original into both previews.
            binding.zoomIcon.id -> {
                val hintText: View = binding.hintText
                hintText.apply {
                    if (visibility == View.VISIBLE) {
                        clearAnimation()
                        visibility = View.GONE
                    }
                }
                viewModel.setResultImage("")
                binding.titleText.setTextColor(ContextCompat.getColor(this, R.color.text_none_selected))

                if (!styleAdapter.isClickable) return
                toolAdapter.clearSelection()
                binding.apply {
                    undoIcon.visibility = View.GONE
                    helpIcon.visibility = View.GONE
                }
                loadPreviewImages()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Shows the thanks toast once after a report; wasRewardShown blocks a repeat until Success
        // resets both flags.
        if (viewModel.isWasAdShownOnce() && !viewModel.isWasRewardShown()) {
            showToast(getString(R.string.report_thanks))
            viewModel.setWasRewardShown(true)
        }
    }

    /**
     * Passing true turns the lists and the redo button off. Loading passes true; Success, Error
     * and the fallback branch pass false.
     */
    private fun setInteractionEnabled(enabled: Boolean) = with(binding) {
        // disable/enable the lists and the save action while loading
        toolAdapter.isClickable = !enabled
        styleAdapter.isClickable = !enabled
        redoIcon.isEnabled = !enabled
    }

    private fun setLoadingVisible(visible: Boolean) = with(binding) {
        overlay.isVisible = visible
        loadingAnimation.isVisible = visible
        subtitleText.isVisible = visible   // your “Loading…” text
    }

    /**
     * Aligns the report and compare buttons to the corners of the image as drawn inside
     * maskIcon, not to the view's edges. If a 1000×1000 view fits the image to 0..1000 ×
     * 250..750, bottomMargin becomes 250 and the horizontal offset 0. The isDestroyed check covers
     * the image-size callback arriving after the activity is gone.
     */
    private fun updatePreviewMargins(imgW: Int, imgH: Int) {
        if (isDestroyed) return

        val v: View = binding.maskIcon
        val (vw, vh) = v.width to v.height
        // When getFittedBounds returns null, the margins keep their previous values.
        binding.maskIcon.getFittedBounds(imgW, imgH)?.let { fittedRect ->
            val bottomOffset = (vh - fittedRect.bottom).toInt()
            val endOffset = (vw - fittedRect.right).toInt()
            binding.helpIcon.updateLayoutParams<ConstraintLayout.LayoutParams> {
                marginStart = endOffset
                bottomMargin = bottomOffset
            }
            binding.undoIcon.updateLayoutParams<ConstraintLayout.LayoutParams> {
                marginEnd = endOffset
                bottomMargin = bottomOffset
            }
        }
    }

    /**
     * Shows a non-cancelable ServiceFailed dialog. Positive opens the result screen through the
     * callback with the original path, the result path and the type tag. Negative reapplies the
     * same style and position and generates again.
     */
    private fun showErrorDialog(selectedStyle: StyleClothesModel, i: Int) {
        showDialog(
            DialogType.ServiceFailed,
            {
                remoteConfig.callbacks.actionOpenResult.invoke(
                    WeakReference(this),
                    viewModel.pathImageOrigin.value ?: "",
                    viewModel.resultFlow.value.resultImagePath,
                    if (viewModel.isHair) "hair" else "outfit"
                )
            },
            {
                viewModel.applySelectedStyle(selectedStyle, i)
                showResult(selectedStyle, i)
            },
            false
        )
    }

    private fun showRewardAd(reward: () -> Unit) {
        // The reward runs only on the positive button; negative has no action, so no generation
        // starts and the screen keeps its prior state.
        showDialog(DialogType.WatchAds, reward, cancelable = true)
    }

    private fun showDialog(
        type: DialogType,
        primary: () -> Unit = {},
        secondary: () -> Unit = {},
        cancelable: Boolean = true
    ) {
        // Maps the dialog's positive and negative buttons to the given lambdas and shows the
        // dialog with a null tag.
        ContentDialogFragment.newInstance(
            false,
            type,
            object : ContentDialogFragment.ContentDialogListener {
                override fun onNegative() { secondary() }
                override fun onPositive() { primary() }
            }
        ).apply { isCancelable = cancelable }.show(supportFragmentManager, null)
    }

    private fun requestExit() {
        // Hands the original path and type to the actionOpenHair callback; this method does not
        // finish the activity itself.
        ClothesConfigHolder.configClothes.callbacks.actionOpenHair.invoke(
            WeakReference(this),
            viewModel.pathImageOrigin.value!!,
            typeOption,
        )
    }

    /**
     * Shows/hides UI and does your side-effects based on status.
     */
    private fun showResultFor(state: EditClothesState?, currentPath: String?) {
        when (state) {
            is EditClothesState.Loading -> {
                setLoadingVisible(true)
                setInteractionEnabled(true)
            }

            is EditClothesState.Success -> {
                setLoadingVisible(false)
                setInteractionEnabled(false)
                // The position picked at click time becomes the confirmed one that later errors
                // fall back to.
                savedIndex = selectedIndex
                toolAdapter.setSelectedPosition(savedIndex)
                binding.undoIcon.visibility = View.VISIBLE
                binding.helpIcon.visibility = View.VISIBLE

                binding.helpIcon.setEnabledWithAlpha(true)

                // Clearing both flags lets this new result be reported and the thanks toast appear
                // again.
                viewModel.setWasAdShownOnce(false)
                viewModel.setWasRewardShown(false)
                if (currentPath != null) {
                    // Margins are recomputed only after the image size is known, because they
                    // depend on where the image sits inside maskIcon.
                    binding.maskIcon.loadImageSized(currentPath) { imgW, imgH ->
                        updatePreviewMargins(imgW, imgH)
                    }
                }

            }

            is EditClothesState.Error -> {
                setLoadingVisible(false)
                setInteractionEnabled(false)

                // Highlights the last successful style again, or the "none" title when there is
                // none.
                if (savedIndex != -1) toolAdapter.setSelectedPosition(savedIndex)
                else binding.titleText.setTextColor(ContextCompat.getColor(this, R.color.text_none_selected))

                binding.hintText.fadeInThenHide()

                // This message ends the branch after the hint, so it never reaches the failure
                // counter or the error dialog.
                if (state.ignoredMessage == "Network error occurred") return

                // The gate needs a selected style; a null position is passed as -1.
                val sel = viewModel.selectedStyle ?: return
                val idx = viewModel.selectedPosition ?: -1
                showPremiumGate(sel, idx)
            }

            else -> {
                // Covers null and any other state by showing the original image again with the
                // controls unlocked.
                setLoadingVisible(false)
                setInteractionEnabled(false)
                loadPreviewImages()
            }
        }
    }

    /**
     * Counts failures per type on appComponent and shows the error dialog once the count reaches
     * the limit. With limit 2 the counts go 0→1 and 1→2 silently, and the third failure, with the
     * count at 2, opens the dialog. This method never lowers the count, so each failure after that
     * opens the dialog as well.
     */
    private fun showPremiumGate(selectedStyle: StyleClothesModel, i: Int) {
        if (viewModel.isHair) {
            val limit = ClothesConfigHolder.configClothes.adsConfig.genFailureLimit.invoke()
            if (limit > appComponent.countNumberHairGenFailure) {
                appComponent.run { countNumberHairGenFailure += 1 }
            } else showErrorDialog(selectedStyle, i)
        } else {
            val limit = ClothesConfigHolder.configClothes.adsConfig.genFailureLimit.invoke()
            if (limit > appComponent.countNumberOutfitGenFailure) {
                appComponent.run { countNumberOutfitGenFailure += 1 }
            } else showErrorDialog(selectedStyle, i)
        }
    }

    /**
     * styleAdapter is a ToolsAdapter holding categories (ToolsClothesModel), and toolAdapter is a
     * StylesAdapter holding the styles of the chosen category.
     */
    private fun createStyleAdapter() = ToolsAdapter()
    private fun createToolAdapter() = StylesAdapter()

    private fun createRemoteConfig(): ClothesConfigModel = ClothesConfigHolder.configClothes

    private fun createViewModel(): ClothesEditViewModel {
        // The view model is scoped to this activity, so it outlives configuration changes and
        // keeps resultFlow and the selection.
        return ViewModelProvider(
            this,
            ClothesEditViewModelModule.getViewModelFactory()
        ).get(ClothesEditViewModel::class.java)
    }

    private fun logGenerateEvent(feature: String) {
        // time_to_action is the current time minus the start of the "generate" timer; style is the
        // display name of the selected style, or null when there is none or no match.
        Analytics.logEvent(
            "generate",
            "feature_name" to feature,
            "sdk_version" to "1.2.1-alpha12",
            "time_to_action" to System.currentTimeMillis() - EventTimer.getOrCreate().getStartTime("generate"),
            "option" to "",
            "style" to viewModel.selectedStyle?.let { viewModel.findClothesItem(it.id)?.displayName }
        )
    }

}
