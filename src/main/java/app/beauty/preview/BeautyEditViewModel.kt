/*
 * Holds the state of a photo-beautify editing screen in a SavedStateHandle, so that paths, beauty
 * parameters and the tool list survive process recreation. Edit results come back through
 * onEditResult, which updates the generated image path, the accumulated tool selection, the typed
 * BeautyParams and the edited flag on the last selected tool, in that order. Saving copies the
 * generated file through the Downloader, then waits for the media scanner and stores the resulting
 * Uri. Ad and reward decisions read counters and flags from AppPreferences and the purchase state.
 * Subclasses supply the tracking and callback hooks.
 */
package app.beauty.preview

import ads.banner2.BannerConfig
import ads.banner2.HighFloorBannerConfig
import ads.display.InterstitialAdManager
import android.app.Activity
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads2.AdUnitConfig
import app.beauty.model.BeautyParam
import app.beauty.model.BeautyParams
import app.beauty.model.ToolsBeautyModel
import app.beautify.editor.BeautifyEditActivity
import app.beautify.editor.StyleReportState
import app.config2.AdRepository
import app.prefs2.AppPreferences
import app.ui.util2.normalizeType
import billing.PurchaseManager
import app.repository.ConfigRepository
import app.download.Downloader
import app.preferences.PreferenceStore
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.java.KoinJavaComponent
import java.io.File
import java.lang.ref.WeakReference
import kotlin.coroutines.resume

/**
 * Concrete screens implement the four abstract hooks; the other dependencies are passed in, except
 * the ad repository, which Koin resolves.
 */
