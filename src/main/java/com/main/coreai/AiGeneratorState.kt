/*
 * A process-wide mutable holder of settings and session data for the AI generator screens. It is
 * reached through getInstance, which creates the shared instance on first use. Most fields are
 * plain properties or private fields with one-line setters; a few have public getters but private
 * setters. Unset sizes fall back to DrawableIds defaults. Ad slots count as enabled only when an
 * id is present, and their id getters return an empty string otherwise. Upload, result and two
 * native-ad load states start at LOADING in flows from StateFlowFactory, and the context is held
 * only weakly.
 */
package com.main.coreai

import adunit.AdPlacement
import adunit.InterstitialConfig
import android.content.Context
import androidx.lifecycle.MutableLiveData
import drawables.DrawableIds
import flow.StateFlowFactory
import java.lang.ref.WeakReference
import app.ads5.LanguageReader
import tracking.AnalyticsLogger

class AiGeneratorState {

    /**
     * The LiveData reference cannot be replaced from outside, but anyone holding it can still
     * change its value, which starts false.
     */
    var uploadFlag = MutableLiveData(false)
        private set
    /**
     * Defaults to "en"; setLocale changes it and may also persist the new value.
     */
    private var locale: String = "en"
    var processing: Boolean = false
    /**
     * Weak, so this long-lived holder does not keep a Context alive. getContext returns null once
     * the context is collected, and setLocale then skips persisting.
     */
    private var contextRef: WeakReference<Context>? = null
    var versionName: String = ""
    var attempt: Int = 0
    private var cameraEnabled: Boolean = true
    /**
     * Both flows start at LOADING; LoadState has only LOADING, SUCCESS and FAIL.
     */
    val uploadState = StateFlowFactory.create(LoadState.LOADING)
    val resultState = StateFlowFactory.create(LoadState.LOADING)
    var createResult: AdPlacement? = null
    var deleteResult: AdPlacement? = null
    var localPath: String? = null
    var requestConfig: InterstitialConfig? = null
    private var delegate: AnalyticsLogger? = null
    private var name: String = "AI GENERATOR"
    private var rotation: Int? = null
    private var offsetX: Int? = null
    private var pageIndex: Int? = null
    var galleryPath: String? = null
    var previewUrl: String? = null
        private set
    var thumbnailUrl: String? = null
        private set
    var coverUrl: String? = null
        private set
    var originalUrl: String? = null
        private set
    private var timeoutMs: Int? = null
    private var shareUrl: String? = null
    private var previewWidth: Int? = null
    private var assetId: String? = null
    private var refreshCooldownMs: Int? = null
    private var welcomeMessage: String? = null
    private var size: String = ""
    private var cacheDir: String? = null
    private var retryLimit: Int? = null
    var templateId: String? = null
    var galleryUri: String? = null
    private var rewardedRefreshCount: Int? = null
    var errorMessage: String? = null
    private var uploadCount: Int? = null
    var resultId: String? = null
    var positiveCount: Int? = null
    var fullscreen: Boolean = true
    private var refreshCount: Int? = null
    private var maxHeight: Int? = null
    private var watermarkShown: Boolean = false
    private var maxCount: Int? = null
    private var availableCredits: Int? = null
    private var maxRetries: Int? = null
    private var debugMode: Boolean = false
    private var height: Int? = null
    private var width: Int? = null
    /**
     * Starts false and has a private setter, so callers can read it but cannot flip it.
     */
    var initialized: Boolean = false
        private set
    private var quality: Int? = null
    private var batchSize: Int? = null
    private var hdEnabled: Boolean = false
    private var maxRefreshCount: Int? = null
    private var historyCount: Int? = null
    private var retryCount: Int? = null
    private var freeRefreshCount: Int? = null
    private var totalCount: Int? = null
    private var taskTitle: String? = null
    private var negativePrompt: String? = null
    private var cameraFacing: Int? = null
    /**
     * Callers read 2 by default and cannot change it, since the setter is private.
     */
    var maxAttempts: Int = 2
        private set
    var autoSave: Boolean = true
    var cacheEnabled: Boolean = true
    var imageCompressionEnabled: Boolean = true
    private var visible: Boolean = true
    var exportEnabled: Boolean = false
    var genre: String? = null
    private var darkMode: Boolean = true
    var historyItems: List<*>? = null
    var galleryEnabled: Boolean = true
    var cameraPath: String? = null
    var ready: Boolean = true
    var sessionId: String? = null
    var notificationEnabled: Boolean = true
    var enabled: Boolean = true
    var dateString: String? = null
    var trackingEnabled: Boolean = true
    var outputFilePath: String? = null
    var nativeReady: Boolean = true
    /** Set by the app's tracker (analytics5) when it hands over to the generator's screens; the sizes and counts come from its holders. */
    var proUser: Boolean = false
    var pageSize: Int? = null
    var seed: Int? = null
    var selectedIndex: Int? = null
    var imageCount: Int? = null
    var promptText: String? = null
    var progressPercent: Int? = null
    var totalSteps: Int? = null
    var resolution: Int? = null
    var batchIndex: Int? = null
    var maskIndex: Int? = null
    var outputDir: String? = null
    var taskId: String? = null
    var exportFormat: String? = null
    var resultUrl: String? = null
    var pageCount: Int? = null
    var minCount: Int? = null
    var offsetY: Int? = null
    var saved: Boolean = false
    var offline: Boolean = false
    var pending: Boolean = false
    /** The style a notification opened the app with, if any. */
    var sourceLabel: String? = null
    var prompt: String? = null
    var styleName: String? = null
    var inputImagePath: String = ""
    var modelName: String = ""

