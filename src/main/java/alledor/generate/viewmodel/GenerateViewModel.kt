/*
 * Holds the state of a screen that turns an original image into a styled result, and decides when
 * ads appear around that flow. One MutableStateFlow of ZenveRen carries the image paths, bitmaps,
 * style selection and a LoadState status, and every change goes through copy so unnamed fields are
 * kept. Construction subscribes to the saved origin path, loads style categories, resets the daily
 * ad count and zeroes the failure counter. startStyleGeneration checks connectivity, sets Loading
 * and calls the repository; on success the returned file path becomes displayImagePath with
 * Success status, and on error the throwable's message is stored. Plain private fields keep
 * selection and flags that callers set and read back outside the flow.
 */
package alledor.generate.viewmodel

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Size
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ads.banner2.BannerConfig
import ads.banner2.HighFloorBannerConfig
import app.ads.display.AdDisplayController
import app.config3.DataUiRepository
import app.di.DiContainer
import app.network4.ApiResult
import app.ui.isNetworkAvailable
import art.prefs.ArtPrefs
import style.StyleItem
import com.elrino.aigenerate.network.repository.alledor.AlleDorRepository
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import java.lang.ref.WeakReference
import billing.PurchaseManager
import request.GenerateRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import action.ActionConfig
import config.AdsConfig