abstract class BeautyEditViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val imageRepo:   Downloader,
    protected val eventTracker: PreferenceStore,
    private val beautyRepository: ConfigRepository,
    private val rewardAdUtils: InterstitialAdManager,
    private val pref: AppPreferences,

) : ViewModel() {

    /**
     * Both strings are pipe-joined lists built by appendSelectedTools and emptied by
     * resetSelection, which setOrigin calls for a non-null path.
     */
    private var selectedToolNames = ""
    private var selectedToolIds   = ""

    /**
     * Resolved from Koin on first access rather than at construction.
     */
    private val editRepo: AdRepository by KoinJavaComponent.inject(AdRepository::class.java)

    /**
     * isOpenReportScreen acts as three states: resetLoading sets null, resetSaved sets false, and
     * isLoading reports true only for an explicit true.
     */
    private val loadingState: MutableStateFlow<StyleReportState> =  MutableStateFlow(StyleReportState())

    val loadingStateFlow: StateFlow<StyleReportState> = loadingState.asStateFlow()

    private val isProcessingState  = MutableStateFlow(false)

    val isProcessing:      StateFlow<Boolean>       = isProcessingState

    /**
     * Read once at construction, so a later setOrigin changes the saved key but not this value.
     */
    val originPath: String =
        savedStateHandle["KEY_BUNDLE_PATH_IMAGE_ORIGIN"] ?: ""

    /**
     * Starts at null and is filled by the scan callback after a save.
     */
    private val originBitmapFlow: StateFlow<Uri?> = savedStateHandle.getStateFlow("KEY_BUNDLE_BITMAP_ORIGIN", null)
    val bitmapOriginFlow : StateFlow<Uri?> = originBitmapFlow


    /**
     * Until onEditResult writes a generated path, this emits the origin path.
     */
    val generatedPathFlow: StateFlow<String> = savedStateHandle.getStateFlow("KEY_BUNDLE_PATH_IMAGE_WAS_GEN",
        initialValue = originPath
    )

    /**
     * Cached copy kept in step by setBeautyParams; getCurrentBeautyParams reads the handle
     * instead, falling back to a fresh BeautyParams for the origin path.
     */
    private var beautyParams: BeautyParams =
        savedStateHandle["currentBeautyParams"] ?: BeautyParams(pathImage = originPath)

    fun getCurrentBeautyParams(): BeautyParams {
        return savedStateHandle["currentBeautyParams"] ?: BeautyParams(pathImage = originPath)
    }

    /**
     * Keyed by the normalized option name, so a repeated option overwrites its earlier style.
     */
    private val editResults   = hashMapOf<String, String>()

    val isLoading: Boolean
        get() = loadingState.value.isOpenReportScreen == true

    var initialSize: Pair<Int, Int> = 0 to 0
    var lastSize: Pair<Int, Int> = 0 to 0
    var initialOffset: Pair<Int, Int> = 0 to 0

    var isFirstChange: Boolean = true

    // при первом вызове запомнить initialSize и initialOffset, lastSize обновлять всегда
    fun recordPositions(lastWidth: Int, lastHeight: Int, offsetX: Int, offsetY: Int) {
        // Example: a first call with (100, 200, 5, 5) sets initialSize to 100x200 and
        // initialOffset to (5, 5); a later call with (120, 240, 9, 9) changes only lastSize.
        if (isFirstChange) {
            initialSize = lastWidth to lastHeight
            isFirstChange = false
            initialOffset = offsetX to offsetY
        }
        lastSize = lastWidth to lastHeight
    }

    val lastSelectedTool: String?
        get() = savedStateHandle["last_tools_selected"]

    /**
     * True once any tool has been marked edited by onEditResult.
     */
    fun hasModifiedTool(): Boolean = toolsFlow.value.any { it.isEdited }

    init {
        // Runs once per ViewModel so the daily reward count is reset before any ad call here.
        rewardAdUtils.resetDailyCountIfNewDay()
    }


    fun showRewardAd(weakActivity: WeakReference<Activity>) {
        rewardAdUtils.onAppForeground(weakActivity)
    }

    protected open fun onRewardStatusChanged(status: Boolean) {}

    fun resetLoading() = loadingState.update { it.copy(isOpenReportScreen = null) }

    fun resetSaved() = loadingState.update { it.copy(isOpenReportScreen = false) }

    /** Whether the screen is closing after this save, and the path the host was last given. */
    fun setSaveAndExit(exit: Boolean) {
        savedStateHandle["save_and_exit"] = exit
    }

    fun setSavedPath(path: String?) {
        savedStateHandle["saved_path"] = path
    }

    protected abstract fun trackAction(action: String?, result: String?)

    protected abstract fun onDownloadResult(status: Boolean, result: Boolean, message: String?)

    protected abstract fun onOriginSet(type: String?,param: String?)

    protected abstract fun onToolSelected(tools:String?)

    /**
     * Writes the handle and the cached field together so both stay equal.
     */
    fun setBeautyParams(params: BeautyParams) {
        savedStateHandle["currentBeautyParams"] = params
        beautyParams = params
    }

    /**
     * The hook runs first; a null path is still stored, but parameters and selection stay
     * untouched.
     */
    fun setOrigin(path: String?, mType: String?) {
        onOriginSet(path,mType)
        savedStateHandle["KEY_BUNDLE_PATH_IMAGE_ORIGIN"] = path
        if (path != null) {
            setBeautyParams(getCurrentBeautyParams().copy(pathImage = path))
            resetSelection()
        }
    }

    fun saveLastTool(tool: String?) {
        savedStateHandle["last_tools_selected"] = tool
        onToolSelected(tool)
    }

    /**
     * The tool marked edited is the one whose tag equals lastSelectedTool, so saveLastTool must
     * run before this for the flag to land on the right item.
     */
    fun onEditResult(res: BeautifyEditActivity.EditResult) {

        savedStateHandle["KEY_BUNDLE_PATH_IMAGE_WAS_GEN"] = res.imagePath
        appendSelectedTools(res)

        // Styles are recorded only for a named option that carries a parameter.
        if (res.option.isNotEmpty() && res.param != null) {
            editResults[res.option.normalizeType()] = res.style
        }

        applyParamChange(res)

        val updated = toolsFlow.value.map { item ->
            if (item.tag == lastSelectedTool) {
                item.copy(isEdited = true)
            } else {
                item
            }
        }

        saveToolsList(updated)
    }


    fun showUpgradePrompt() {
        editRepo.promptActions().upgradeAction().invoke()
    }

    fun showPremiumPrompt() {
        editRepo.promptActions().premiumAction().invoke()
    }

    /**
     * The second argument becomes "result" once any tool is edited, otherwise "beautify".
     */
    fun trackResult(status: String?) =
        trackAction(status, if (hasModifiedTool()) "result" else "beautify")

    fun onRewardStatus(status: Boolean) {
        onRewardStatusChanged(status)
    }

    fun showRewardAdThen(
        weakActivity: WeakReference<Activity>,
        onNextAction: () -> Unit
    ) {
        rewardAdUtils.showAdThenFirst(weakActivity, onNextAction)
    }

    fun trackDownload(status: String, result: String? = null, status2: Boolean = false) {
        // Only the exact status "success" maps to true; status2 and result are forwarded as the
        // second and third arguments.
        onDownloadResult(status == "success", status2, result)
    }

    /**
     * Fetched on first use by buildAdConfig and then reused.
     */
    private val AdUnitConfig: AdUnitConfig by lazy {
        editRepo.getAdsConfig()
    }

    fun shouldShowAd(): Boolean {

        // Example: with 1 successful download and 3 free times this returns true before any reward
        // flag is checked.
        if (pref.getCountOptionDownloadsSuccess() < pref.getBeautyDownFreeTimes()) {
            return true
        }
        if (!pref.isShowOptionDownRewardHigh() && !pref.isShowOptionDownReward()) {
            return true
        }
        if (PurchaseManager.getInstance().isPurchased()) {
            return true
        }
        return false
    }

    // Вспомогательная функция для сброса выборки
    fun resetSelection() {
        selectedToolNames = ""
        selectedToolIds   = ""
    }

    // Вспомогательная функция для формирования конфигурации баннера
    fun buildAdConfig(): BannerConfig? {

        // A purchase suppresses the banner entirely.
        if (PurchaseManager.getInstance().isPurchased()) return null

        return when {
            // Both flags on gives the high-floor config with the high unit first and the normal
            // unit second; either flag alone gives a plain BannerConfig with that unit; neither
            // gives null.
            pref.isShowOptionABanner() && pref.isShowOptionABannerHigh() ->
                HighFloorBannerConfig(
                    AdUnitConfig.getIdRewardOptionHigh(),
                    AdUnitConfig.getIdRewardOptionNormal(), true, true
                )

            pref.isShowOptionABanner() && !pref.isShowOptionABannerHigh() ->
                BannerConfig(AdUnitConfig.getIdRewardOptionNormal(), true, true)

            pref.isShowOptionABannerHigh() && !pref.isShowOptionABanner() ->
                BannerConfig(
                    AdUnitConfig.getIdRewardOptionHigh(),
                    pref.isShowOptionABannerHigh(),
                    true,
                )

            else -> null
        }
    }

    fun onAdShown(weakActivity: WeakReference<Activity>) {
        // The counter moves only while below the free limit and a reward flag is on; example: with
        // a limit of 3 and a count of 2, it becomes 3, equals the limit, and the reward ad is
        // shown.
        if (pref.getCountOptionDownloadsSuccess() < pref.getBeautyDownFreeTimes()) {
            if (pref.isShowOptionDownRewardHigh() || pref.isShowOptionDownReward()) {
                pref.setCountOptionDownloadsSuccess(pref.getCountOptionDownloadsSuccess() + 1)
                if (pref.getCountOptionDownloadsSuccess() == pref.getBeautyDownFreeTimes()) {
                    showRewardAd(weakActivity)
                }
            }
        }
    }

    suspend fun saveGeneratedImage(context: Context): String? {
        val path = generatedPathFlow.value
        // Returns null without downloading when no generated file exists on disk.
        if (path.isEmpty() || !File(path).exists()) return null

        val savedPath = imageRepo.download(path)
        // The scan runs only when the download returned a path, and this suspends until it
        // finishes.
        savedPath?.let { scanGeneratedFile(context, it) }
        return savedPath
    }

    /**
     * Suspends until the media scanner reports completion through the callback below.
     */
    private suspend fun scanGeneratedFile(context: Context, path: String) =
        suspendCancellableCoroutine<Unit> { cont ->
            MediaScannerConnection.scanFile(
                context, arrayOf(path), null,
                ScanCompletedCallback(cont, this)
            )
        }

    private class ScanCompletedCallback(
        private val cont: CancellableContinuation<Unit>,
        private val viewModel: BeautyEditViewModel
    ) : MediaScannerConnection.OnScanCompletedListener {
        /**
         * Resumes the waiting save, then publishes the scanner's Uri, which may be null, to
         * bitmapOriginFlow.
         */
        override fun onScanCompleted(p: String?, uri: Uri?) {
            cont.resume(Unit)
            viewModel.savedStateHandle["KEY_BUNDLE_BITMAP_ORIGIN"] = uri
        }
    }

    // вывод списка инструментов
    val toolsFlow: StateFlow<List<ToolsBeautyModel>> =
        savedStateHandle.getStateFlow("list_tools_beauty", emptyList())


    /**
     * Each emission replaces the saved list, and the call does not return until the repository
     * flow completes.
     */
    private suspend fun collectToolList() {
        beautyRepository.getBeautyItems().collect { list ->
            saveToolsList(list)
        }
    }

    // Загружаем список инструментов, если он ещё пуст
    fun loadToolsIfEmpty() {
        viewModelScope.launch {
            // The emptiness check runs inside the coroutine, so a restored non-empty list skips
            // the repository.
            if (toolsFlow.value.isEmpty()) collectToolList()
        }
    }

    private fun appendSelectedTools(res: BeautifyEditActivity.EditResult) {

        // A new name is appended only when it is not already a substring of the joined string;
        // example: "a" then "b" gives "a|b", and a second "a" leaves it unchanged.
        selectedToolNames += when {
            selectedToolNames.isEmpty() -> res.styleGeneratedNames
            !selectedToolNames.contains(res.styleGeneratedNames) -> "|${res.styleGeneratedNames}"
            else -> ""
        }


        selectedToolIds += when {
            selectedToolIds.isEmpty() -> res.optionGeneratedNames
            !selectedToolIds.contains(res.optionGeneratedNames) -> "|${res.optionGeneratedNames}"
            else -> ""
        }
    }

    private fun applyParamChange(res: BeautifyEditActivity.EditResult) {
        // Edits without a parameter, or with an option outside this list, leave the parameters
        // unchanged; a parameter of the wrong type throws from the converters below.
        val p = res.param ?: return
        when (res.option) {
            "skin" -> setBeautyParams(getCurrentBeautyParams().copy(smooth = p.toBooleanValue()))
            "teeth" -> setBeautyParams(getCurrentBeautyParams().copy(teeth = p.toBooleanValue()))
            "smile" -> setBeautyParams(getCurrentBeautyParams().copy(smile = p.toIntValue()))
            "lips" -> setBeautyParams(getCurrentBeautyParams().copy(lips = p.toStringValue()))
            "eyes" -> setBeautyParams(getCurrentBeautyParams().copy(eyes = p.toIntValue()))
            "denoise" -> setBeautyParams(getCurrentBeautyParams().copy(denoise = p.toBooleanValue()))
            "v line" -> setBeautyParams(getCurrentBeautyParams().copy(vLine = p.toIntValue()))
        }
    }

    // значение параметра нужного типа, иначе IllegalArgumentException
    private fun BeautyParam.toIntValue(): Int = when (this) {
        is BeautyParam.IntParam -> value
        is BeautyParam.BooleanParam -> throw IllegalArgumentException("Cannot cast BooleanParam to ${Int::class.simpleName}")
        is BeautyParam.StringParam -> throw IllegalArgumentException("Cannot cast StringParam to ${Int::class.simpleName}")
    }

    /**
     * Each converter returns the value only for its own subtype and throws
     * IllegalArgumentException for the other two.
     */
    private fun BeautyParam.toStringValue(): String = when (this) {
        is BeautyParam.IntParam -> throw IllegalArgumentException("Cannot cast IntParam to ${String::class.simpleName}")
        is BeautyParam.BooleanParam -> throw IllegalArgumentException("Cannot cast BooleanParam to ${String::class.simpleName}")
        is BeautyParam.StringParam -> value as String
    }

    private fun BeautyParam.toBooleanValue(): Boolean = when (this) {
        is BeautyParam.IntParam -> throw IllegalArgumentException("Cannot cast IntParam to ${Boolean::class.simpleName}")
        is BeautyParam.BooleanParam -> value
        is BeautyParam.StringParam -> throw IllegalArgumentException("Cannot cast StringParam to ${Boolean::class.simpleName}")
    }



    /**
     * Writing the key makes toolsFlow emit the new list.
     */
    private fun saveToolsList(list: List<ToolsBeautyModel>) {
        savedStateHandle["list_tools_beauty"] = list
    }

    companion object
}