    /** Set by the app's tracker: the home grid's native ad unit, whether the grid shows ads, and the ad's position. */
    var shareText: String? = null
    var adsEnabled: Boolean = false
    var queuePosition: Int? = null
    /** The exit-rating impressions ("1,3,5,8,10"), set by the app's tracker. */
    var authToken: String? = null
    /** How often the home has opened: every third open preloads an interstitial. Nothing in this program counts it. */
    var openCount: Int = 0
    /** The home's banner ad unit; no banner without it. */
    var bannerId: String? = null

    companion object {
        /**
         * Volatile, so an instance assigned in create on one thread is seen by other threads
         * reading shared.
         */
        @Volatile
        lateinit var shared: AiGeneratorState

        /**
         * Replaces shared with a fresh instance every time, discarding every value set on the old
         * one. getInstance calls this only when nothing has been assigned yet.
         */
        fun create() {
            shared = AiGeneratorState()
        }

        /** The shared state, created on first use. */
        @JvmStatic
        fun getInstance(): AiGeneratorState {
            // Reading shared while it is still unassigned would throw, because it is lateinit. The
            // isInitialized check lets the first call create it instead.
            if (!::shared.isInitialized) create()
            return shared
        }
    }

    /**
     * The in-memory value always updates. It is written through LanguageReader only while a
     * context is still reachable, so a locale set before setContext, or after the context is
     * collected, is not persisted.
     */
    fun setLocale(locale: String) {
        this.locale = locale

        getContext()?.let {
            LanguageReader(it).saveLocale(locale)
        }
    }

    fun setCameraEnabled(cameraEnabled: Boolean) {
        this.cameraEnabled = cameraEnabled
    }

    fun getDelegate(): AnalyticsLogger? = delegate

    /**
     * Takes a non-null logger, so the delegate can be replaced through this method but not
     * cleared.
     */
    fun setDelegate(delegate: AnalyticsLogger) {
        this.delegate = delegate
    }

    fun setName(value: String) {
        name = value
    }

    fun setRotation(rotation: Int?) {
        this.rotation = rotation
    }

    fun setOffsetX(offsetX: Int?) {
        this.offsetX = offsetX
    }

    fun setPageIndex(pageIndex: Int?) {
        this.pageIndex = pageIndex
    }

    fun setTimeoutMs(timeoutMs: Int?) {
        this.timeoutMs = timeoutMs
    }

