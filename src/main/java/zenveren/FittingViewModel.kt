/*
 * Runs a try-on flow: it pairs a picked origin photo with a style's thumbnail saved as a cloth
 * image, sends both to the fitting repository, and publishes paths, status, style list and bitmaps
 * through one StateFlow. The origin path is kept in SavedStateHandle under "path_image_origin",
 * and an observer started in init copies it into the state. generate() checks the network, sets
 * Loading, then on an IO coroutine saves the thumbnail, logs analytics, calls the API and routes
 * the result to a success or error handler. Reward ads and banners are chosen from prefStore
 * counters, feature flags and purchase status. Selection and ad flags are plain fields and are not
 * kept in SavedStateHandle.
 */
package zenveren

import app.analytics10.Analytics
import analytics.EventTimer
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ads.banner2.BannerConfig
import ads.banner2.HighFloorBannerConfig
import billing.PurchaseManager
import com.elrino.aigenerate.network.repository.fitting.FittingRepository
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import config.AppConfig
import app.ui.util2.isNetworkConnected
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import app.network4.ApiResult
import org.koin.core.context.GlobalContext
import fittingdata.FittingPreferences
import app.prefs.AppPrefs
import repository.FileRepository
import repository.StyleRepository
import fitting.sdk.FittingSdk
import app.style.StyleItem
import analytics6.EventTimer as TimestampTimer
import fitting.FittingAdController
import fitting.ImageSaver
import fitting.WatermarkRenderer
import java.io.File
import java.lang.ref.WeakReference

/**
 * Central state holder for the fitting feature.
 *
 * Responsibilities:
 * - Fitting generation (API call, file save, status tracking)
 * - Reward ad management
 * - Session / generate counters
 * - Image path management (origin, result)
 * - Bitmap loading
 */
class FittingViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val styleRepository: StyleRepository,
    private val fittingRepository: FittingRepository,
    private val fileRepository: FileRepository,
    private val prefStore: FittingPreferences,
    private val rewardUtils: FittingAdController,
) : ViewModel() {
    /**
     * Both configs come from the global Koin context on first read, so neither is a constructor
     * dependency.
     */
    val appConfig: AppConfig by lazy { GlobalContext.get().get<AppConfig>() }
    val featureConfig: AppPrefs by lazy { GlobalContext.get().get<AppPrefs>() }
    /**
     * Every write goes through update(), so writes from IO coroutines and the main thread apply
     * atomically. An empty path means no image; saveImage() returns null for an empty result path.
     */
    private val _state =
        MutableStateFlow(
            ZenveRen(
                pathAfterApply = "",
                pathImageOrigin = "",
                status = null,
            ),
        )
    val state: StateFlow<ZenveRen> = _state.asStateFlow()

    /**
     * Only setSelectedStyle() writes this, and retryGenerate() reads it.
     */
    private var selectedStyle: StyleItem? = null
    private var selectedCategoryName: String? = null
    /**
     * Only stored and returned here; the generation flow never writes it.
     */
    private var pathAfterGenerated: String? = null
    /**
     * Set to false only by disableFirstLaunch(). It decides whether saveImage() renders the
     * result through WatermarkRenderer.
     */
    private var isFirst = true
    /**
     * Both ad flags are only stored and exposed through getters and setters. Nothing in this class
     * acts on them.
     */
    private var isShowedAds = false
    private var isRewardEarned = false

    /**
     * Both observers collect in viewModelScope from construction, so state follows saved-state and
     * repository changes before any screen call.
     */
    init {
        observeStyleList()
        observePathImageOrigin()
    }

    /**
     * The reward ad is requested as soon as the screen is there, so it can be ready by the first
     * generate tap.
     */
    fun loadRewardAd(activity: WeakReference<Activity>) {
        rewardUtils.onActivityResumed(activity)
    }

    /**
     * Called when the user taps the "Generate" button.
     *
     * Validates connectivity, starts the result timer, then saves the cloth image
     * and calls the fitting API in a background coroutine.
     */
    fun generate(context: Context, styleItem: StyleItem, isRetry: Boolean = false) {
        // When offline, ensureInternet() has already set an Error status and logged the failure,
        // so returning leaves the state at Error.
        if (!ensureInternet(context, styleItem, isRetry)) {
            return
        }

        // Loading is set on the caller's thread before the coroutine starts, so isLoading() is
        // true as soon as generate() returns.
        _state.update { it.copy(status = GenerateStatus.Loading) }
        // trackResultReady() marks this key again just before the API call. The reported duration
        // therefore starts there, not here.
        EventTimer.getInstance().markStart("generate_result")

        // Saving the file and the network call both run off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            saveImageAndGenerate(context, styleItem, isRetry)
        }
    }

    /**
     * Calls the fitting API with the origin image, the saved cloth image and the
     * style type, then handles the success or error result.
     */
    private suspend fun generateSuspend(
        style: StyleItem,
        pathCloth: String,
        isRetry: Boolean,
    ) {
        // The origin path is read when the call is made, so a changePath() made after tapping but
        // before this point is used. An unset origin passes "".
        val pathImageOrigin = _state.value.pathImageOrigin
        val result = requestFitting(pathImageOrigin, pathCloth, style.clothType)
        Logger.debug("Generate result response: $result")
        // Only Success and Error are handled. Any other result only gets the debug log.
        when (result) {
            is ApiResult.Success<*> -> handleFittingSuccess(style, result)
            is ApiResult.Error -> handleFittingError(style, result, isRetry)
        }
    }

    /**
     * Start the fitting API call.
     *
     * If no API key is set yet, the SDK's feature module is initialized first.
     */
    private suspend fun requestFitting(
        pathOrigin: String,
        pathCloth: String,
        type: String,
    ): ApiResult {
        val appFittingSdk = FittingSdk
        // When the API key is empty, the feature module fetch is awaited before the request, so
        // the key can be in place for it.
        if (appFittingSdk.container.settings.getApiKey().isEmpty()) {
            appFittingSdk.container.featureModule.fetch()
        }
        return fittingRepository.fittingImage(
            pathOrigin,
            pathCloth,
            type,
        )
    }

    /**
     * On successful fitting: track analytics, store the selected style,
     * update UiState with the generated image path and mark the generation as done.
     */
    private fun handleFittingSuccess(style: StyleItem, result: ApiResult.Success<*>) {
        trackGenerateResult(style, "success", "")
        // The Success data must be a non-null File; its path becomes the shown result.
        val pathAfterApply = (result.data!! as File).path
        // The style is written before the path and the Success status, so a collector that sees
        // Success can read generatedStyle.
        setStyleInState(style)
        updateResultPath(pathAfterApply)
        // Only successful generations are recorded; errors and a missing cloth path are not.
        prefStore.recordFittingGeneration()
    }

    /**
     * On fitting failure: reset the selected style on retry, set the error message
     * in UiState and track the failure (inappropriate_result for code 9999,
     * server_not_responding otherwise).
     */
    private fun handleFittingError(
        style: StyleItem,
        result: ApiResult.Error,
        isRetry: Boolean,
    ) {
        // When the error is not a Throwable, the message is null, both in the log and in the Error
        // status.
        Logger.error("Failed to call fitting api: ${(result.error as? Throwable)?.message}")
        // On a retry, the previously generated style is cleared and the status is left for the
        // next step to set.
        if (isRetry) {
            resetGenerateState()
        }
        _state.update {
            it.copy(
                status = GenerateStatus.Error((result.error as? Throwable)?.message),
            )
        }
        // Example: code 9999 gives "inappropriate_result"; any other code, such as 500, gives
        // "server_not_responding".
        val errorMessage =
            when {
                result.code == 9999 -> "inappropriate_result"
                else -> "server_not_responding"
            }
        trackGenerateResult(style, "failed", errorMessage)
    }

    /**
     * Reached when the thumbnail could not be saved. No API call is made and no generate event is
     * logged.
     */
    private fun handleMissingClothPath(isRetry: Boolean) {
        Logger.error("Failed to call fitting api: Cloth path is null")
        _state.update { it.copy(status = GenerateStatus.Error("Cloth path is null")) }
        if (isRetry) {
            resetGenerateState()
        }
    }

    /**
     * Logs analytics events for the "generate" event.
     *
     * Includes: feature_name, sdk_version, option, style name, and time_to_action.
     */
    private fun logGenerateEvent(style: StyleItem) {
        // time_to_action is measured from the "generate" mark, a different key from
        // "generate_result".
        Analytics.logEvent(
            "generate",
            "feature_name" to "fitting",
            "sdk_version" to "1.2.1-alpha12",
            "option" to style.categoryId,
            "style" to style.name,
            "time_to_action" to EventTimer.getInstance().elapsedSince("generate"),
        )
    }

    /**
     * Track the "generate_result" event with status and reason.
     *
     * @param style The selected style
     * @param status   "success" or "failed"
     * @param reason   Error reason (e.g. "no_internet_connection")
     */
    private fun trackGenerateResult(
        style: StyleItem,
        status: String,
        reason: String,
    ) {
        val appFittingSdk = FittingSdk
        val option = style.categoryId
        val styleTitle = style.name
        // Example: "No internet" becomes "no_internet"; "no_internet_connection" stays the same.
        val reasonSanitized = reason.replace(" ", "_").lowercase()

        // The elapsed time runs from the latest "generate_result" mark: the one from
        // trackResultReady(), or the one from generate() when the flow stopped before it.
        appFittingSdk.logResult(
            option,
            status,
            reasonSanitized,
            styleTitle,
            EventTimer.getInstance().elapsedSince("generate_result"),
        )
    }

    /**
     * Observe the origin image path kept in [SavedStateHandle] and update UiState.
     */
    private fun observePathImageOrigin() {
        // filterNotNull skips the initial null, and distinctUntilChanged drops repeats. Two
        // changePath() calls with the same path cause one state update.
        savedStateHandle
            .getStateFlow<String?>("path_image_origin", null)
            .filterNotNull()
            .distinctUntilChanged()
            .onEach { path ->
                _state.update { it.copy(pathImageOrigin = path) }
            }.launchIn(viewModelScope)
    }

    /**
     * Observe the style list from [StyleRepository] and update UiState.
     */
    private fun observeStyleList() {
        // Null emissions are skipped. Each new group list is copied into styleCategories.
        styleRepository.observeStyleGroups()
            .filterNotNull()
            .distinctUntilChanged()
            .onEach { styles ->
                _state.update { it.copy(styleCategories = styles.toList()) }
            }.launchIn(viewModelScope)
    }

    fun shareImage(
        activity: Activity,
        message: String?,
        styleList: String,
    ) {
        // Uses the origin, the result path and the generated style. When no style was generated,
        // cloth type and category are passed as "".
        FittingSdk.startEditing(
            _state.value.pathImageOrigin,
            _state.value.generatedStyle?.clothType ?: "",
            activity,
            _state.value.pathAfterApply,
            _state.value.generatedStyle?.categoryId ?: "",
        )
    }

    fun incrementGenerateCount() {
        // This is the failure counter that checkGenerateLimit() compares and resets.
        prefStore.setCountTimeGenFail(prefStore.getCountTimeGenFailValue() + 1)
    }

    private fun incrementSessionCount() {
        // This counter is the one shouldShowRewardAd() compares with the free allowance.
        prefStore.setFittingGenerationTime(prefStore.getFittingGenerationTime() + 1)
    }

    fun onImageSelected(image: model.MediaImage?) {
        // A null image is ignored. Otherwise both paths become the picked path, so isSamePath() is
        // true, and changePath() also stores it as the saved origin.
        if (image != null) {
            changePath(image.path)
            _state.update { it.copy(pathAfterApply = image.path, pathImageOrigin = image.path) }
        }
    }

    /**
     * Example: a reward flag is on, free times is 3, the generation count is 3 and the user has
     * not purchased, so the result is true. With a count of 2 it is false.
     */
    fun shouldShowRewardAd(): Boolean =
        (prefStore.isShowFittingGenRewardHigh() || prefStore.isShowFittingGenReward()) &&
            prefStore.getFittingGenerationTime() >= prefStore.getFittingGenFreeTimes() &&
            !PurchaseManager.getInstance().isPurchased()

    fun onGenerateTapped(activity: WeakReference<Activity>) {
        // The count is raised before the check. With 2 free times and a count of 1 before the tap,
        // the count becomes 2, 2 >= 2, and the ad is shown on this tap.
        incrementSessionCount()
        if (!shouldShowRewardAd()) return
        if (prefStore.getFittingGenerationTime() + 1 > prefStore.getFittingGenFreeTimes()) {
            // The after-ad action is empty, so the ad does not trigger generation here.
            rewardUtils.runAfterAd(activity) {}
        }
    }

    fun checkGenerateLimit(): Boolean {
        // Example: if the provider returns 3, the check passes once the count is 3 or more. The
        // counter then resets to 0 and the method returns true once.
        if (prefStore.getCountTimeGenFailValue() > FittingSdk.config.provider.invoke() - 1) {
            prefStore.setCountTimeGenFail(0)
            return true
        }
        return false
    }

    fun isRewardEarned() = isRewardEarned

    /**
     * Clears only generatedStyle; status and paths stay as they are.
     */
    private fun resetGenerateState() {
        _state.update { it.copy(generatedStyle = null) }
    }

    fun isRewardPending() = isShowedAds

    fun onGenerated(
        activity: Activity,
        pathOrigin: String,
        pathAfterGenerated: String,
    ) {
        FittingSdk.onGenerated(activity, pathOrigin, pathAfterGenerated)
    }

    /**
     * The result path changes at once, while pathImageOrigin follows later through the saved-state
     * observer.
     */
    fun changePath(path: String) {
        Logger.debug("VslFitting path change $path")
        _state.update { it.copy(pathAfterApply = path) }
        savedStateHandle["path_image_origin"] = path
    }

    fun buildAdConfig(): BannerConfig? {
        // Purchased users get no banner.
        if (PurchaseManager.getInstance().isPurchased()) {
            return null
        }
        return when {
            // Both flags on gives the high-floor unit with the normal unit alongside. One flag on
            // gives a single unit, and neither flag gives no banner.
            featureConfig.getShowStyleBannerHigh() && featureConfig.getShowStyleBanner() -> {
                HighFloorBannerConfig(
                    appConfig.bannerHighFloorAdId(),
                    appConfig.bannerAdId(),
                    true,
                    true,
                )
            }

            featureConfig.getShowStyleBannerHigh() && !featureConfig.getShowStyleBanner() -> {
                BannerConfig(
                    appConfig.bannerHighFloorAdId(),
                    true,
                    true,
                )
            }

            featureConfig.getShowStyleBanner() && !featureConfig.getShowStyleBannerHigh() -> {
                BannerConfig(
                    appConfig.bannerAdId(),
                    true,
                    true,
                )
            }

            else -> {
                null
            }
        }
    }

    /**
     * The path is written before the Success status, so a collector that sees Success already has
     * the new path.
     */
    private fun updateResultPath(path: String) {
        _state.update {
            it.copy(pathAfterApply = path)
        }
        setStatus(GenerateStatus.Success(true))
    }

    /**
     * Restarts "generate_result" right before the API call, so the result timing leaves out the
     * thumbnail save. It also starts the time-to-solution timer.
     */
    private fun trackResultReady() {
        EventTimer.getInstance().markStart("generate_result")
        TimestampTimer.getInstance().markStart("generate_result_time_to_solution")
    }

    private suspend fun saveImageAndGenerate(
        context: Context,
        style: StyleItem,
        isRetry: Boolean,
    ) {
        // The file name is the current time in milliseconds, so saves made in the same millisecond
        // get the same name.
        val pathCloth = fileRepository.saveImage(style.thumbnailUrl, "${System.currentTimeMillis()}.jpg")

        if (pathCloth == null) {
            handleMissingClothPath(isRetry)
            return
        }
        // The generate event is logged only after the cloth image is saved. The timers are then
        // reset, and only after that is the API called.
        logGenerateEvent(style)
        trackResultReady()
        generateSuspend(style, pathCloth, isRetry)
    }

    fun retryGenerate(context: Context) {
        // With no stored style this does nothing. Otherwise the full generate() path runs again as
        // a non-retry call.
        selectedStyle?.let {
            generate(context, it, false)
        }
    }

    private fun ensureInternet(
        context: Context,
        style: StyleItem,
        isRetry: Boolean,
    ): Boolean {
        if (!isNetworkConnected()) {
            // The time-to-solution timer is started here and in trackResultReady().
            TimestampTimer
                .getInstance()
                .markStart("generate_result_time_to_solution")
            // Writing null first makes the state pass through an empty status before the error.
            setStatus(null)
            setStatus(GenerateStatus.Error("unknown_error_message"))
            // The offline case still logs a generate event, followed by a failed result with
            // reason "no_internet_connection".
            logGenerateEvent(style)
            trackGenerateResult(style, "failed", "no_internet_connection")
            return false
        }
        return true
    }

    fun setStyleInState(style: StyleItem?) {
        _state.update {
            it.copy(generatedStyle = style)
        }
    }

    suspend fun saveImage(context: Context, scaleFactor: Int): android.net.Uri? {
        val pathAfterApply = _state.value.pathAfterApply
        // Returns null when there is no result path or its file is gone.
        if (pathAfterApply.isEmpty() || !File(pathAfterApply).exists()) return null

        // The scaled bitmap is loaded even when it is not used. Only the first-launch branch
        // passes it to the watermark renderer; otherwise the file is decoded at full size.
        val decodedBitmap = WatermarkRenderer.loadImageAsync(context, pathAfterApply, scaleFactor)
        val bitmap: Bitmap? =
            if (!isFirst) {
                BitmapFactory.decodeFile(File(pathAfterApply).absolutePath)
            } else {
                WatermarkRenderer.applyWatermark(context, decodedBitmap)
            }
        // The chosen bitmap must be non-null to be saved.
        return ImageSaver.saveBitmap(bitmap!!)
    }

    fun setRewardPending(value: Boolean) {
        isShowedAds = value
    }

    fun setOriginalBitmap(bitmap: Bitmap?) {
        _state.update { it.copy(bitmapOrigin = bitmap) }
    }

    fun setResultBitmap(bitmap: Bitmap?) {
        _state.update { it.copy(bitmapResult = bitmap) }
    }

    fun loadBitmap(
        context: Context,
        path: String,
        onLoaded: (Bitmap?) -> Unit,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Glide loads the image on its own and delivers the target callbacks on the main
            // thread. onLoaded gets either the bitmap or null.
            Glide
                .with(context)
                .asBitmap()
                .load(path)
                .into(
                    object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?,
                        ) {
                            onLoaded(resource)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            onLoaded(null)
                        }

                        // Nothing is released on clear, so the caller keeps the bitmap it
                        // received.
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    },
                )
        }
    }

    fun setPathAfterGenerated(path: String?) {
        pathAfterGenerated = path
    }

    fun getPathAfterGenerated() = pathAfterGenerated

    /**
     * Disable the first-launch flag.
     * After this, saveImage() decodes the result file directly instead of
     * passing it through [WatermarkRenderer.render].
     */
    fun disableFirstLaunch() {
        isFirst = false
    }

    /**
     * Opens the editor on the picked photo; a path already kept (the screen was recreated) stays.
     */
    fun initialize(arg: EditFittingArg?) {
        // A path already in saved state wins; a null arg changes nothing.
        if (arg != null && savedStateHandle.get<String>("path_image_origin") == null) {
            changePath(arg.pathImageOrigin)
        }
    }

    fun setSelectedCategoryName(name: String?) {
        selectedCategoryName = name
    }

    fun getSelectedCategoryName(): String? = selectedCategoryName

    fun setSelectedStyle(style: StyleItem?) {
        selectedStyle = style
    }

    fun getSelectedStyle(): StyleItem? = selectedStyle

    fun triggerRefresh() {
        // Puts the origin back as the shown image, so isSamePath() becomes true.
        _state.update { current ->
            current.copy(pathAfterApply = current.pathImageOrigin)
        }
    }

    fun showRewardAdIfNeeded(activity: WeakReference<Activity>) {
        // Unlike onGenerateTapped(), this does not raise the session count first.
        if (shouldShowRewardAd()) {
            rewardUtils.runAfterAd(activity) {}
        }
    }

    fun setRewardEarned(value: Boolean) {
        isRewardEarned = value
    }

    fun showRewardAdThen(
        activity: WeakReference<Activity>,
        onNextAction: () -> Unit,
    ) {
        // Hands onNextAction to rewardUtils without checking shouldShowRewardAd().
        rewardUtils.runAfterAd(activity, onNextAction)
    }

    fun isSamePath(): Boolean = state.value.pathImageOrigin == state.value.pathAfterApply

    private fun setStatus(status: GenerateStatus?) {
        _state.update { it.copy(status = status) }
    }

    /**
     * Only Loading counts; Error, Success and null all return false.
     */
    fun isLoading(): Boolean = state.value.status == GenerateStatus.Loading

    override fun onCleared() {
        // No extra cleanup here; viewModelScope and its collectors are cancelled by the framework.
        super.onCleared()
    }
}
