package app.beautify.editor

import app.beautify.ui.BeautyOptionAdapter
import adconfig.ResultHelper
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
import config.AppConfig
import app.databinding.FittingActivityBinding
import app.feature2.KoinManager
import app.dialog.ContentDialogType
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.parcelize.Parcelize
import app.beauty.model.BeautyModel
import app.beauty.model.BeautyParam
import org.koin.core.component.get
import app.beauty2.StringRes
import app.ui.util2.BeautyKeys
import app.ui.util2.ContextUtils
import app.ui.util2.TextViewUtils
import java.lang.ref.WeakReference

internal abstract class BeautifyEditActivity :
    BindingActivity<FittingActivityBinding>(FittingActivityBinding::inflate) {

    protected abstract val viewModel: BeautyEditViewModel
    private val styleAdapter by lazy { BeautyOptionAdapter(theme) }
    private val bannerAd by lazy {
        createBannerAd()
    }

    override fun setupViews() {
        viewModel.loadStylesAsync()
    }

    override fun bindViewModel() {

        // The close icon goes through the back dispatcher, so the callback registered below runs
        // discardAndExit after the main action.
        binding.closeIcon.setOnClickListener {
            viewModel.invokeMainAction()
            onBackPressedDispatcher.onBackPressed()
        }

        styleAdapter.onItemClick = { styleModel, position ->
            AnalyticsHelper.markStart()
            EventTimer.instance.markTime("generate")
            configProvider.eventHandler.onGenerateClick(
                "beautify", viewModel.selectedTool?.let { BeautyKeys.normalizeType(it) } ?: "", styleModel.name
            )
            if (viewModel.shouldShowRewardPrompt()) {
                // Reward-prompt path: a tap on the already selected position does nothing, and the
                // event is logged only when the style actually changes.
                if (viewModel.selectedPosition.value != position) {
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
                // Here the event is logged before the position check, so re-tapping the selected
                // style still logs it after the ad.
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
        // Any back press cleans up and exits with success = false, so no "exit" status is sent.
        onBackPressedDispatcher.addCallback {
            discardAndExit()
        }

        binding.firstIcon.setOnClickListener {
            binding.fittingView.enableReport = false
            binding.fittingView.enableCompare = false
            viewModel.resetSelection()
        }

        binding.secondIcon.setOnClickListener {
            completeEdit(false)
        }

        // Report is ignored while an error is shown. After sharing, the icon is dimmed; a later
        // SuccessResult restores full alpha.
        binding.fittingView.onReportIconClick = {
            if (!viewModel.isErrorShown()) {
                AdManager.instance().showInterstitialAd()
                shareResult()
                viewModel.markCompleted()
                binding.fittingView.reportIconAlphaReduce = true
                binding.fittingView.resetReportIconAlpha()
            }

        }
    }

    private fun discardAndExit() {
        viewModel.onCleanup()
        exitEditing(false)
    }

    /**
     * The "exit" status is sent only when success is true; both paths then run onPrepare before
     * finishing.
     */
    open fun exitEditing(success: Boolean) {
        if (success) {
            viewModel.notifyStatus("exit")
        }
        finishEditing()
    }


    private fun finishEditing() {
        viewModel.onPrepare()
        finish()
    }

    override fun onResume() {
        super.onResume()
        if (viewModel.shouldStopLoading())
            viewModel.stopLoading()
    }

    override fun initData() {


        viewModel.selectedPosition
            .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
            .onEach {
                // -1 means no style is selected; report and compare are offered only while a style
                // is selected.
                if (it != -1) {
                    binding.fittingView.enableReport = true
                    binding.fittingView.enableCompare = true
                } else {
                    binding.fittingView.enableReport = false
                    binding.fittingView.enableCompare = false
                }
            }
            .launchIn(lifecycleScope)


        viewModel.stylesState
            .filterNotNull()
            .distinctUntilChanged()
            .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
            .onEach { state ->
                styleAdapter.submitStyles(state.styles, state.selectedPosition)

                if (state.selectedPosition != -1) {
                    binding.txtTitleNone.setTextColor(theme.colors.primary)
                } else {
                    binding.txtTitleNone.setTextColor(theme.colors.secondary)
                }
            }.launchIn(lifecycleScope)

        viewModel.processState
            .filterNotNull()
            .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
            .distinctUntilChanged()
            .onEach { state ->
                renderState(state)
            }
            .launchIn(lifecycleScope)
        // Unlike the other collectors, this is not lifecycle-gated and runs for the whole
        // lifecycleScope.
        viewModel.currentBitmapFlow
            .filterNotNull()
            .distinctUntilChanged()
            .onEach {
                binding.fittingView.bitmapResult = it
            }.launchIn(lifecycleScope)


        // Shows the toast when the report flag turns false
        viewModel.uiStateFlow
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .map { it.openReportScreen?.not() }
            .filterNotNull()
            .distinctUntilChanged()
            .onEach {
                // Only true (the flag turned false) shows the toast and starts loading.
                // distinctUntilChanged makes this fire once per change. RESUMED keeps the toast
                // from showing while the screen is in the background.
                if (it) {
                    ContextUtils.showToast(
                        this
                            ,
                        getString(StringRes.reportMessage)
                    )
                    viewModel.startLoading()
                }
            }
            .launchIn(lifecycleScope)
    }


    open fun onImageSaved(
        activity: AppCompatActivity,
        imagePathOrigin: String
    ) {
        finish()
    }




    override fun initViews() {
        val formattedSelectedTool = viewModel.selectedTool?.let {
            // A null or blank tool gives an empty title; otherwise only the first character is
            // uppercased, e.g. "smooth" -> "Smooth".
            if (it.isBlank()) "" else it.replaceFirstChar { char -> char.uppercase() }
        } ?: ""
        // Same condition as the item-click branch: showRewardAd is requested only when taps will
        // go through the watch-ads dialog.
        if (!viewModel.shouldShowRewardPrompt()) {
            viewModel.showRewardAd(WeakReference(this))
        }
        TextViewUtils.setTypefaceRes(binding.txtTitleNone, theme.fonts.regular)
        TextViewUtils.setTypefaceRes(binding.txtBeautyGenFalse, theme.fonts.regular)
        TextViewUtils.setStyleColorText(binding.txtTitleFeature,theme.fonts.bold,theme.colors.primary,formattedSelectedTool)
        // bannerAd is null when createAdRequest returns null; the banner container is then hidden
        // instead of left empty.
        bannerAd?.apply {
            binding.flBannerAds.visibility = View.VISIBLE
            attachTo(binding.flBannerAds)
            load(ResultHelper.AdConfig.create())
        } ?: run {
            binding.flBannerAds.visibility = View.GONE
        }


        collectPreviewBitmap()
        binding.animationView.setAnimation(theme.animations.loading)
        binding.closeIcon.setImageResource(theme.icons.close)
        TextViewUtils.setTypefaceAndString(
            binding.txtLoading,
            theme.fonts.regular,
            getString(theme.strings.loading)
        )

        setupRecycler()
    }


    open fun completeEdit(success: Boolean) {
        finishWithResult()
    }


    private fun createBannerAd(): BannerAd? {
        return viewModel.createAdRequest()?.let {
            BannerAd(
                this,
                this,
                it,
            )
        }
    }

    private fun collectPreviewBitmap() {
        viewModel.imageEditFlow
            .filterNotNull()
            .distinctUntilChanged()
            .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
            .onEach { bitmap ->
                binding.fittingView.bitmapOrigin = bitmap
            }
            .launchIn(lifecycleScope)
    }

    private fun setDisabledOverlayVisible(isVisible: Boolean) {
        binding.vDisable.visibility = if (isVisible) View.VISIBLE else View.GONE
    }


    private fun setupRecycler() {
        // With no item animator, selection changes from submitStyles redraw in place without
        // change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = styleAdapter
    }

    private fun applyStyle(styleModel: BeautyModel, position: Int) {
        viewModel.selectStyle(styleModel, position, WeakReference(this))
    }

    private fun finishWithResult() {
        viewModel.triggerReady()
        val resultIntent = Intent()
        // The snapshot is built after triggerReady and returned under this key with RESULT_OK.
        resultIntent.putExtra(
            "image_path_was_gen",
            viewModel.buildSnapshot()
        )
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Parcelable so it can travel inside an Intent extra.
     */
    @Parcelize
    internal data class EditResult(
        val imagePath: String,
        val option: String,
        val style: String,
        val param: BeautyParam?,
        val styleGeneratedNames: String,
        val optionGeneratedNames: String,
    ) : Parcelable


    private fun showErrorDialog() {
        viewModel.runAfterGenerate()
        // Positive action: onImageSaved gets the current image (by default it finishes), then
        // finishEditing runs onPrepare and finishes. The negative action retries by restoring the
        // selection.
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
            }, showNegativeAction = true)
    }

    private fun requireAdThenRun(block: () -> Unit) {
        showDialog(
            ContentDialogType.WatchAdsToGen,
            { viewModel.runAfterReward(WeakReference(this)
            ){  block() }
                 },
            showNegativeAction = true
        )
    }

    private fun shareResult() {
        // Checked again here because shareResult is only reached after the caller's own
        // isErrorShown check; the subject ends with the selection key.
        if (!viewModel.isErrorShown()) {
            val systemConfig = configProvider.systemConfig()
            ContextUtils.sendEmail(
                this,
                systemConfig.emailReport,
                viewModel.currentImage.value,
                "${KoinManager.get<AppConfig>().appName} - Beautify|" + viewModel.selectionKey,
                systemConfig.packageNameProvider
            )
        }
    }


    private fun renderState(state: BeautifyResult) {
        when (state) {
            is BeautifyResult.LoadingResult -> {
                binding.groupLoading.visibility = View.VISIBLE
                binding.txtBeautyGenFalse.visibility = View.GONE
                setDisabledOverlayVisible(true)

                binding.fittingView.enableReport = false
                binding.fittingView.enableCompare = false
            }

            is BeautifyResult.SuccessResult -> {
                binding.groupLoading.visibility = View.GONE
                binding.txtBeautyGenFalse.visibility = View.GONE
                setDisabledOverlayVisible(false)
                binding.fittingView.iconReportAlpha = 1F
                binding.fittingView.enableCompare = true
                binding.fittingView.enableReport = true
                binding.fittingView.reportIconAlphaReduce = false
            }

            is BeautifyResult.ErrorResult -> {
                binding.groupLoading.visibility = View.GONE
                TextViewUtils.clearText(binding.txtBeautyGenFalse)
                // On error, report and compare come back only if a style is still selected.
                if (viewModel.selectedPosition.value != -1) {
                    binding.fittingView.enableReport = true
                    binding.fittingView.enableCompare = true
                }
                // Error code 100 never opens the dialog; other errors open it only once the fail
                // limit is reached.
                if (state.errorCode != 100 && viewModel.isGenFailLimitReached()) {

                    showErrorDialog()
                }
                setDisabledOverlayVisible(false)

            }
        }
    }
}