    fun setShareUrl(shareUrl: String?) {
        this.shareUrl = shareUrl
    }

    fun setPreviewWidth(previewWidth: Int?) {
        this.previewWidth = previewWidth
    }

    fun setAssetId(assetId: String?) {
        this.assetId = assetId
    }

    fun setRefreshCooldownMs(refreshCooldownMs: Int?) {
        this.refreshCooldownMs = refreshCooldownMs
    }

    fun setWelcomeMessage(welcomeMessage: String?) {
        this.welcomeMessage = welcomeMessage
    }

    fun setSize(size: String) {
        this.size = size
    }

    fun setCacheDir(cacheDir: String?) {
        this.cacheDir = cacheDir
    }

    fun setRetryLimit(retryLimit: Int?) {
        this.retryLimit = retryLimit
    }

    fun setRewardedRefreshCount(rewardedRefreshCount: Int?) {
        this.rewardedRefreshCount = rewardedRefreshCount
    }

    fun setUploadCount(uploadCount: Int?) {
        this.uploadCount = uploadCount
    }

    fun setRefreshCount(refreshCount: Int?) {
        this.refreshCount = refreshCount
    }

    fun setMaxHeight(maxHeight: Int?) {
        this.maxHeight = maxHeight
    }

    // Stores the given flag
    fun setWatermarkShown(shown: Boolean) {
        this.watermarkShown = shown
    }

    fun setMaxCount(maxCount: Int?) {
        this.maxCount = maxCount
    }

    fun setAvailableCredits(availableCredits: Int?) {
        this.availableCredits = availableCredits
    }

    fun setMaxRetries(maxRetries: Int?) {
        this.maxRetries = maxRetries
    }

    fun setDebugMode(debugMode: Boolean) {
        this.debugMode = debugMode
    }

    /**
     * Example: with width unset, this returns DrawableIds.default_width; setWidth(720) makes it
     * return 720, and setWidth(null) restores the fallback. getHeight works the same way with
     * default_height.
     */
    fun getWidth(): Int {
        return width ?: DrawableIds.default_width
    }

    fun setWidth(width: Int?) {
        this.width = width
    }

    fun getHeight(): Int {
        return height ?: DrawableIds.default_height
    }

    fun setHeight(height: Int?) {
        this.height = height
    }

    /**
     * Returns the stored quality, or DrawableIds.default_quality while quality is null.
     */
    fun getQuality(): Int {
        return quality ?: DrawableIds.default_quality
    }

    fun setBatchSize(batchSize: Int?) {
        this.batchSize = batchSize
    }

    fun setHdEnabled(hdEnabled: Boolean) {
        this.hdEnabled = hdEnabled
    }

    fun setMaxRefreshCount(maxRefreshCount: Int?) {
        this.maxRefreshCount = maxRefreshCount
    }

    fun setHistoryCount(historyCount: Int?) {
        this.historyCount = historyCount
    }

    fun setRetryCount(retryCount: Int?) {
        this.retryCount = retryCount
    }

    fun setFreeRefreshCount(freeRefreshCount: Int?) {
        this.freeRefreshCount = freeRefreshCount
    }

    fun setTotalCount(totalCount: Int?) {
        this.totalCount = totalCount
    }

    fun setTaskTitle(taskTitle: String?) {
        this.taskTitle = taskTitle
    }

    fun setNegativePrompt(negativePrompt: String?) {
        this.negativePrompt = negativePrompt
    }

    fun setCameraFacing(cameraFacing: Int?) {
        this.cameraFacing = cameraFacing
    }

    fun setVisible(visible: Boolean) {
        this.visible = visible
    }

    fun setDarkMode(darkMode: Boolean) {
        this.darkMode = darkMode
    }

    fun getContext(): Context? = this.contextRef?.get()

    fun setContext(context: Context) {
        this.contextRef = WeakReference(context)
    }

    enum class LoadState { LOADING, SUCCESS, FAIL }

