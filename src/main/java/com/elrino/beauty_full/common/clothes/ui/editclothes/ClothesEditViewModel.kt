/*
 * Drives a clothes or hair editing screen. It loads style categories, tracks the picked category
 * and item, sends the original image to the clothes service, and publishes the result path and
 * status through resultFlow. Category lists and the selected tag are kept in the SavedStateHandle,
 * so they survive recreation. After a successful generation it counts free uses in ClothesPrefs
 * and shows an ad when a free limit is reached. Each outcome is reported with elapsed time through
 * the configured tracking callback, and ad and banner choices depend on premium status and flags
 * in the prefs.
 */
package com.elrino.beauty_full.common.clothes.ui.editclothes

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads6.InterstitialAdManager
import analytics.EventTimer
import ads.banner2.BannerConfig
import ads.banner2.HighFloorBannerConfig
import clothes.ClothesConfigHolder
import clothes.ClothesSdk
import com.elrino.aigenerate.network.repository.clothes.ClothesRepository
import config.AppConfig
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import data.model.StyleClothesModel
import data.model.ToolsClothesModel
import app.network4.ApiResult
import org.koin.core.context.GlobalContext
import clothes.prefs.ClothesPrefs
import billing.PurchaseManager
import app.domain.StyleDataSource as DataUiRepository
import app.prefs.AppPrefs
import app.beauty.state.BeautyDataState
import app.beauty.state.ZenveRen
import app.beauty.state.DataSelectedState
import app.util.capitalizeWords
import app.util.formatDressName
import app.util.isNetworkAvailable

class ClothesEditViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val dataUiRepo: DataUiRepository,
    private val aiServiceRepository: ClothesRepository,
    private val rewardAdUtils: InterstitialAdManager,
    private val pref: ClothesPrefs
) : ViewModel() {
    /**
     * Both configs are fetched from Koin's global container on first access rather than passed in.
     */
    val adsConfig: AppPrefs by lazy {
        GlobalContext.get().get<AppPrefs>()
    }
    val appConfig: AppConfig by lazy {
        GlobalContext.get().get<AppConfig>()
    }

    /**
     * Read-only view of the original image path saved under STATE_IMAGE_ORIGIN, and null while
     * that key is unset.
     */
    val pathImageOrigin: StateFlow<String?> =
        savedStateHandle.getStateFlow<String?>(STATE_IMAGE_ORIGIN, null)

    /**
     * Restored from saved state when present, otherwise an empty state.
     */
    private val beautyData: MutableStateFlow<BeautyDataState> = MutableStateFlow(
        savedStateHandle[STATE_BEAUTY_DATA] ?: BeautyDataState()
    )

    private val selectState: MutableStateFlow<DataSelectedState> = MutableStateFlow(
        savedStateHandle[STATE_SELECT_DATA] ?: DataSelectedState("")
    )

    val beautyDataFlow: StateFlow<BeautyDataState> = beautyData.asStateFlow()
    /**
     * Starts with the original path and a null status, so before any generation the result path is
     * the source image.
     */
    private val resultStateFlow: MutableStateFlow<ZenveRen> = MutableStateFlow(
        ZenveRen(pathImageOrigin.value.orEmpty(), null)
    )

    val resultFlow: StateFlow<ZenveRen> = resultStateFlow.asStateFlow()

    val selectStateFlow: StateFlow<DataSelectedState> = selectState.asStateFlow()

    var selectedStyle: StyleClothesModel? = null
        private set

    var selectedPosition: Int? = null
        private set

    /**
     * Writable from outside, and replaced by the first display category on every style emission.
     */
    var selectedGroup: ToolsClothesModel? = null

    var isHair: Boolean = false
        private set

    init {
        // Failure counters restart with each new view model, while the free-generation counters in
        // prefs carry over.
        pref.countNumberHairGenFailure = 0
        pref.countNumberOutfitGenFailure = 0
        observeBeautyData()
        rewardAdUtils.resetDailyCounters()
    }

    /**
     * In memory only: these flags are not saved and return to false after process recreation.
     */
    private var isWasRewardShown: Boolean = false
    private var isWasAdShownOnce: Boolean = false
    private fun observeBeautyData() {
        viewModelScope.launch {
            // Each emission rebuilds two lists: a display list with capitalized categories and
            // formatted names, and the raw list kept beside it for lookups and requests.
            dataUiRepo.getStyles().collect {
                val style = it.map { t ->
                    ToolsClothesModel(
                        capitalizeWords(t.category),
                        t.items.map { i ->
                            StyleClothesModel(
                                i.id,
                                formatDressName(i.displayName),
                                i.thumbnail
                            )
                        }
                    )
                }
                updateBeautyData(BeautyDataState(style, it))
                // Takes index 0, so every emission is expected to hold at least one category.
                selectedGroup = beautyData.value.beautyFormatToAdapterState[0]
            }
        }
    }

    // Looks up the item in the currently selected category; null when the category is missing. The
    // tag is a raw (lower-case) category, so the raw list is searched, and the item keeps its raw
    // name, the one the service takes.
    fun findClothesItem(id: String): StyleClothesModel? {
        val tag = selectState.value.tagStyleSelected
        return beautyData.value.beautyDataOriginState.firstOrNull { it.category == tag }?.items?.firstOrNull { it.id == id }
    }

    fun setResultImage(resultImagePath: String) {
        // Called from the IO coroutine; it swaps the path and then marks Success as two separate
        // updates.
        resultStateFlow.update { it.copy(resultImagePath = resultImagePath) }
        updateState(EditClothesState.Success(true))
    }

    private fun updateState(state: EditClothesState) {
        resultStateFlow.update { it.copy(status = state) }
    }

    fun selectStyle(styleSelected: String) {
        selectState.update { it.copy(tagStyleSelected = styleSelected) }
        // Saved at once so findClothesItem still sees the tag after recreation.
        savedStateHandle.set(STATE_SELECT_DATA, selectState.value)
    }

    fun applySelectedStyle(styleToolsModel: StyleClothesModel, position: Int) {
        selectedStyle = styleToolsModel
        selectedPosition = position
    }

    fun setHairMode(category: String) {
        // Exact, case-sensitive match: "hair" leaves hair mode off.
        isHair = category == "Hair"
    }

    fun showAd(weakActivity: WeakReference<Activity>) {
        rewardAdUtils.showFirstAdIfReady(weakActivity)
    }

    fun showInterstitialAd(weakActivity: WeakReference<Activity>) {
        rewardAdUtils.showSecondFirstAdIfReady(weakActivity)
    }

    fun showRewardThen(weakActivity: WeakReference<Activity>, onNextAction: () -> Unit) {
        // The continuation is handed to the ad manager, which decides when it runs.
        rewardAdUtils.runAfterPrimaryAd(weakActivity, onNextAction)
    }

    fun showInterstitialThen(weakActivity: WeakReference<Activity>, onNextAction: () -> Unit) {
        rewardAdUtils.runAfterSecondaryAd(weakActivity, onNextAction)
    }

    fun updateBeautyData(newData: BeautyDataState) {
        beautyData.value = newData
        // Stored in saved state, so BeautyDataState must be a type a Bundle can hold.
        savedStateHandle[STATE_BEAUTY_DATA] = newData
    }

    fun shouldShowInterstitial(): Boolean {
        // With both hair reward flags off, counting is always allowed. Otherwise it is allowed
        // while under the free limit or for premium users. With a limit of 3, a count of 2 gives
        // true and a count of 3 gives false for non-premium users.
        if (!pref.isShow442GenReward && !pref.isShow442GenRewardHigh) {
            return true
        }
        return pref.countNumberGenHairFree < pref.hairGenFreeTimes || PurchaseManager.getInstance().isPremium()
    }

    fun shouldShowReward(): Boolean {
        // Same rule as shouldShowInterstitial, but with the outfit flags and counters.
        if (!pref.isShowOutfitGenReward && !pref.isShowOutfitGenRewardHigh) {
            return true
        }
        return pref.countNumberGenOutfitFree < pref.outfitGenFreeTimes || PurchaseManager.getInstance().isPremium()
    }

    fun isWasRewardShown(): Boolean {
        return isWasRewardShown
    }

    fun setWasRewardShown(shown: Boolean) {
        this.isWasRewardShown = shown
    }

    fun isWasAdShownOnce(): Boolean {
        return isWasAdShownOnce
    }

    fun setWasAdShownOnce(shown: Boolean) {
        this.isWasAdShownOnce = shown
    }

    fun generateClothes(
        activity: Activity,
        stylesClothesModel: StyleClothesModel,
        typeOption: String
    ) {
        // Loading is set on the caller's thread before the coroutine starts, and the timer is
        // started before the network check, so offline failures also report an elapsed time.
        this.updateState(EditClothesState.Loading)
        val weakActivity = WeakReference(activity)
        EventTimer.getInstance().markStart(EVENT_GENERATE_RESULT)
        EventTimer.getInstance().markStart("generate_result_time_to_solution")
        viewModelScope.launch(Dispatchers.IO) {
            // When offline, the error state and a failed event with reason no_internet_connection
            // are emitted, and no request is sent.
            if (!ClothesSdk.application.isNetworkAvailable()) {
                this@ClothesEditViewModel.updateState(EditClothesState.Error("Network error occurred"))
                logGenerateEvent(typeOption, "failed", "no_internet_connection", stylesClothesModel)
                return@launch
            }

            // With no matching item, generation ends in an error state without a request or an event.
            val styleClothesResult =
                findClothesItem(stylesClothesModel.id) ?: run {
                    updateState(EditClothesState.Error(null))
                    return@launch
                }

            // Sends the selected raw category tag as the mask and the raw item name as the type.
            val result = aiServiceRepository.genClothesChangingAi(
                pathImageOrigin.value.orEmpty(),
                mask = selectState.value.tagStyleSelected,
                type = styleClothesResult.displayName
            )

            when (result) {
                is ApiResult.Success<*> -> {
                    // The success payload is expected to be a File; its path becomes the result
                    // image.
                    val path = (result.data as File).path
                    setResultImage(path)
                    // Ad counting runs on Main because it can show an ad over the activity. The
                    // success event is logged only after it returns.
                    withContext(Dispatchers.Main) {
                        handleAdCounter(weakActivity)
                    }
                    logGenerateEvent(typeOption, "success", "", stylesClothesModel)
                }

                is ApiResult.Error -> {
                    // HTTP 400 maps to inappropriate_result and every other error code to
                    // server_not_responding. The state message is kept only when the error is a
                    // Throwable.
                    val reason =
                        if (result.code == 400) "inappropriate_result" else "server_not_responding"
                    updateState(EditClothesState.Error((result.error as? Throwable)?.message))
                    logGenerateEvent(typeOption, "failed", reason, stylesClothesModel)
                }
            }
        }
    }

    // Counts free generations and shows an ad once the free limit is reached
    private fun handleAdCounter(weakActivity: WeakReference<Activity>) {
        // Hair pairs shouldShowInterstitial with showAd, and outfits pair shouldShowReward with
        // showInterstitialAd. The equality check fires once: with a limit of 3, the third success
        // moves the count from 2 to 3 and shows the ad. After that, a non-premium user with the
        // flags on stops counting.
        if (isHair) {
            if (shouldShowInterstitial()) {
                pref.countNumberGenHairFree += 1
                if (pref.countNumberGenHairFree == pref.hairGenFreeTimes) {
                    this@ClothesEditViewModel.showAd(weakActivity)
                }
            }
        } else {
            if (shouldShowReward()) {
                pref.countNumberGenOutfitFree += 1
                if (pref.countNumberGenOutfitFree == pref.outfitGenFreeTimes) {
                    this@ClothesEditViewModel.showInterstitialAd(weakActivity)
                }
            }
        }
    }

    private fun logGenerateEvent(
        type: String,
        status: String,
        reason: String,
        style: StyleClothesModel
    ) {
        // Only the exact string "Hair" counts as hair, and everything else is outfit.
        val category = if (type == "Hair") "hair" else "outfit"
        val clothesItem =
            findClothesItem(style.id)
               ?: return
        // Arguments in order: category, an empty string, the raw item name, status, reason, and
        // time elapsed since the EVENT_GENERATE_RESULT mark.
        ClothesConfigHolder.configClothes.callbacks.actionTrackResult.invoke(
            category,
            "",
            clothesItem.displayName,
            status,
            reason,
            EventTimer.getInstance().elapsedSince(EVENT_GENERATE_RESULT)
        )
    }

    fun createNativeAdRequest(): BannerConfig? {
        // Premium gives no banner. With both flags on it uses the high-floor config with both ids;
        // with one flag it uses a plain config with that flag's id; with neither it gives no
        // banner.
        return when {
            PurchaseManager.getInstance().isPremium() -> null
            adsConfig.getShowStyleBanner() && adsConfig.getShowStyleBannerHigh() -> HighFloorBannerConfig(
                appConfig.bannerAdId(),
                appConfig.bannerHighFloorAdId(),
                true,
                true
            )

            adsConfig.getShowStyleBanner() && !adsConfig.getShowStyleBannerHigh() -> BannerConfig(
                appConfig.bannerAdId(),
                true,
                true
            )

            adsConfig.getShowStyleBannerHigh() && !adsConfig.getShowStyleBanner() -> BannerConfig(
                appConfig.bannerHighFloorAdId(),
                true,
                true
            )

            else -> null
        }
    }

    companion object {
        /**
         * Keys for saved state, plus EVENT_GENERATE_RESULT as the timer mark read by
         * logGenerateEvent.
         */
        private const val STATE_IMAGE_ORIGIN = "path_image_origin"
        private const val STATE_BEAUTY_DATA = "beauty_data"
        private const val STATE_SELECT_DATA = "data_select_state"
        private const val EVENT_GENERATE_RESULT = "generate_result"
    }
}
