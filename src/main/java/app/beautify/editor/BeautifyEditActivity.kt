/*
 * Runs a style-editing screen built on a view-model contract supplied by subclasses. The screen
 * shows a list of beauty styles, a fitting view with the original and generated bitmaps, and
 * loading and error states. Style taps go to the view model, either straight away or after a
 * watch-ad dialog and reward callback. View-model flows are collected into the adapter, the
 * fitting view and the overlays. The screen is left in two ways: back and close discard and
 * finish, while the second icon returns a snapshot extra with RESULT_OK.
 */
package app.beautify.editor

import app.beautify.ui.BeautyOptionAdapter
import adrequest.ResultHelper
import ads.AdManager
import app.analytics11.AnalyticsHelper
import app.analytics11.EventTimer
import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import ads.banner2.BannerAd
import app.beauty.preview.BindingActivity
import app.config.AppRepository
import app.databinding.FittingActivityBinding
import org.koin.core.context.GlobalContext
import app.dialog.ContentDialogType
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.parcelize.Parcelize
import app.beauty.model.BeautyModel
import app.beauty.model.BeautyParam
import app.beauty2.StringRes
import app.ui.util2.normalizeType
import app.ui.util2.sendEmail
import app.ui.util2.showToast
import app.ui.util2.fadeInText
import app.ui.util2.setStyleColorText
import app.ui.util2.setTypefaceAndString
import app.ui.util2.setTypefaceRes
import java.lang.ref.WeakReference