    /**
     * Each has* check tests only for null, so an empty string still counts as present.
     */
    fun hasTaskTitle(): Boolean = taskTitle != null
    fun hasLocalPath(): Boolean = localPath != null
    fun hasErrorMessage(): Boolean = errorMessage != null
    fun hasPreviewUrl(): Boolean = previewUrl != null
    fun hasThumbnailUrl(): Boolean = thumbnailUrl != null
    fun hasOriginalUrl(): Boolean = originalUrl != null
    fun hasCoverUrl(): Boolean = coverUrl != null
    fun hasResultId(): Boolean = resultId != null

    /**
     * Both conditions must hold. Example: hdEnabled true with taskTitle null gives false; setting
     * taskTitle to an empty string then gives true.
     */
    fun canSubmit(): Boolean = hdEnabled && hasTaskTitle()

    fun isVisible(): Boolean = visible
    /**
     * Only a null bannerId turns the banner off; an empty id still counts as enabled.
     */
    fun isBannerEnabled(): Boolean = bannerId != null
    /** An interstitial is preloaded only for a known ad unit ([sessionId]). */
    fun shouldShowInterstitial(): Boolean = sessionId != null

    // The result screen's ad units and its exit dialogs' native ads (AIGeneratorResultActivity, ExitAppFragment): each
    // slot is on only for a known ad unit, and none is set in this app.
    private var interCreateMoreId: String? = null
    private var interMoreStyleId: String? = null
    private var interPickStyleId: String? = null
    private var nativeExitId: String? = null
    var backNativeId: String? = null
    var topIconRes: Int? = null
    var resultSubEnabled: Boolean = true
    private var nativeAdExit: model.NativeAd? = null
    private var backNativeAd: model.NativeAd? = null
    /**
     * Each native slot pairs a stored ad with its own state flow, which starts at LOADING.
     * setNativeAdExit and setBackNativeAd leave those flows untouched.
     */
    private val nativeAdExitState = StateFlowFactory.create(LoadState.LOADING)
    private val backNativeAdState = StateFlowFactory.create(LoadState.LOADING)
    /**
     * A get*Id result is empty both when the id is missing and when the id was set to an empty
     * string. Only the matching is*Enabled flag tells the two cases apart.
     */
    fun isInterCreateMoreEnabled(): Boolean = interCreateMoreId != null
    fun getInterCreateMoreId(): String = interCreateMoreId.orEmpty()
    fun isInterMoreStyleEnabled(): Boolean = interMoreStyleId != null
    fun getInterMoreStyleId(): String = interMoreStyleId.orEmpty()
    fun isInterPickStyleEnabled(): Boolean = interPickStyleId != null
    fun getInterPickStyleId(): String = interPickStyleId.orEmpty()
    fun isNativeExitEnabled(): Boolean = nativeExitId != null
    fun getNativeExitId(): String = nativeExitId.orEmpty()
    /**
     * Gives the same answer as isNativeExitEnabled, because both read nativeExitId.
     */
    fun isExitHomeNativeAdEnabled(): Boolean = isNativeExitEnabled()
    fun isBackNativeAdEnabled(): Boolean = backNativeId != null
    fun getNativeAdExit(): model.NativeAd? = nativeAdExit
    /**
     * Accepts null, which clears the stored exit ad without changing its state flow.
     */
    fun setNativeAdExit(ad: model.NativeAd?) { nativeAdExit = ad }
    fun getNativeAdExitState() = nativeAdExitState
    fun getBackNativeAd(): model.NativeAd? = backNativeAd
    fun setBackNativeAd(ad: model.NativeAd?) { backNativeAd = ad }
    fun getBackNativeAdState() = backNativeAdState
    /**
     * isTopIconVisible is false while topIconRes is null, yet getTopIconRes still returns
     * R.drawable.result_top_icon in that case.
     */
    fun isTopIconVisible(): Boolean = topIconRes != null
    fun getTopIconRes(): Int = topIconRes ?: R.drawable.result_top_icon
    fun isResultSubEnabled(): Boolean = resultSubEnabled

}