class GenerateViewModel(
    private val alleDorRepository: AlleDorRepository,
    private val savedStateHandle: SavedStateHandle,
    private val prefs: ArtPrefs,
    private val actionConfig: ActionConfig,
    private val dataUiRepo: DataUiRepository,
    private val adsConfig: AdsConfig,
    private val rewardAdUtils: AdDisplayController,
) : ViewModel() {
    /**
     * Starts with empty paths and a null status, so isLoading is false and isStyleUnchanged is
     * true until paths arrive.
     */
    private val uiState = MutableStateFlow(
        ZenveRen(
            displayImagePath = "",
            originalImagePath = "",
            status = null
        )
    )
    val uiStateFlow: StateFlow<ZenveRen> = uiState.asStateFlow()
    /**
     * These fields live outside the flow, so collectors never see changes to them; they are read
     * and written only through the setters and getters below.
     */
    private var pathAfterGenerated: String? = null
    private var pendingStyleItem: StyleItem? = null
    private var selectedStyleItem: StyleItem? = null
    private var isFirstLoad = true
    private var styleName: String? = null
    private var isProcessing = false
    private var isRewardGranted = false
    /**
     * A 1x1 placeholder that generateWithStyle passes to onApply until setImageSize supplies the
     * real size.
     */
    private var imageSize: Size = Size(1, 1)

    init {
        init()
    }

    private fun init() {
        loadOriginPath()
        generateArt()
        rewardAdUtils.resetDailyCountIfNewDay()
        // Zeroing here means hasReachedAdLimit counts only incrementShowCount calls made since
        // this instance was created.
        prefs.countNumberGenFailure =0
    }

    private fun loadOriginPath() {
        // Follows the key that setPathOrigin writes; filterNotNull skips the initial null and
        // distinctUntilChanged ignores rewrites of the same path, and collection ends with
        // viewModelScope.
        savedStateHandle.getStateFlow<String?>("path_image_origin", null)
            .filterNotNull()
            .distinctUntilChanged()
            .onEach { path ->
                uiState.update { current ->
                    current.copy(
                        originalImagePath = path
                    )
                }
            }.launchIn(viewModelScope)
    }

    private fun updateResultPath(path: String) {
        uiState.update {
            it.copy(
                displayImagePath = path
            )
        }
        // Status is set after the path, so an observer that sees Success already has the new
        // displayImagePath.
        setGenerateStatus(LoadState.Success(true))
    }

    private fun setGenerateStatus(status: LoadState?) {
        uiState.update {
            it.copy(
                status = status
            )
        }
    }

    /**
     * Resets only generatedStyle and leaves status for the caller to set.
     */
    private fun clearError() {
        uiState.update {
            it.copy(
                generatedStyle = null
            )
        }
    }

    // Loads the style categories from the UI config into the state.
    private fun generateArt() {
        viewModelScope.launch {
            uiState.update {
                it.copy(
                    styleCategories = DiContainer.uiConfig.fetchStyleCategories()
                )
            }
        }
    }

    private fun checkNetwork(
        context: Context,
        styleItem: StyleItem?,
        resetError: Boolean
    ): Boolean {
        val isNetWorkAvailable = context.isNetworkAvailable()
        // When offline, the status ends as an Error holding a fixed string and false is returned,
        // so the caller never starts a request.
        return when {
            !isNetWorkAvailable -> {
                setGenerateStatus(null)
                setGenerateStatus(
                    LoadState.Error(
                        "unknown_error_message"
                    )
                )
                false

            }

            else -> {
                true
            }
        }
    }

    private fun showGenerateError(
        styleItem: StyleItem?,
        error: ApiResult.Error,
        resetError: Boolean
    ) {
        if (resetError) {
            clearError()
        }
        uiState.update {
            // If error.error is not a Throwable, the stored message is null.
            it.copy(status = LoadState.Error((error.error as? Throwable)?.message))
        }
    }

    private fun handleLoadedImage(
        styleItem: StyleItem?,
        success: ApiResult.Success<*>?
    ) {
        // data must be a File or null; null data leaves the displayed path and status unchanged,
        // but the style is still recorded below.
        val path = (success?.data as File?)?.path
        if (path != null) {
            updateResultPath(path)
        }
        updateStyleItem(styleItem)
    }

    private fun incrementGenerateCount() {
        prefs.preCountGenArt++
    }

    /**
     * Example: with artGenFreeTimes 3, a reward flag on and no premium, a count of 2 gives false
     * and a count of 3 gives true.
     */
    fun shouldShowAd() =
        (prefs.showGen421Reward || prefs.showGen421RewardHigh)
                && prefs.preCountGenArt >= prefs.artGenFreeTimes &&
                !PurchaseManager.getInstance().isPremium()

    fun isLoading(): Boolean {
        return uiState.value.status == LoadState.Loading
    }

    fun isProcessing(): Boolean {
        return isProcessing
    }

    fun isRewardGranted(): Boolean {
        return isRewardGranted
    }

    fun loadImage(context: Context, path: String, onLoaded: (Bitmap?) -> Unit) {
        // onLoaded receives the decoded bitmap, or null when the load fails; clearing the target
        // does nothing.
        viewModelScope.launch(Dispatchers.IO) {
            Glide.with(context)
                .asBitmap()
                .load(path)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        onLoaded(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        onLoaded(null)
                    }
                })
        }
    }

    fun showInterstitialIfNeeded(weakActivity: WeakReference<Activity>) {
        if (shouldShowAd()) {
            rewardAdUtils.showAdIfNeeded(weakActivity)
        }
    }

    fun startGenerate(
        activity: Activity,
        pathOrigin: String,
        pathAfterGenerated: String,
        needAd: Boolean
    ) {
        // Only forwards to actionConfig and does not change the state.
        actionConfig.onCloseResult(
            WeakReference(activity),
            pathOrigin,
            pathAfterGenerated,
            needAd
        )
    }

    fun setPathOrigin(path: String) {
        // displayImagePath changes at once, while originalImagePath follows later through the
        // collector in loadOriginPath.
        uiState.update { it.copy(displayImagePath = path) }
        savedStateHandle["path_image_origin"] = path
    }

    fun generateWithStyle(activity: Activity, style: String?, styleList: String, needAd: Boolean) {
        // A null style becomes the string "null" through toString; both current paths, imageSize
        // and pendingStyleItem go along unchanged.
        actionConfig.onApply(
            uiState.value.displayImagePath,
            uiState.value.originalImagePath,
            WeakReference(activity),
            "",
            style.toString(),
            "",
            needAd,
            imageSize,
            pendingStyleItem
        )
    }

    fun retryGenerate(context: Context) {
        // Does nothing if no style has been selected, and never clears generatedStyle because
        // resetError is false.
        selectedStyleItem?.let {
            startStyleGeneration(context, it, false)
        }
    }

    fun disableFirstLoad() {
        isFirstLoad = false
    }

    fun clearResult() {
        // Brings the display back to the original, after which isStyleUnchanged returns true.
        uiState.update {
            it.copy(
                displayImagePath = it.originalImagePath
            )
        }
    }

    fun setPathAfterGenerated(path: String?) {
        pathAfterGenerated = path
    }

    fun setPendingStyleItem(styleItem: StyleItem?) {
        pendingStyleItem = styleItem
    }

    fun setSelectedStyleItem(styleItem: StyleItem?) {
        selectedStyleItem = styleItem
    }

    fun setStyleName(name: String?) {
        styleName = name
    }

    fun setProcessing(processing: Boolean) {
        isProcessing = processing
    }

    fun setImageSize(size: Size) {
        imageSize = size
    }

    fun setRewardGranted(granted: Boolean) {
        isRewardGranted = granted
    }

    fun showRewardAd(
        weakActivity: WeakReference<Activity>,
        onNextAction: () -> Unit
    ) {
        rewardAdUtils.showAdThenRun(weakActivity, onNextAction)
    }

    fun setOriginBitmap(bitmap: Bitmap?) {
        uiState.update { it.copy(bitmapOrigin = bitmap) }
    }

    fun setResultBitmap(bitmap: Bitmap?) {
        uiState.update { it.copy(bitmapResult = bitmap) }
    }

    fun updateStyleItem(styleItem: StyleItem?) {
        uiState.update {
            it.copy(generatedStyle = styleItem)
        }
    }

    fun hasReachedAdLimit(): Boolean {
        // Example: with getMaxFreeGenerate 3, this is true once countNumberGenFailure is greater
        // than 2, that is, from 3 on.
        return prefs.countNumberGenFailure > (DiContainer.uiConfig.getMaxFreeGenerate() -1)
    }

    fun startStyleGeneration(
        context: Context,
        styleItem: StyleItem,
        resetError: Boolean
    ) {
        // The network check comes first, so the status never reaches Loading while offline.
        if (!checkNetwork(context, styleItem, resetError)) return
        setGenerateStatus(LoadState.Loading)
        generateArtImage(styleItem)
    }

    fun isStyleUnchanged(): Boolean {
        // True before any result arrives and again after clearResult, because both paths are then
        // equal.
        return uiState.value.originalImagePath == uiState.value.displayImagePath
    }

    fun buildNativeAdRequest(): BannerConfig? {
        // Premium users get no banner, whatever the flags say.
        if (PurchaseManager.getInstance().isPremium()) return null
        return when {

            // Both flags give the high-floor config with both units; a single flag gives a plain
            // config with only its own unit.
            prefs.showStyleABanner && prefs.showStyleABannerHigh -> {
                HighFloorBannerConfig(
                    adsConfig.adUnitAllPrice,
                    adsConfig.adUnitHighFloor, true, true
                )
            }

            prefs.showStyleABanner && !prefs.showStyleABannerHigh -> {
                BannerConfig(adsConfig.adUnitAllPrice, true, true)
            }

            prefs.showStyleABannerHigh && !prefs.showStyleABanner -> {
                BannerConfig(adsConfig.adUnitHighFloor, true, true)
            }

            else -> {
                null
            }
        }
    }

    fun onInterstitialDismissed(weakActivity: WeakReference<Activity>) {
        // The count goes up before the check, so the dismissal that reaches the free limit already
        // counts toward it.
        incrementGenerateCount()
        if (!shouldShowAd()) return
        // Example: with artGenFreeTimes 3 and a count of 3 after the increment, 3 + 1 > 3 holds
        // and the ad is shown.
        if (prefs.preCountGenArt + (1) > prefs.artGenFreeTimes) {
            rewardAdUtils.showAdIfNeeded(weakActivity)
        }
    }

    fun generateArtImage(styleItem: StyleItem) {
        viewModelScope.launch {
                // The request uses selectedStyleItem's id, or an empty id if none is selected; the
                // styleItem argument is only what gets recorded as generatedStyle.
                when (val result = alleDorRepository.genArtAi(
                    GenerateRequest(
                        originalImagePath = uiState.value.originalImagePath,
                        styleId = selectedStyleItem?.id ?: ""
                    )
                )) {
                    is ApiResult.Success<*> -> {
                        handleLoadedImage(styleItem, result)
                        // isProcessing is cleared only on success; the error branch leaves it for
                        // the caller to reset.
                        setProcessing(false)
                    }

                    is ApiResult.Error -> {
                        showGenerateError(styleItem, result, false)
                    }
                }

        }
    }

    fun getPathAfterGenerated(): String? {
        return pathAfterGenerated
    }

    fun getPendingStyleItem(): StyleItem? {
        return pendingStyleItem
    }

    fun getSelectedStyleItem(): StyleItem? {
        return selectedStyleItem
    }

    fun getStyleName(): String? {
        return styleName
    }

    fun incrementShowCount() {
        // Raises the counter that hasReachedAdLimit compares against the free limit.
        prefs.countNumberGenFailure++
    }

    fun restoreFromHistory(arg: EditAlleDorArg?) {
        // A null argument changes nothing; otherwise both paths and the selected category and
        // style ids are set at once, and the saved key also goes through loadOriginPath.
        arg?.let {
            setPathOrigin(it.pathImageOrigin)
            uiState.update { currentState ->
                currentState.copy(
                    displayImagePath = it.pathImageOrigin,
                    originalImagePath = it.pathImageOrigin,
                    idCategorySelected = it.idCategory,
                    idStyleSelected = it.idStyle
                )
            }
        }
    }
}
