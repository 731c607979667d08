/*
 * Hosts the object-removal screen: it loads an image from the launching intent, runs object
 * detection on it, lets the user pick detected objects in the erase view or a list, and removes
 * them through the view model. Three LiveData streams drive the UI: the loaded bitmap, the
 * detection status and the removal status. Statuses arrive as plain strings and are matched in the
 * two state handlers. Removal may first be gated behind a reward ad. Export, report, close and
 * back actions are handed to host callbacks on AppContainer.actionConfig.
 */
package com.elrino.beauty_full.common.removeobject.internal.ui.screen

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.beauty2.LayoutIds
import app.beauty2.StringRes
import app.core2.AppContainer
import app.databinding.RemoveObjectBinding
import app.dialog3.ContentDialogFragment
import app.dialog3.DialogType
import app.dialog3.LoadingDialog
import app.dialog3.UpdatableLoadingDialog
import app.imageutil2.limitSize
import app.imageutil2.resizeTo
import app.imageutil2.showTextAndFade
import app.ui.util2.sendEmail
import app.ui.util2.showToast
import app.language.adapter.EraseViewModel
import app.language.adapter.LanguageAdapter
import app.layer.BitmapLayerItem
import ads.banner2.BannerAd
import analytics3.Analytics
import analytics3.EventTimer
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import adrequest.ResultHelper
import kotlinx.coroutines.launch
import ui.base.BaseActivity
import java.lang.ref.WeakReference

internal class EraseActivity : BaseActivity() {

    /**
     * Every use goes through ?., so calls made before setupAdapter runs do nothing.
     */
    private var adapter: LanguageAdapter? = null

    /**
     * Kept while showing so repeated loading statuses update the same dialog. The dismiss listener
     * nulls it, so the next status builds a new dialog.
     */
    private var detectDialog: LoadingDialog? = null
    private var removeDialog: UpdatableLoadingDialog? = null
    /**
     * Set from the intent in setupViews. When true, back simply finishes, and export and close
     * tell the host not to lead into the wider feature set.
     */
    private var isSingleFeature = false

    /**
     * Null when the view model offers no ad request. setupViews then hides the banner container.
     */
    private val bannerAd: BannerAd? by lazy {
        createBannerAd()
    }

    private val viewModel: EraseViewModel by lazy {
        createViewModel()
    }

    private fun bindingOf(): RemoveObjectBinding {
        return binding as RemoveObjectBinding
    }

    override val layoutId: Int
        get() = LayoutIds.activityErase

    /**
     * Loading the image makes bitmapLiveData emit, which in turn triggers detection in
     * onBitmapChanged.
     */
    override fun onPostCreate() {
        super.onPostCreate()
        viewModel.loadImageFromIntent(this, intent)
    }

