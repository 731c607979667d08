package app.beautify.editor

import ads.banner2.BannerConfig
import ads.banner2.HighFloorBannerConfig
import ads.display.InterstitialAdManager
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.beauty.model.BeautyModel
import app.beauty.model.BeautyParam
import app.beauty.model.BeautyParams
import app.beauty.model.TrackedEvent
import app.config2.AdRepository
import app.preferences.PreferenceStore
import app.repository.AnalyticsTracker
import app.repository.ConfigRepository
import app.storage.NetworkMonitor
import app.ui.util2.getEffectKey
import billing.PurchaseManager
import com.elrino.beauty_full.common.beautify.core.data.repository.ServerException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import java.lang.ref.WeakReference

/**
 * The beautify editor's state: the option (tool) opened from the preview, its styles, and the image each applied
 * style gives. A style is applied by sending the photo with the preview's adjustments plus this style's value to the
 * face-beauty service. Free generations are counted against the remote free quota; past it, while a reward flag is
 * on and nothing is purchased, a style needs a rewarded ad first.
 */
abstract class BeautyEditViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val beautifyPlusRepo: ConfigRepository,
    private val apiRepo: AnalyticsTracker,
    private val pref: NetworkMonitor,
    private val eventTracker: PreferenceStore,
    private val rewardAdUtils: InterstitialAdManager,
    private val context: Context,
) : ViewModel() {

    private val adRepository: AdRepository by KoinJavaComponent.inject(AdRepository::class.java)

    /** The option opened from the preview ("eyes", "v line", "lips", ...). */
    val selectedTool: String? = savedStateHandle["tools_beauty_selected"]
    val selectedToolName: String get() = selectedTool.orEmpty()

    private val params: BeautyParams = savedStateHandle["currentBeautyParams"] ?: BeautyParams(pathImage = "")

    /** The image the editor starts from (the preview's latest result). */
    private val imageEdit: String = savedStateHandle["image_edit"] ?: params.pathImage

    val currentImage = MutableStateFlow(imageEdit)
    val imageEditFlow = MutableStateFlow<Bitmap?>(null)
    val currentBitmapFlow = MutableStateFlow<Bitmap?>(null)
    val stylesState = MutableStateFlow(StyleState())
    val selectedPosition = MutableStateFlow(-1)
    val processState = MutableStateFlow<BeautifyResult?>(null)
    val uiStateFlow = MutableStateFlow(StyleReportState())

    /** The style being generated, and the last one that was generated. */
    protected var pendingPosition = -1
    protected var lastPosition = -1
    private var numGenFail = 0
    private var styleValue = ""
    private var styleName = ""

    val selectionKey: String get() = "$selectedToolName|$styleName"

    abstract fun onPrepare()
    protected abstract fun onItemSelected(item: BeautyModel)
    protected abstract fun onGenerateComplete(success: Boolean, error: Throwable?)
    abstract fun onCleanup()
    protected abstract fun onLoadComplete()

    protected open fun onStyleSelected(style: String, index: Int) {
        pendingPosition = index
    }

    protected fun setCurrentStyleValue(value: String) {
        styleValue = value
    }

    protected fun setCurrentStyleName(name: String) {
        styleName = name
    }

    /** The option's styles from the style config, and the starting image. */
    fun loadStylesAsync() {
        viewModelScope.launch {
            imageEditFlow.value = decode(imageEdit)
            beautifyPlusRepo.getDataFromRemote(selectedToolName.lowercase(), "").collect {
                stylesState.value = StyleState(it, selectedPosition.value)
                onLoadComplete()
            }
        }
    }

    /** True while styles may be applied without a rewarded ad: under the free quota, no reward flag, or purchased. */
    fun shouldShowRewardPrompt(): Boolean =
        pref.getCountBeautifyGenFreeTimes() < pref.getBeautyGenFreeTimes() ||
            (!pref.isShowBeautifyGenRewardHigh() && !pref.isShowBeautifyGenReward()) ||
            PurchaseManager.getInstance().isPurchased()

    fun showRewardAd(weakActivity: WeakReference<Activity>) = rewardAdUtils.onAppLaunch(weakActivity)

    fun runAfterReward(weakActivity: WeakReference<Activity>, onNextAction: () -> Unit) =
        rewardAdUtils.showAdThenSecond(weakActivity, onNextAction)

    /** Generates the style at [position] on the photo. */
    fun selectStyle(style: BeautyModel, position: Int, weakActivity: WeakReference<Activity>) {
        onItemSelected(style)
        onStyleSelected(style.name, position)
        processState.value = BeautifyResult.Loading
        viewModelScope.launch {
            val result = apiRepo.generateBeautyAi(request(style.param).toParams())
            val path = result.getOrNull()
            if (path != null) {
                numGenFail = 0
                if (pref.getCountBeautifyGenFreeTimes() < pref.getBeautyGenFreeTimes()) {
                    pref.setCountBeautifyGenFreeTimes(pref.getCountBeautifyGenFreeTimes() + 1)
                }
                currentImage.value = path
                currentBitmapFlow.value = decode(path)
                lastPosition = position
                selectedPosition.value = position
                stylesState.update { it.copy(selectedPosition = position) }
                processState.value = BeautifyResult.Success(path)
            } else {
                numGenFail++
                val error = result.exceptionOrNull()
                processState.value = BeautifyResult.Error(error?.message.orEmpty(), (error as? ServerException)?.code)
            }
            onGenerateComplete(path != null, result.exceptionOrNull())
        }
    }

    /** The preview's adjustments with this option set to [param]. */
    private fun request(param: BeautyParam): BeautyParams = when (selectedTool) {
        "eyes" -> params.copy(eyes = (param as? BeautyParam.IntParam)?.value)
        "v line" -> params.copy(vLine = (param as? BeautyParam.IntParam)?.value)
        "smile" -> params.copy(smile = (param as? BeautyParam.IntParam)?.value)
        "lips" -> params.copy(lips = (param as? BeautyParam.StringParam)?.value)
        "teeth" -> params.copy(teeth = (param as? BeautyParam.BooleanParam)?.value)
        "skin" -> params.copy(smooth = (param as? BeautyParam.BooleanParam)?.value)
        "denoise" -> params.copy(denoise = (param as? BeautyParam.BooleanParam)?.value)
        else -> params
    }

    /** Back to the starting image, no style selected. */
    fun resetSelection() {
        selectedPosition.value = -1
        stylesState.update { it.copy(selectedPosition = -1) }
        currentImage.value = imageEdit
        currentBitmapFlow.value = imageEditFlow.value
        processState.value = null
    }

    /** Tries the style that failed again. */
    fun restoreSelection(weakActivity: WeakReference<Activity>) {
        stylesState.value.styles.getOrNull(pendingPosition)?.let { selectStyle(it, pendingPosition, weakActivity) }
    }

    fun isErrorShown() = processState.value is BeautifyResult.Error

    fun isGenFailLimitReached() = numGenFail >= pref.getFailedTimes()

    /** The failure dialog is about to show: the failures so far are counted in it. */
    fun runAfterGenerate() {
        numGenFail = 0
    }

    /** The result was sent to the report address; the toast follows when the screen comes back. */
    fun markCompleted() = uiStateFlow.update { it.copy(isReported = true, isOpenReportScreen = true) }

    fun shouldStopLoading() = uiStateFlow.value.isOpenReportScreen == true

    fun stopLoading() = uiStateFlow.update { it.copy(isOpenReportScreen = false) }

    fun startLoading() = uiStateFlow.update { it.copy(isOpenReportScreen = null) }

    fun invokeMainAction() = notifyStatus("close")

    fun notifyStatus(status: String) = eventTracker.track(TrackedEvent("beautify_status", mapOf("status" to status, "option" to selectedToolName)))

    fun notifyStatusUpdate(status: String) = notifyStatus(status)

    fun triggerReady() = notifyStatus("apply")

    /** What the preview gets back: the image, this option and its style, and the style's value. */
    fun buildSnapshot(): BeautifyEditActivity.EditResult {
        val style = stylesState.value.styles.getOrNull(selectedPosition.value)
        return BeautifyEditActivity.EditResult(
            imagePath = currentImage.value,
            option = selectedToolName,
            style = style?.name.orEmpty(),
            param = style?.param,
            styleGeneratedNames = style?.getEffectKey(selectedTool) ?: styleName,
            optionGeneratedNames = styleValue,
        )
    }

    /** The style screen's banner, as the remote flags ask; none for a purchased user. */
    fun createAdRequest(): BannerConfig? {
        if (PurchaseManager.getInstance().isPurchased()) return null
        val ads = adRepository.getAdsConfig()
        return when {
            pref.isShowStyleABanner() && pref.isShowStyleABannerHigh() ->
                HighFloorBannerConfig(ads.getIdBannerStyleHigh(), ads.getIdBannerStyleNormal(), true, true)
            pref.isShowStyleABannerHigh() -> BannerConfig(ads.getIdBannerStyleHigh(), true, true)
            pref.isShowStyleABanner() -> BannerConfig(ads.getIdBannerStyleNormal(), true, true)
            else -> null
        }
    }

    private suspend fun decode(path: String): Bitmap? = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(path) }
}
