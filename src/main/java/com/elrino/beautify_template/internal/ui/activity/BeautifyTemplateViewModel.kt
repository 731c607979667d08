/*
 * Drives a screen that applies a chosen style template to an image and shows the result. UI state
 * lives in SavedStateHandle under "ui_state", so it survives process death, and it is merged with
 * the style list from StyleSource into uiState. generate calls AppConfig.applyTemplate and writes
 * the result path, progress state and failure count back through updateState, while reporting
 * timings to AnalyticsTracker and ActionConfig. Bitmaps are decoded with Glide into two
 * StateFlows, and one-shot signals go through a channel. Banner and interstitial ads are chosen
 * from TemplatePrefs flags, the premium status and generation counters.
 */
package com.elrino.beautify_template.internal.ui.activity

import billing.PurchaseManager
import template.ActionConfig
import app.adsconfig.AdsConfig
import app.ads.model.AdCallback
import app.di3.DiContainer
import app.ads.core.AdError
import app.style4.StyleSource
import app.beauty.UiStyleModel
import beautify.template.AppConfig
import app.ads.interstitial.AdDisplayManager
import app.analytics5.AnalyticsTracker
import app.analytics5.EventTimer
import app.renrelix.TemplatePrefs
import app.network4.ApiResult
import ads.banner2.BannerAd
import ads.banner2.BannerConfig
import ads.banner2.HighFloorBannerConfig
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class BeautifyTemplateViewModel (
    private val beautifyTemplateRepository: AppConfig,
    private val savedStateHandle: SavedStateHandle,
    private val pref: TemplatePrefs,
    private val actionConfig: ActionConfig,
    private val dataUiRepo: StyleSource,
    private val adsConfig: AdsConfig,
    private val rewardAdUtils: AdDisplayManager
): ViewModel() {

    /**
     * The fallback for the persisted state. imageOrigin comes from the launch argument and is
     * empty when that argument is absent, in which case loadBitmap returns null for it.
     */
    private val defaultState = BeautifyTemplateUiState(
        imageOrigin = savedStateHandle.get<String>("KEY_BUNDLE_PATH_IMAGE_ORIGIN") ?: ""
    )


    // UI state, persisted in SavedStateHandle
    val uiState = savedStateHandle
        .getStateFlow<BeautifyTemplateUiState>("ui_state", defaultState)
        .combine(dataUiRepo.observeStyles()) { state, styles ->
            state.copy(styleItems = styles)
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(3000),
            initialValue = defaultState
        )



    // Helper function to update the persisted state
    private inline fun updateState(crossinline transform: BeautifyTemplateUiState.() -> BeautifyTemplateUiState) {
        // This reads the persisted value directly, not uiState.value, so an update is not lost
        // when uiState has no collector or still holds its initial value.
        val currentState = savedStateHandle.get<BeautifyTemplateUiState>("ui_state") ?: defaultState
        val newState = currentState.transform()
        savedStateHandle["ui_state"] = newState
    }

    /**
     * Holds the style of the last successful generation. Failure paths restore it into
     * currentStyleModel, undoing the optimistic style set before the request.
     */
    private var currentStyle = UiStyleModel("", "None","","")
    /**
     * Written at the start of generate and by setPendingStyle, and read only through
     * getPendingStyle.
     */
    private var pendingStyle = UiStyleModel("", "None","","")

    /**
     * A rendezvous channel, so each send suspends until a collector takes the value, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val _events = Channel<ViewState>()
    val events = _events.receiveAsFlow()

    private val _resultBitmap = MutableStateFlow<Bitmap?>(null)
    val resultBitmapState: StateFlow<Bitmap?> = _resultBitmap

    private val _originalBitmap = MutableStateFlow<Bitmap?>(null)
    val originalBitmapState: StateFlow<Bitmap?> = _originalBitmap

    init {
        // Runs on every ViewModel creation, including recreation after process death. It
        // follows the bitmap flows, which loadResultBitmap writes to.
        rewardAdUtils.resetDailyCounter()
        loadResultBitmap(DiContainer.appContext)
    }


    /**
     * Runs the request in viewModelScope and reports through onComplete: true after a successful
     * result, false on an ApiResult.Error or a thrown exception. The "None" style clears the
     * result without calling onComplete.
     */
    fun generate(
        style: UiStyleModel,
        weakActivity: WeakReference<ComponentActivity>,
        onComplete: (Boolean) -> Unit
    ) {
        // Save the style when generation starts
        pendingStyle = style
        // This is marked before the coroutine starts, so timeSolution also covers the launch delay
        // and the request, while timeAction is measured from the "generate_result" mark set just
        // below.
        EventTimer.getInstance().markTime("generate_result_time_to_solution")
        viewModelScope.launch {
            try {

                // The "None" placeholder, also written by resetResult, means "no style": the
                // result is cleared and no request is sent.
                if (style.styleName=="None") {
                    resetResult()

                } else {
                    EventTimer.getInstance().markTime("generate_result")
                    val eventData = arrayOf(
                        "feature_name" to "beauty_template",
                        "sdk_version" to DiContainer.commonConfig.sdkVersion,
                        "style" to style.styleName,
                        "option" to "",
                        "time_to_action" to EventTimer.getInstance().elapsedSince("generate")
                    )
                    AnalyticsTracker
                        .trackEvent(
                            "generate",
                            *eventData
                        )

                    // The selected style is shown and loading starts before the request, and both
                    // are reverted on failure.
                    updateStyleState(style)
                    updateStateValue(ActivityState.LoadingState)
                    // The source path is read from uiState.value, which is defaultState's
                    // imageOrigin when nothing is collecting uiState.
                    val fetchResult = beautifyTemplateRepository.applyTemplate(
                            uiState.value.imageOrigin,
                        style.styleConfigImage,
                        style.serviceStyle
                    )
                    when (fetchResult) {
                        is ApiResult.Success<*> -> {
                            // If data is not a File, this cast throws, and the catch block below
                            // handles the run as a failure. A null File stores an empty
                            // imageAfterGen.
                            val imagePath = fetchResult.data as File?

                            updateState {
                                copy(
                                    processState = ActivityState.IdleState,
                                    imageAfterGen = imagePath?.absolutePath ?: "",
                                    isReportClicked = false
                                )
                            }

                            // A new result clears the report flag in both the StateFlow and the
                            // saved state, matching isReportClicked = false above.
                            setReportScreen(false)
                            // Counts successful generations. The ad is shown only when the count
                            // equals the free allowance minus one: with 3 free tries, it is shown
                            // after the 2nd success (count 2 == 3 - 1) and on no other success.
                            pref.setPreCountGenTemplate(
                                pref.getPreCountGenTemplate() + 1)
                            if (pref.getPreCountGenTemplate() == pref.getRenreLixGenFreeTimes() - 1) {
                                bindActivity(weakActivity)
                            }
                            // This is updated only here, so a later failure restores this style.
                            currentStyle = style
                            actionConfig.onGenerateResult(
                                status = "success",
                                failReason = "",
                                timeAction = EventTimer.getInstance()
                                    .elapsedSince("generate_result")
                                    .toLong(),
                                timeSolution =  EventTimer.getInstance().elapsedSince("generate_result_time_to_solution").toLong(),
                                styleList = style.styleName
                            )
                            onComplete(true)

                        }

                        is ApiResult.Error -> {
                            // A network-like error tells the user through sendEvent without
                            // counting a failure. Any other error increments numGenFail, which may
                            // also send the event.
                            val isNetworkErr = isNetSpeed(fetchResult.error as? Throwable)
                            if (!isNetworkErr) {
                                actionConfig.onGenerateResult(
                                    status = "failed",
                                    failReason = "server_not_responding",
                                    timeAction = EventTimer.getInstance()
                                        .elapsedSince("generate_result")
                                        .toLong(),
                                    timeSolution =  EventTimer.getInstance().elapsedSince("generate_result_time_to_solution").toLong(),
                                    styleList = style.styleName
                                )
                                incrementAndMaybeReward()
                            } else {
                                actionConfig.onGenerateResult(
                                    status = "failed",
                                    failReason = "no_internet_connection",
                                    timeAction = EventTimer.getInstance()
                                        .elapsedSince("generate_result")
                                        .toLong(),
                                    timeSolution =  EventTimer.getInstance().elapsedSince("generate_result_time_to_solution").toLong(),
                                    styleList = style.styleName
                                )
                                sendEvent()
                            }

                            // errorCode 100 marks a network failure. Other errors carry null, and
                            // a missing message becomes "Unknown error".
                            updateStateValue(
                                ActivityState.ErrorState(
                                    message = (fetchResult.error as? Throwable)?.message
                                        ?: "Unknown error", errorCode = if (isNetworkErr) 100 else null
                                )
                            )
                            updateStyleState(currentStyle)
                            onComplete(false)

                        }
                    }
                }


            } catch (e: Exception) {
                // Cancellation is rethrown so that clearing the ViewModel stops the coroutine
                // instead of being reported as a failed generation.
                if (e is CancellationException) throw e
               // Unlike the ApiResult.Error branch, a thrown exception always increments
               // numGenFail, whether or not it looks like a network error.
               incrementAndMaybeReward()
                // The network branch reports "no_internet_connection" and also sends the "generate"
                // analytics event; the other branch reports "server_not_responding".
                val isNetworkErr = isNetSpeed(e)
                if (isNetworkErr) {
                    val eventData = arrayOf(
                        "feature_name" to "beauty_template",
                        "sdk_version" to DiContainer.commonConfig.sdkVersion,
                        "style" to style.styleName,
                        "time_to_action" to EventTimer.getInstance().elapsedSince("generate")
                    )
                    AnalyticsTracker.trackEvent(
                        "generate",
                        *eventData
                    )
                    actionConfig.onGenerateResult(
                        status = "failed",
                        failReason = "no_internet_connection",
                        timeAction = EventTimer.getInstance()
                            .elapsedSince("generate_result")
                            .toLong(),
                        timeSolution =  EventTimer.getInstance().elapsedSince("generate_result_time_to_solution").toLong(),
                        styleList = style.styleName
                    )

                } else {
                    actionConfig.onGenerateResult(
                        status = "failed",
                        failReason = "server_not_responding",
                        timeAction = EventTimer.getInstance()
                            .elapsedSince("generate_result")
                            .toLong(),
                        timeSolution =  EventTimer.getInstance().elapsedSince("generate_result_time_to_solution").toLong(),
                        styleList = style.styleName
                    )
                }
                updateStateValue(
                    ActivityState.ErrorState(
                        message = e.message ?: "Unknown error", errorCode = if (isNetworkErr) 100 else null
                    )
                )
                updateStyleState(currentStyle)
                onComplete(false)
            }
        }
    }

    /**
     * This decodes the image at imageOrigin and publishes it to resultBitmapState. It is called
     * from init with the application context.
     */
    fun loadResultBitmap(context: Context) {
        viewModelScope.launch {
            val imagePath = uiState.value.imageOrigin
            _resultBitmap.value = loadBitmap(context, imagePath)
        }
    }

    /**
     * This decodes the image at imageAfterGen and publishes it to originalBitmapState. It yields
     * null while no result exists, because the path is then empty.
     */
    fun loadOriginalBitmap(context: Context) {
        viewModelScope.launch {
            val imagePath = uiState.value.imageAfterGen
            _originalBitmap.value = loadBitmap(context, imagePath)
        }
    }

    // Update the current style model
    fun updateStyleState(style: UiStyleModel) {
        // Only the persisted state changes. uiState reflects it only while it is being collected.
        updateState {
            copy(currentStyleModel = style)
        }
    }

    // Update ActivityState (loading/error/idle)
    fun updateStateValue(state: ActivityState) {
        updateState {
            copy(processState = state)
        }
    }

    // Save the pending style when generation starts
    fun setPendingStyle(style: UiStyleModel) {
        pendingStyle = style
    }

    /**
     * This returns the last value from generate or setPendingStyle, or the "None" placeholder if
     * neither has run.
     */
    fun getPendingStyle(): UiStyleModel = pendingStyle

    // Set original bitmap
    fun setOriginalBitmap(bitmap: Bitmap?) {
        _originalBitmap.value = bitmap
    }

    // Set result bitmap
    fun setResultBitmap(bitmap: Bitmap?) {
        _resultBitmap.value = bitmap
    }

    // Set report screen flag
    fun setReportScreen(isReport: Boolean) {
        // Mirrored into "report_screen" so that the initializer of _reportScreenState restores it
        // after recreation.
        _reportScreenState.value = isReport
        savedStateHandle["report_screen"] = isReport
    }

    // Create the banner ad, or hide the banner when no ad should be shown
    fun showRewardAd(activity: ComponentActivity): BannerAd? {
        val bannerConfig = createAdConfig()
        return if (bannerConfig != null) {
            val reward = BannerAd(
                activity,
                activity,
                bannerConfig
            ).apply {
                setAdCallback(object : AdCallback() {
                    override fun onAdFailedToLoad(error: AdError?) {
                        super.onAdFailedToLoad(error)
                        // Hide the banner when no ad could be loaded
                        updateState { hideBannerOnLoadFailed(this) }
                    }

                    override fun onAdFailedToShow(error: AdError?) {
                        super.onAdFailedToShow(error)
                        updateState { hideBannerOnShowFailed(this) }
                        // Hide the banner when the ad fails to show
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        // The user closed the ad: show the banner again
                        updateState { showBannerOnClosed(this) }
                    }
                })
            }
            reward
        } else {
            updateState { resetState(this) }

           null
        }
    }

    /**
     * Premium users get no config. Otherwise the two pref flags pick the unit: both on gives a
     * high-floor config over both units; only the first gives the all-price unit; only the high
     * flag gives the high-floor unit as a plain BannerConfig; neither gives null.
     */
    private fun createAdConfig(): BannerConfig? {
        if (PurchaseManager.getInstance().isPremium()) {
            return null
        }

        val style = pref

        return when {
            style.getShowStyleABanner() && style.getShowStyleABannerHigh() -> {
                HighFloorBannerConfig(
                    adsConfig.adUnitAllPrice,
                    adsConfig.adUnitHighFloor,
                    true,
                    true
                )
            }

            style.getShowStyleABanner() && !style.getShowStyleABannerHigh() -> {
                BannerConfig(
                    adsConfig.adUnitAllPrice,
                    true,
                    true
                )
            }

            !style.getShowStyleABanner() && style.getShowStyleABannerHigh() -> {
                BannerConfig(
                    adsConfig.adUnitHighFloor,
                    true,
                    true
                )
            }

            else -> null
        }
    }

    /**
     * This hands the weak reference to AdDisplayManager.showAd. generate calls it once the free
     * count reaches the threshold.
     */
    fun bindActivity(weakActivity: WeakReference<ComponentActivity>) {
       rewardAdUtils.showAd(weakActivity)
    }

    /**
     * Loads a local image file as a bitmap; null when the path is empty, the file is missing or loading fails.
     */
    suspend fun loadBitmap(
        context: Context,
        path: String
    ): Bitmap? {
        // An empty path returns null before switching to the IO dispatcher.
        if (path.isEmpty()) return null
        return withContext(Dispatchers.IO) {
            try {
                val file = File(path)
                if (!file.exists()) return@withContext null

                // submit().get() blocks, which is why it runs on Dispatchers.IO. Disk caching is
                // off, so a file rewritten at the same path is not served from Glide's disk cache.
                Glide.with(context)
                    .asBitmap()
                    .load(file)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .submit().get()

            } catch (e: Exception) {
                // Any decode failure is logged and turned into null, so callers only see a missing
                // bitmap.
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Despite its name, this sets processState to IdleState, the same value a successful
     * generation writes.
     */
    fun showLoading() {
        updateState {
            copy(processState = ActivityState.IdleState)

        }
    }

    /**
     * This sets isReportClicked to true. The next successful generation resets it to false.
     */
    fun markRewardShown() {
        updateState {
            copy(isReportClicked = true)
        }
    }

    /**
     * This clears the result path, the original bitmap and the selected style, but leaves
     * resultBitmapState and numGenFail unchanged.
     */
    fun resetResult() {
        updateState {
            copy(processState = ActivityState.IdleState,
                imageAfterGen = ""
                )

        }
        _originalBitmap.value = null
        // The "None" name matches the check in generate that routes to this reset.
        updateStyleState(UiStyleModel("","None","",""))

    }

    fun sendEvent() {
        // The send is launched so callers do not suspend, because the rendezvous channel waits for
        // a collector.
        viewModelScope.launch {
            _events.send(ViewState.EmptyViewState)
        }
    }

    fun bindNextAction(weakActivity: WeakReference<ComponentActivity>, onNextAction: () -> Unit) {
        rewardAdUtils.showAdThen(weakActivity, onNextAction)
    }

    /**
     * The count is read back from the saved state after the update, and the event is sent while it
     * stays at or below the configured maximum. With a maximum of 2, failures 1 and 2 send it and
     * the 3rd does not.
     */
    fun incrementAndMaybeReward() {
        updateState {
            copy(numGenFail = numGenFail + 1)
        }

        val numGenFail = (savedStateHandle.get<BeautifyTemplateUiState>("ui_state") ?: defaultState).numGenFail
        if (numGenFail > DiContainer.uiConfig.getMaxGenFailureCount() ) {
            return
        }
        sendEvent()
    }

    /**
     * This returns false only when the free tries are used up, at least one reward flag is on and
     * the user is not premium. For example, with 3 free tries, a count of 3, a reward flag on and
     * no premium, the result is false.
     */
    fun isFreeLimitReached(): Boolean {
        val canTryFree =
            pref.getPreCountGenTemplate() < pref.getRenreLixGenFreeTimes()
        val hasReward =
            pref.getShowRenreLixGenOReward() || pref.getShowRenreLixGenORewardHigh()

        if (canTryFree || !hasReward || PurchaseManager.getInstance().isPremium()) {
            return true
        }
        return false
    }

    /**
     * This is declared after the init block, so it is still unset while init runs. Code reached
     * from init must not touch it.
     */
    private val _reportScreenState = MutableStateFlow<Boolean>(savedStateHandle.get<Boolean>("report_screen") ?: false)
    val reportScreenState: StateFlow<Boolean> = _reportScreenState

    /**
     * Used when createAdConfig yields no config, so no banner is shown.
     */
    private fun resetState(current: BeautifyTemplateUiState): BeautifyTemplateUiState {
        val newState = current.copy(isCanShowBanner = false)
        return newState
    }

    // Banner visibility helpers used by the ad callbacks

    // Hide: when the ad fails to load
    private fun hideBannerOnLoadFailed(current: BeautifyTemplateUiState): BeautifyTemplateUiState {
            return current.copy(isCanShowBanner = false)

    }

    // Hide: when the ad fails to show
    private fun hideBannerOnShowFailed(current: BeautifyTemplateUiState): BeautifyTemplateUiState {
      return  current.copy(isCanShowBanner = false)

    }

    // Show: when the ad is closed
    private fun showBannerOnClosed(current: BeautifyTemplateUiState): BeautifyTemplateUiState {
       return current.copy(isCanShowBanner = true)
    }

    /**
     * This treats an IOException, itself or as the direct cause, as a network error, or any
     * message containing "network" in any case. For example, "Network unreachable" returns true,
     * and a null throwable returns false.
     */
    private fun isNetSpeed(throwable: Throwable?): Boolean {
        if (throwable is java.io.IOException) return true
        if (throwable?.cause is java.io.IOException) return true
        val msg = throwable?.message ?: return false
        return msg.contains("network", ignoreCase = true)
    }

    /**
     * The companion object is empty.
     */
    companion object
}