    override fun onPreInit() {
        super.onPreInit()
        observeViewModel()

        bindingOf().eraseView.onObjectDetectedClick = { id, selected ->
            onObjectDetectedClick(id, selected)
        }
        bindingOf().applyButton.setOnClickListener {
            onRemoveClick()
        }
        bindingOf().overlayImage.setOnClickListener {
            onBackClick()
        }
        bindingOf().toolIcon.setOnClickListener {
            onNextClick()
        }

        bindingOf().eraseView.onReportIconClick = {
            onReportClick()
        }
        bindingOf().maskView.setOnClickListener {
            onDisabledRemoveClick()
        }

        // Back is always consumed here. In single-feature mode the screen finishes. Otherwise the
        // host opens the full feature set with the image path, or an empty string when there is
        // none.
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isSingleFeature) {
                        finish()
                    } else {
                        AppContainer.actionConfig.onOpenAllFeature(
                            viewModel.imagePath.orEmpty(), WeakReference(this@EraseActivity)
                        )
                    }
                }
            }
        )
    }

    private fun onRetryClick() {
        viewModel.detectObjects(viewModel.imagePath)
    }

    /**
     * Toolbar and tool controls are shown as opposites: with no objects only the toolbar is
     * visible.
     */
    private fun setNoObjectState(noObject: Boolean) {
        bindingOf().toolbar.isVisible = noObject
        bindingOf().toolGroup.isVisible = !noObject
        bindingOf().toolIcon.isVisible = !noObject
    }

    /**
     * The mask shows only while nothing is selected. If the adapter is still null, the comparison
     * null == false is false, so the mask is hidden.
     */
    private fun onObjectDetectedClick(id: String, selected: Boolean) {
        adapter?.setItemSelected(id, selected)

        bindingOf().maskView.isVisible = adapter?.hasSelectedItems() == false
    }

    /**
     * Starts the "generate" timer here. removeObject later logs the elapsed time, which includes
     * any time spent on the reward-ad dialog and the ad itself.
     */
    private fun onRemoveClick() {
        EventTimer.getInstance().recordStart("generate")
        adapter?.getSelectedItems()?.first()?.text?.let {
            AppContainer.actionConfig.onGenerateClick("remove", it)
        }

        if (viewModel.canProcess().not()) {
            requestRewardAd()
        } else {
            removeObject()
        }
    }

    /**
     * Reports the click, then dispatches back so the registered callback decides between finishing
     * and handing off.
     */
    private fun onBackClick() {
        AppContainer.actionConfig.onBackClick()
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onNextClick() {
        exportResult()
    }

    private fun onReportClick() {
        // Only one report per result; isSaved = true blocks repeats until the next successful
        // removal resets it.
        if (viewModel.isSaved.not()) {
            sendEmail(
                AppContainer.analyticsTracker.getSupportEmail(),
                viewModel.resultPath.orEmpty(),
                "${AppContainer.analyticsTracker.getAppName()} - Remove",
                "$packageName.provider"
            )

            viewModel.isSaved = true
            bindingOf().eraseView.setIconReportAlpha()
        }
    }

    /**
     * Consumes clicks on the overlay while removal is disabled.
     */
    private fun onDisabledRemoveClick() {
    }

    /**
     * isError is passed as the dialog's gone flag. onPositive defaults to doing nothing.
     */
    private fun showServiceDialog(
        isError: Boolean,
        dialogType: DialogType,
        onNegative: () -> Unit,
        onPositive: () -> Unit = { }
    ) {
        ContentDialogFragment.newInstance(
            gone = isError, contentDialog = dialogType, listener = object :
                ContentDialogFragment.ContentDialogListener {
                override fun onPositive() {
                    onPositive.invoke()
                }

                override fun onNegative() {
                    onNegative.invoke()
                }
            }
        ).show(supportFragmentManager, null)
    }

    /**
     * Reuses the live dialog with new text when one exists; otherwise creates and remembers one.
     */
    private fun showDetectDialog(content: String) {
        val dialog = detectDialog?.apply { setContent(content) } ?: run {
            LoadingDialog(this, content)
                .apply {
                    setOnDismissListener {
                        clearDetectDialog()
                    }
                }.also {
                    detectDialog = it
                }
        }

        dialog.show()
    }

    private fun clearDetectDialog() {
        detectDialog = null
    }

    /**
     * Same reuse and clear-on-dismiss scheme as showDetectDialog, but with the updatable dialog
     * kind.
     */
    private fun showRemoveDialog(content: String) {
        val dialog = removeDialog?.apply { setContent(content) } ?: run {
            UpdatableLoadingDialog(this, content)
                .apply {
                    setOnDismissListener {
                        clearRemoveDialog()
                    }
                }.also {
                    removeDialog = it
                }
        }

        dialog.show()
    }

    private fun clearRemoveDialog() {
        removeDialog = null
    }

    private fun requestRewardAd() {
        // showRewardAd is wired to the positive action; the negative action does nothing.
        showServiceDialog(false, DialogType.WatchAds, {}, {
            showRewardAd()
        })
    }

    private fun showRewardAd() {
        viewModel.showAdThen(WeakReference(this)) { onRewardEarned() }
    }

    /**
     * Removal starts first, and the interstitial is requested right after it.
     */
    private fun onRewardEarned() {
        removeObject()
        viewModel.showInterstitialAd(WeakReference(this))
    }

    /**
     * Falls back to 100 by 100 when no original bitmap is loaded. The removed result is scaled to
     * the original size for display; for example, an 1200x800 source yields a 1200x800 shown
     * result. The copy kept as currentBitmap goes through limitSize instead, so the next removal
     * works from that version.
     */
    private fun loadRemovedBitmap() {
        val originHeight = viewModel.bitmapLiveData.value?.height ?: 100
        val originWidth = viewModel.bitmapLiveData.value?.width ?: 100

        // The result is read from the view model's cache file, which the removal writes.
        Glide.with(this)
            .asBitmap()
            .load(viewModel.cacheFile)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    bindingOf().eraseView.setBitmapRemoved(resource.resizeTo(originWidth, originHeight))
                    viewModel.currentBitmap = resource.limitSize()
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * With no preview bitmap, the original path is exported unchanged. Otherwise the preview is
     * cached first, and the original path is used if caching yields no path.
     */
    private fun exportResult() {
        val bitmap = bindingOf().eraseView.previewBitmap
        val oldPath = viewModel.imagePath.orEmpty()


        if (bitmap == null) {
            saveResult(oldPath)
        } else {
            viewModel.saveBitmapToCache(this, bitmap) { path ->
                saveResult(path ?: oldPath)
            }
        }
    }

    private fun createViewModel(): EraseViewModel {
        return AppContainer.viewModelHelper.createViewModel(
            owner = this@EraseActivity,
            viewModelClass = EraseViewModel::class.java
        ) as EraseViewModel
    }

    /**
     * No ad request means no banner, rather than a banner without a request.
     */
    private fun createBannerAd(): BannerAd? {
        val adRequest = viewModel.createAdRequest()

        if (adRequest == null) {
            return null
        } else {
            return BannerAd(this, this, adRequest)
        }
    }

    private fun setupAdapter() {
        adapter = LanguageAdapter(
            glide = Glide.with(this),
            onItemClick = { item, selected ->
                onObjectSelected(item, selected)
            }
        )
        // Item animations are turned off for the option list.
        bindingOf().optionList.itemAnimator = null
        bindingOf().optionList.adapter = adapter
    }

    /**
     * Mirrors a list selection into the erase view, then applies the same mask rule as
     * onObjectDetectedClick.
     */
    private fun onObjectSelected(objectSelect: BitmapLayerItem, selected: Boolean) {
        bindingOf().eraseView.setObjectSelected(objectSelect.id, selected)

        bindingOf().maskView.isVisible = adapter?.hasSelectedItems() == false
    }

    /**
     * Observers are tied to this activity's lifecycle, so updates stop once it is destroyed.
     */
    private fun observeViewModel() {
        viewModel.bitmapLiveData.observe(this) {
            onBitmapChanged(it)
        }

        viewModel.detectStatus.observe(this) {
            onDetectStateChanged(it)
        }

        viewModel.removeStatus.observe(this) {
            onRemoveStateChanged(it)
        }
    }

    /**
     * Each new source bitmap sets the erase view's original image and runs detection on the stored
     * image path.
     */
    private fun onBitmapChanged(bitmap: Bitmap) {
        bindingOf().eraseView.setBitmapOrigin(bitmap)
        viewModel.detectObjects(viewModel.imagePath)
    }

    private fun onDetectStateChanged(status: String?) {
        // Statuses not listed here, including null, change nothing.
        when (status) {
            "DETECT_OBJECT_LOADING" -> {
                val content = getString(StringRes.detectingObject)
                showDetectDialog(content)
                showErrorBanner(false, false)

                // While loading, the action row is shown and the no-object state cleared. This
                // undoes a previous failure when detection is retried from the error banner.
                setActionVisible(true)
                setNoObjectState(false)
            }

            "DETECT_OBJECT_SUCCESS" -> {
                detectDialog?.dismiss()
                // Objects are shown only when both lists are non-empty. If either is empty, the
                // screen switches to the no-object state.
                if (viewModel.allObjects.isNotEmpty() && viewModel.selectedObjects
                        .isNotEmpty()
                ) {
                    setActionVisible(true)
                    bindingOf().toolIcon.isVisible = true
                    bindingOf().eraseView.setListObjDetected(viewModel.selectedObjects)
                    adapter?.setItems(viewModel.allObjects)
                } else {
                    setNoObjectState(true)
                }
            }

            "DETECT_OBJECT_FAIL" -> {
                // The error banner's retry calls detectObjects again, which sends the flow back to
                // the loading branch.
                showErrorBanner(true, false)
                setActionVisible(false)
                detectDialog?.dismiss()
            }

            "DETECT_OBJECT_FAIL_BY_INTERNET" -> {
                showErrorBanner(true, true)
                setActionVisible(false)
                detectDialog?.dismiss()
            }

            else -> {}
        }
    }

    private fun onRemoveStateChanged(status: String?) {
        // Unlisted statuses, including null, are ignored.
        when (status) {
            "REMOVE_OBJECT_LOADING" -> {
                val content = getString(StringRes.removingObject)
                showRemoveDialog(content)
            }

            "REMOVE_OBJECT_SUCCESS" -> {
                // Compare and report are enabled and the report icon is set fully opaque for the
                // new result.
                bindingOf().eraseView.setEnableCompare(true)
                bindingOf().eraseView.setEnableReport(true)
                bindingOf().eraseView.setIconReportAlpha(1F)

                // Clearing both flags allows one new report for this result, and lets onStart show
                // the submitted toast again after that report.
                viewModel.isSaved = false
                viewModel.hasResult = false

                loadRemovedBitmap()
                // The removed items are dropped from the view model's selection, and the erase
                // view is refreshed with what remains. The adapter then disables the items it had
                // selected, so they cannot be chosen again.
                viewModel.removeSelectedObjects(adapter?.getSelectedItems() ?: emptyList())
                bindingOf().eraseView.setListObjDetected(viewModel.selectedObjects)
                adapter?.disableSelectedItems()
                removeDialog?.dismiss()
                // The mask is forced visible because no enabled item is left selected.
                bindingOf().maskView.isVisible = true
            }

            "REMOVE_OBJECT_FAIL", "REMOVE_OBJECT_FAIL_BY_INTERNET" -> {
                removeDialog?.dismiss()
                // Both failure kinds show the fading message. Only the non-network failure goes on
                // to the failure count.
                bindingOf().statusText.showTextAndFade(getString(StringRes.generateFailed))
                if (status == "REMOVE_OBJECT_FAIL_BY_INTERNET") {
                    return
                }
                // Once the stored failure count reaches the configured maximum, the service dialog
                // is shown instead of counting further. Positive hands off to the host and
                // finishes; negative retries removal. Below the limit, each failure only
                // increments the count.
                if (AppContainer.aiContainer.preferences.genFailureCount >= AppContainer.uiConfig.getMaxGenFailureCount()) {
                    showServiceDialog(true, DialogType.ServiceFailed, {
                        removeObject()
                    }, {
                        retryRemoveAfterService()
                    })
                } else {
                    AppContainer.aiContainer.preferences.genFailureCount++
                }
            }
        }
    }

    /**
     * Despite its name, this ends the screen: the host receives the image path and single-feature
     * flag, then the activity finishes.
     */
    private fun retryRemoveAfterService() {
        AppContainer.actionConfig.onCloseResult(
            viewModel.imagePath.orEmpty(), WeakReference(this), isSingleFeature
        )
        finish()
    }

    /**
     * Exports through the host. The original path is always passed alongside the result path, and
     * option and style are sent empty.
     */
    private fun saveResult(path: String) {
        AppContainer.actionConfig.onApply(
            pathImageAfterGen = path,
            pathOriginal = viewModel.imagePath.orEmpty(),
            weakActivity = WeakReference(this),
            option = "",
            style = "",
            sdkVersion = "1.2.1-alpha12",
            timeToAction = System.currentTimeMillis(),
            disableGetBeautyFull = isSingleFeature
        )
    }

    /**
     * When reached from the failure dialog, no new timer start is recorded, so the logged time
     * runs from the last onRemoveClick.
     */
    private fun removeObject() {
        val items = adapter?.getSelectedItems()
        // Uses the last removal result if there is one, and the originally loaded bitmap
        // otherwise.
        val bitmap = viewModel.currentBitmap ?: viewModel.bitmapLiveData.value
        // Prefer the cached result of the previous removal, so a second removal works on the
        // already-edited image rather than the original. The bitmap above follows the same rule
        // via currentBitmap.
        val path = if (viewModel.cacheFile != null) {
            viewModel.cacheFile?.absolutePath
        } else {
            viewModel.imagePath
        }

        Analytics.logEvent(
            "generate",
            "feature_name" to "remove",
            "sdk_version" to "1.2.1-alpha12",
            "style" to items?.first()?.text,
            "option" to "",
            "time_to_action" to System.currentTimeMillis() - EventTimer.getInstance()
                .getStartTime("generate")
        )

        viewModel.startRemoveObject(
            path = path,
            bitmap = bitmap,
            activity = this@EraseActivity,
            objectSelected = items
        )
    }

    /**
     * The mask's visibility is tied to the action row here. Later selection changes adjust it
     * again.
     */
    private fun setActionVisible(isVisible: Boolean) {
        bindingOf().applyButton.isVisible = isVisible
        bindingOf().footerDivider.isVisible = isVisible
        bindingOf().maskView.isVisible = isVisible
    }

    /**
     * Hiding the banner returns early, so the tool icon, text, retry listener and preview are set
     * only when an error is shown.
     */
    private fun showErrorBanner(showError: Boolean, isNetworkError: Boolean) {
        bindingOf().loadFailedSegment.root.isVisible = showError
        if (!showError) {
            return
        }

        bindingOf().toolIcon.isVisible = false

        // The message depends only on whether the failure came from the network.
        bindingOf().loadFailedSegment.rootLayout.text = if (isNetworkError) {
            getString(StringRes.noInternetConnection)
        } else {
            getString(StringRes.detectObjectFailed)
        }

        bindingOf().loadFailedSegment.applyButton.setOnClickListener {
            onRetryClick()
        }

        // The preview image loads in the lifecycle scope, so the load is cancelled when the
        // activity is destroyed. Nothing is loaded when imagePath is null.
        lifecycleScope.launch {
            viewModel.imagePath?.let {
                val bitmap = viewModel.loadImageBitmap(this@EraseActivity, it)
                bindingOf().loadFailedSegment.containerFrame.setImageBitmap(bitmap)
            }
        }
    }

    /**
     * The view model's cache is cleared before the base class tears down.
     */
    override fun onDestroy() {
        viewModel.clearCache(this)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Runs when the user returns, for example from the email app opened by a report. It shows
        // the toast once per report, because setting hasResult to true stops it from repeating
        // until a new removal resets it.
        if (viewModel.isSaved && viewModel.hasResult.not()) {
            showToast(getString(StringRes.reportSubmitted))
            viewModel.hasResult = true
        }
    }

    override fun setupViews() {
        super.setupViews()

        // The flag defaults to false when the extra is missing.
        isSingleFeature = intent.getBooleanExtra("KEY_BUNDLE_IS_SINGLE_FEATURE", false)
        if (bannerAd != null) {
            bindingOf().containerFrame.visibility = View.VISIBLE
            bannerAd?.setBannerContainer(bindingOf().containerFrame)
            bannerAd?.requestAds(ResultHelper.AdConfig.create())
        } else {
            bindingOf().containerFrame.visibility = View.GONE
        }

        // The mask starts visible because nothing is selected yet.
        bindingOf().maskView.isVisible = true

        // When processing is not currently allowed, an interstitial is requested as soon as the
        // screen is set up.
        if (viewModel.canProcess().not()) {
            viewModel.showInterstitialAd(WeakReference(this))
        }
        setupAdapter()
    }
}