abstract class BeautifyEditActivity :
    BindingActivity<FittingActivityBinding>(FittingActivityBinding::inflate) {

    abstract fun getViewModel(): BeautyEditViewModel
    /**
     * Each read calls getViewModel() again and nothing is cached; the JvmName keeps this private
     * getter from clashing with the abstract getViewModel() on the JVM.
     */
    private val viewModel @JvmName("currentViewModel") get() = getViewModel()
    /**
     * Created on first access, whether that is the click wiring in bindViewModel or setupRecycler;
     * it styles items from uiConfig.
     */
    private val styleAdapter by lazy { BeautyOptionAdapter(uiConfig) }
    /**
     * Null when the view model provides no ad request; initViews hides the banner container in
     * that case.
     */
    private val bannerAd by lazy {
        createBannerAd()
    }

    override fun setupViews() {
        // Only starts loading; the styles reach the adapter later through the stylesState
        // collector in initData.
        viewModel.loadStylesAsync()
    }

    override fun bindViewModel() {

        binding.closeIcon.setOnClickListener {
            viewModel.invokeMainAction()
            // Routing through the dispatcher runs the callback registered below, so discardAndExit
            // also runs after invokeMainAction.
            onBackPressedDispatcher.onBackPressed()
        }

        // If shouldShowRewardPrompt() is true, the style is applied directly; otherwise it is
        // applied only once the WatchAdsToGen dialog is accepted and the reward callback runs.
        styleAdapter.onItemClick = { styleModel, position ->
            AnalyticsHelper.markStart()
            EventTimer.getInstance().markTime("generate")
            configProvider.getCallbacks().onGenBeautyClick(
                "beautify", viewModel.selectedTool?.let { it.normalizeType() } ?: "", styleModel.name
            )
            if (viewModel.shouldShowRewardPrompt()) {
                // Tapping the position that is already selected neither logs nor regenerates; with
                // 2 selected, tapping 2 is ignored and tapping 3 logs and applies.
                if (viewModel.selectedPosition.value != position) {
                    // time_to_action is the number of milliseconds since the markStart call at the
                    // top of this handler.
                    AnalyticsHelper.logEvent("generate", mapOf(
                        "feature_name" to "beautify",
                        "sdk_version" to "1.2.1-alpha12",
                        "time_to_action" to (System.currentTimeMillis() - AnalyticsHelper.startTime).toString(),
                        "option" to viewModel.selectedToolName,
                        "style" to styleModel.name
                    ))
                    applyStyle(styleModel, position)
                }
            } else requireAdThenRun {
                // On this branch the event is logged inside the reward callback and before the
                // position check, so it is logged even when the same position is tapped again.
                AnalyticsHelper.logEvent("generate", mapOf(
                    "feature_name" to "beautify",
                    "sdk_version" to "1.2.1-alpha12",
                    "time_to_action" to (System.currentTimeMillis() - AnalyticsHelper.startTime).toString(),
                    "option" to viewModel.selectedToolName,
                    "style" to styleModel.name
                ))
                if (viewModel.selectedPosition.value != position) {

                    applyStyle(styleModel, position)
                }
            }
        }
        // Registering an enabled callback replaces the default back behaviour; from here on, only
        // discardAndExit finishes the activity.
        onBackPressedDispatcher.addCallback {
            discardAndExit()
        }

        binding.firstIcon.setOnClickListener {
            // Report and compare are turned off at once, without waiting for the selectedPosition
            // collector to see the cleared selection.
            binding.fittingView.setEnableReport(false)
            binding.fittingView.setEnableCompare(false)
            viewModel.resetSelection()
        }

        binding.secondIcon.setOnClickListener {
            // The base completeEdit ignores its flag and returns a result.
            completeEdit(false)
        }

        // Acts only while no error is shown: it shows an interstitial, sends the report email,
        // marks the edit completed and dims the icon.
        binding.fittingView.onReportIconClick = {
            if (!viewModel.isErrorShown()) {
                AdManager.getInstance().showInterstitialAd()
                shareResult()
                viewModel.markCompleted()
                binding.fittingView.setReportIconAlphaReduce(true)
                binding.fittingView.setIconReportAlpha()
            }

        }
    }

    private fun discardAndExit() {
        viewModel.onCleanup()
        // Passing false skips the "exit" status notification.
        exitEditing(false)
    }

    /**
     * Open for subclasses; when success is true, "exit" is reported before the shared finishing
     * path.
     */
    open fun exitEditing(success: Boolean) {
        if (success) {
            viewModel.notifyStatus("exit")
        }
        finishEditing()
    }


    private fun finishEditing() {
        // onPrepare always runs before finish on this path.
        viewModel.onPrepare()
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Each resume asks the view model whether a loading state is still pending and stops it if
        // so.
        if (viewModel.shouldStopLoading())
            viewModel.stopLoading()
    }

    override fun initData() {


        viewModel.selectedPosition
            .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
            .onEach {
                // A value of -1 means no style is selected, so report and compare are usable only
                // when some position is selected.
                if (it != -1) {
                    binding.fittingView.setEnableReport(true)
                    binding.fittingView.setEnableCompare(true)
                } else {
                    binding.fittingView.setEnableReport(false)
                    binding.fittingView.setEnableCompare(false)
                }
            }
            .launchIn(lifecycleScope)


        // filterNotNull skips the unset state, and distinctUntilChanged stops the adapter from
        // being resubmitted with an equal state.
        viewModel.stylesState
            .filterNotNull()
            .distinctUntilChanged()
            .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
            .onEach { state ->
                styleAdapter.submitStyles(state.styles, state.selectedPosition)

                // The "none" title takes the selected colour whenever some style position is
                // selected.
                if (state.selectedPosition != -1) {
                    binding.txtTitleNone.setTextColor(uiConfig.textColors.selected)
                } else {
                    binding.txtTitleNone.setTextColor(uiConfig.textColors.normal)
                }
            }.launchIn(lifecycleScope)

        // Each state that differs from the previous one is passed to renderState; equal
        // consecutive states are not rendered again.
        viewModel.processState
            .filterNotNull()
            .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
            .distinctUntilChanged()
            .onEach { state ->
                renderState(state)
            }
            .launchIn(lifecycleScope)
        // This collector has no lifecycle gate, so results reach the fitting view for as long as
        // lifecycleScope is active.
        viewModel.currentBitmapFlow
            .filterNotNull()
            .distinctUntilChanged()
            .onEach {
                binding.fittingView.setBitmapResult(it)
            }.launchIn(lifecycleScope)


        // Shows the toast when the report flag turns false
        viewModel.uiStateFlow
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .map { it.isOpenReportScreen?.not() }
            .filterNotNull()
            .distinctUntilChanged()
            .onEach {
                // Because distinctUntilChanged comes after flowWithLifecycle, the comparison
                // carries across pauses, and a value re-emitted on resume does not show the toast
                // a second time.
                if (it) {
                    this.showToast(getString(StringRes.reportMessage)
                    )
                    viewModel.startLoading()
                }
            }
            .launchIn(lifecycleScope)
    }


    /**
     * Hook for subclasses; the base version ignores both arguments and only finishes.
     */
    open fun onImageSaved(
        activity: AppCompatActivity,
        imagePathOrigin: String
    ) {
        finish()
    }




    override fun initViews() {
        // Capitalises the first character, so "lips" becomes "Lips"; a null or blank tool gives
        // "".
        val formattedSelectedTool = viewModel.selectedTool?.let {
            if (it.isBlank()) "" else it.replaceFirstChar { char -> char.uppercase() }
        } ?: ""
        // When style taps will need the ad dialog, the reward ad is requested up front.
        if (!viewModel.shouldShowRewardPrompt()) {
            viewModel.showRewardAd(WeakReference(this))
        }
        binding.txtTitleNone.setTypefaceRes(uiConfig.typography.regular)
        binding.txtBeautyGenFalse.setTypefaceRes(uiConfig.typography.regular)
        binding.txtTitleFeature.setStyleColorText(uiConfig.typography.bold,uiConfig.textColors.selected,formattedSelectedTool)
        // The container is shown and ads are requested only when a banner could be built.
        bannerAd?.apply {
            binding.flBannerAds.visibility = View.VISIBLE
            setBannerContainer(binding.flBannerAds)
            requestAds(ResultHelper.AdConfig.create())
        } ?: run {
            binding.flBannerAds.visibility = View.GONE
        }


        // Feeds the original image to the fitting view; results arrive separately through
        // currentBitmapFlow.
        collectPreviewBitmap()
        binding.animationView.setAnimation(uiConfig.animations.loading)
        binding.closeIcon.setImageResource(uiConfig.icons.iconClose)
        binding.txtLoading.setTypefaceAndString(uiConfig.typography.regular,
            getString(uiConfig.strings.loading)
        )

        setupRecycler()
    }


    /**
     * Open for subclasses; the base version ignores success.
     */
    open fun completeEdit(success: Boolean) {
        finishWithResult()
    }


    private fun createBannerAd(): BannerAd? {
        // Returns null when createAdRequest() gives no request, and no banner is built.
        return viewModel.createAdRequest()?.let {
            BannerAd(
                this,
                this,
                it,
            )
        }
    }

    private fun collectPreviewBitmap() {
        // Unlike the result flow, this one is gated by the lifecycle at CREATED.
        viewModel.imageEditFlow
            .filterNotNull()
            .distinctUntilChanged()
            .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
            .onEach { bitmap ->
                binding.fittingView.setBitmapOrigin(bitmap)
            }
            .launchIn(lifecycleScope)
    }

    private fun setDisabledOverlayVisible(isVisible: Boolean) {
        // Only renderState toggles this overlay: it is visible while loading and gone on success
        // or error.
        binding.vDisable.visibility = if (isVisible) View.VISIBLE else View.GONE
    }


    private fun setupRecycler() {
        // With the animator removed, resubmitting the styles list does not run item change
        // animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = styleAdapter
    }

    private fun applyStyle(styleModel: BeautyModel, position: Int) {
        // The activity is passed through a WeakReference, so the view model holding it does not
        // keep the activity alive.
        viewModel.selectStyle(styleModel, position, WeakReference(this))
    }

    private fun finishWithResult() {
        // triggerReady runs before the snapshot is built and put under "image_path_was_gen".
        viewModel.triggerReady()
        val resultIntent = Intent()
        resultIntent.putExtra(
            "image_path_was_gen",
            viewModel.buildSnapshot()
        )
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Parcelize generates the Parcelable code; param is the only nullable field.
     */
    @Parcelize
    data class EditResult(
        val imagePath: String,
        val option: String,
        val style: String,
        val param: BeautyParam?,
        val styleGeneratedNames: String,
        val optionGeneratedNames: String,
    ) : Parcelable


    private fun showErrorDialog() {
        // Of the two dialog actions, the first reports "explore_more", hands the current image to
        // onImageSaved and finishes; the second reports "try_again" and restores the previous
        // selection.
        viewModel.runAfterGenerate()
        showDialog(ContentDialogType.ServerError, {
            viewModel.notifyStatusUpdate("explore_more")
            onImageSaved(this
                    ,
                viewModel.currentImage.value
            )
            finishEditing()
        },
            {
                viewModel.notifyStatusUpdate("try_again")
                viewModel.restoreSelection(WeakReference(this))
            }, cancelable = true)
    }

    /**
     * The block runs only from the reward callback after the dialog's confirm action; cancelling
     * the dialog runs nothing.
     */
    private fun requireAdThenRun(block: () -> Unit) {
        showDialog(
            ContentDialogType.WatchAdsToGen,
            { viewModel.runAfterReward(WeakReference(this)
            ){  block() }
                 },
            cancelable = true
        )
    }

    private fun shareResult() {
        // The subject is the app name from the Koin repository followed by " - Beautify|" and the
        // selection key; for example, app "X" with key "k" gives "X - Beautify|k".
        if (!viewModel.isErrorShown()) {
            val systemConfig = configProvider.configFactory()
            sendEmail(systemConfig.emailReport,
                viewModel.currentImage.value,
                "${GlobalContext.get().get<AppRepository>().getAppName()} - Beautify|" + viewModel.selectionKey,
                systemConfig.packageNameProvider
            )
        }
    }


    private fun renderState(state: BeautifyResult) {
        // Each state sets the loading group, the failure text, the overlay and the report and
        // compare controls as a set.
        when (state) {
            is BeautifyResult.Loading -> {
                binding.groupLoading.visibility = View.VISIBLE
                binding.txtBeautyGenFalse.visibility = View.GONE
                setDisabledOverlayVisible(true)

                binding.fittingView.setEnableReport(false)
                binding.fittingView.setEnableCompare(false)
            }

            is BeautifyResult.Success -> {
                binding.groupLoading.visibility = View.GONE
                binding.txtBeautyGenFalse.visibility = View.GONE
                setDisabledOverlayVisible(false)
                binding.fittingView.setIconReportAlpha(1F)
                binding.fittingView.setEnableCompare(true)
                binding.fittingView.setEnableReport(true)
                binding.fittingView.setReportIconAlphaReduce(false)
            }

            is BeautifyResult.Error -> {
                binding.groupLoading.visibility = View.GONE
                binding.txtBeautyGenFalse.fadeInText()
                // After an error, report and compare come back only when a style is still
                // selected.
                if (viewModel.selectedPosition.value != -1) {
                    binding.fittingView.setEnableReport(true)
                    binding.fittingView.setEnableCompare(true)
                }
                // The server error dialog appears only for an error code other than 100 once the
                // view model reports its failure limit reached; otherwise only the failure text
                // fades in.
                if (state.errorCode != 100 && viewModel.isGenFailLimitReached()) {

                    showErrorDialog()
                }
                setDisabledOverlayVisible(false)

            }
        }
    }
}
