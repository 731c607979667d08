/*
 * Holds the settings that a host app supplies to an AI image generator feature: texts, colors,
 * icons, layouts, ad unit ids, preloaded ad objects and tracking. The host writes values through
 * the setters on `shared`, and screens read them back through the getters. Most nullable fields
 * are resolved when a getter is called. Texts fall back to string resources read through a weakly
 * held Context, or to "" once that Context is gone. Colors and icons fall back to fixed resource
 * ids. Many ad ids also act as switches, because their isShow... check is true only while the id
 * is non-null.
 */
package com.main.coreai

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import com.ads.control.ads.wrapper.ApInterstitialAd
import com.ads.control.ads.wrapper.ApNativeAd
import com.ads.control.ads.wrapper.ApRewardAd
import com.main.coreai.tracking.TrackingEvent
import com.main.coreai.utils.LanguageUtils
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The constructor is public, so state is shared only between callers that go through the
 * companion's `shared` instance. Each other instance keeps its own separate values.
 */
class AIGeneratorConfiguration {
    /**
     * Defaults to false, so the system navigation bar is reported as visible until
     * setStateHideSystemNavigationBar(true) is called.
     */
    private var isHideSystemNavigationBar = false

    /**
     * A weak reference, so this long-lived object does not keep the Context alive. After the
     * Context is collected, setLocale skips the language change and the text getters return their
     * explicit value or "".
     */
    private var contextRef: WeakReference<Context>? = null
    /**
     * Defaults to "en". It is only stored and returned here, so changing it alone does not change
     * any resources.
     */
    private var locale: String = "en"

    /**
     * Stores the locale before applying it, so getLocale reflects the new value even when no
     * Context is available. If setContext has not been called yet, or the Context was collected,
     * LanguageUtils is not called. A later setContext does not apply the stored locale either.
     */
    fun setLocale(locale: String) {
        this.locale = locale
        contextRef?.get()?.let { context ->
            LanguageUtils.changeLang(locale, context)
        }
    }

    fun getLocale(): String = locale

    /**
     * Replaces any earlier reference and does not re-run LanguageUtils. Call it before setLocale
     * if the language change should take effect right away.
     */
    fun setContext(context: Context) {
        contextRef = WeakReference(context)
    }

    fun getContext(): Context? = contextRef?.get()

    companion object {
        // Created together with the companion object, so every caller using `shared` reads and
        // writes the same fields.
        val shared = AIGeneratorConfiguration()
    }

    fun setStateHideSystemNavigationBar(isHidden: Boolean) {
        isHideSystemNavigationBar = isHidden
    }

    fun getStateHideSystemNavigationBar(): Boolean = isHideSystemNavigationBar

    private var appName: String = ""

    /**
     * Defaults to true, so isDebug() reports debug mode until the host calls setMode(false).
     */
    private var debugMode: Boolean = true

    fun setAppName(name: String) {
        appName = name
    }

    fun getAppName(): String = appName

    fun setMode(isDebug: Boolean) {
        debugMode = isDebug
    }

    fun isDebug(): Boolean = debugMode

    // ---------------------- Tracking delegate ----------------------
    private var trackingEvent: TrackingEvent? = null

    /**
     * A later call replaces the earlier delegate. Only one TrackingEvent is held at a time.
     */
    fun setTrackingDelegate(tracking: TrackingEvent) {
        trackingEvent = tracking
    }

    /**
     * Returns null until setTrackingDelegate has been called, so callers must null-check before
     * sending events.
     */
    fun getTrackingDelegate(): TrackingEvent? = trackingEvent

    // ---------------------- Navigation & general ----------------------
    private var navTitle: String = "AI GENERATOR"

    fun setNavTitle(title: String) {
        navTitle = title
    }

    fun getNavTitle(): String = navTitle

    // ---------------------- Prompt ----------------------
    private var promptTitle: String? = null
    private var promptHint: String? = null

    fun setPromptTitle(title: String?) {
        promptTitle = title
    }

    /**
     * Resolves in three steps: an explicit title wins, then the generator_prompt string from the
     * live Context, then "". For example, after setPromptTitle(null) with a collected Context the
     * result is "". The resource lookup happens on each call, so it follows the Context's current
     * resources.
     */
    fun getPromptTitle(): String = promptTitle ?: contextRef?.get()?.getString(R.string.generator_prompt) ?: ""

    fun setPromptHint(hint: String?) {
        promptHint = hint
    }

    /**
     * Uses the same fallback order as getPromptTitle, with generator_prompt_hint as the resource.
     */
    fun getPromptHint(): String = promptHint ?: contextRef?.get()?.getString(R.string.generator_prompt_hint) ?: ""

    // ---------------------- Upload image ----------------------
    private var uploadImageTitle: String? = null
    private var uploadImageIcon: Drawable? = null
    private var uploadImageHint: String? = null

    fun setUploadImageTitle(title: String?) {
        uploadImageTitle = title
    }

    fun getUploadImageTitle(): String = uploadImageTitle ?: contextRef?.get()?.getString(R.string.generator_image) ?: ""

    fun setUploadImageIcon(icon: Drawable?) {
        uploadImageIcon = icon
    }

    /**
     * There is no default drawable here, so a null result means that no icon was supplied.
     */
    fun getUploadImageIcon(): Drawable? = uploadImageIcon

    fun setUploadImageHint(hint: String?) {
        uploadImageHint = hint
    }

    fun getUploadImageHint(): String = uploadImageHint ?: contextRef?.get()?.getString(R.string.generator_image_hint) ?: ""

    private var deleteUploadImageColor: Int? = null
    fun setDeleteUploadImageColor(colorRes: Int?) {
        deleteUploadImageColor = colorRes
    }
    /**
     * Returns a color resource id, not a resolved color, so callers must resolve it through a
     * Context. Passing null to the setter restores the R.color.color_FE2C55 default.
     */
    fun getDeleteUploadImageColor(): Int = deleteUploadImageColor ?: R.color.color_FE2C55

    private var editUploadImageColor: Int? = null
    fun setEditUploadImageColor(colorRes: Int?) {
        editUploadImageColor = colorRes
    }
    fun getEditUploadImageColor(): Int = editUploadImageColor ?: R.color.color_FFFFFF

    private var styleTitle: String? = null
    fun setStyleTitle(title: String?) {
        styleTitle = title
    }
    /**
     * Falls back to the generator_style string from the live Context, or to "" when there is no
     * Context.
     */
    fun getStyleTitle(): String = styleTitle ?: contextRef?.get()?.getString(R.string.generator_style) ?: ""

    private var styleBorderColor: Int? = null
    fun setStyleBorderColor(colorRes: Int?) {
        styleBorderColor = colorRes
    }
    /**
     * Resource-id colors work the same way here and in the getters below. A stored id is returned
     * unchanged, and null selects the default named in the getter.
     */
    fun getStyleBorderColor(): Int = styleBorderColor ?: R.color.color_FF007A

    private var generateActionColor: Int? = null
    fun setGenerateActionColor(colorRes: Int?) {
        generateActionColor = colorRes
    }
    fun getGenerateActionColor(): Int = generateActionColor ?: R.color.color_FF007A

    // ---------------------- Generate action ----------------------
    private var generateShowIcon: Boolean = false

    /**
     * Stores the inverse of its argument. For example, setStateGenerateShowIcon(true) makes
     * getStateGenerateShowIcon() return false, and passing false makes it return true.
     */
    fun setStateGenerateShowIcon(isHidden: Boolean) {
        generateShowIcon = !isHidden
    }

    fun getStateGenerateShowIcon(): Boolean = generateShowIcon

    private var generateActionIcon: Int? = null
    fun setGenerateActionIcon(iconRes: Int?) {
        generateActionIcon = iconRes
    }
    /**
     * Falls back to R.drawable.ic_generate. getResultCreateMoreActionIcon uses the same drawable
     * as its default.
     */
    fun getGenerateActionIcon(): Int = generateActionIcon ?: R.drawable.ic_generate

    private var generateActionTitleColor: Int? = null
    fun setGenerateActionTitleColor(colorRes: Int?) {
        generateActionTitleColor = colorRes
    }
    fun getGenerateActionTitleColor(): Int = generateActionTitleColor ?: R.color.color_FFFFFF

    private var pickImageActionColor: Int? = null
    fun setPickImageActionColor(colorRes: Int?) {
        pickImageActionColor = colorRes
    }
    fun getPickImageActionColor(): Int = pickImageActionColor ?: R.color.color_FF007A

    private var createMoreActionColor: Int? = null
    fun setCreateMoreActionColor(colorRes: Int?) {
        createMoreActionColor = colorRes
    }
    fun getCreateMoreActionColor(): Int = createMoreActionColor ?: R.color.color_FF007A

    /**
     * Defaults to false and is a plain flag. It does not depend on whether any reward ad id has
     * been set.
     */
    private var generateActionWatchAdShow: Boolean = false
    fun setShowGenerateActionWatchAds(isShow: Boolean) {
        generateActionWatchAdShow = isShow
    }

    fun isShowGenerateActionWatchAds(): Boolean = generateActionWatchAdShow

    // ---------------------- Selection icons ----------------------
    private var selectionIconPhotoUnselect: Int? = null
    fun setSelectionIconPhotoUnselect(iconRes: Int?) {
        selectionIconPhotoUnselect = iconRes
    }
    /**
     * Returns a drawable resource id, falling back to R.drawable.ic_photo_unselect when none was
     * supplied.
     */
    fun getSelectionIconPhotoUnselect(): Int = selectionIconPhotoUnselect ?: R.drawable.ic_photo_unselect

    private var selectionIconPhotoSelected: Int? = null
    fun setSelectionIconPhotoSelected(iconRes: Int?) {
        selectionIconPhotoSelected = iconRes
    }
    fun getSelectionIconPhotoSelected(): Int = selectionIconPhotoSelected ?: R.drawable.ic_photo_selected

    // ---------------------- Result action ----------------------
    private var resultShowCreateMoreActionIcon = false
    /**
     * Defaults to false, so the result screen's create-more icon flag stays off until it is set to
     * true.
     */
    fun setResultShowCreateMoreActionIcon(isShow: Boolean) {
        resultShowCreateMoreActionIcon = isShow
    }
    fun getResultShowCreateMoreActionIcon(): Boolean = resultShowCreateMoreActionIcon

    private var resultCreateMoreActionIcon: Int? = null
    fun setResultCreateMoreActionIcon(iconRes: Int?) {
        resultCreateMoreActionIcon = iconRes
    }
    fun getResultCreateMoreActionIcon(): Int = resultCreateMoreActionIcon ?: R.drawable.ic_generate

    private var resultRegenerateActionIcon: Int? = null
    fun setResultRegenerateActionIcon(iconRes: Int?) {
        resultRegenerateActionIcon = iconRes
    }
    fun getResultRegenerateActionIcon(): Int = resultRegenerateActionIcon ?: R.drawable.ic_re_generate

    /**
     * A plain flag that defaults to false. It is separate from resultRewardRegenerateId and
     * isShowAdsRewardRegenerate.
     */
    private var resultRegenerateActionWatchAd: Boolean = false
    fun setResultRegenerateActionWatchAd(isShow: Boolean) {
        resultRegenerateActionWatchAd = isShow
    }
    fun isShowResultRegenerateActionWatchAd(): Boolean = resultRegenerateActionWatchAd

    private var resultRegenerateBorderColor: Int? = null
    fun setResultRegenerateBorderColor(colorRes: Int?) {
        resultRegenerateBorderColor = colorRes
    }
    fun getResultRegenerateBorderColor(): Int = resultRegenerateBorderColor ?: R.color.color_FF007A

    private var resultRegenerateContentColor: Int? = null
    fun setResultRegenerateContentColor(colorRes: Int?) {
        resultRegenerateContentColor = colorRes
    }
    fun getResultRegenerateContentColor(): Int = resultRegenerateContentColor ?: R.color.color_FF007A

    private var resultSaveButtonColor: Int? = null
    fun setResultSaveButtonColor(colorRes: Int?) {
        resultSaveButtonColor = colorRes
    }
    fun getResultSaveButtonColor(): Int = resultSaveButtonColor ?: R.color.color_FF007A

    private var resultCreateMoreTitleColor: Int? = null
    fun setResultCreateMoreTitleColor(colorRes: Int?) {
        resultCreateMoreTitleColor = colorRes
    }
    fun getResultCreateMoreTitleColor(): Int = resultCreateMoreTitleColor ?: R.color.color_FFFFFF

    // ---------------------- Result layout ----------------------
    private var saveDoneNativeBottomLayout: Int? = null
    fun setSaveDoneNativeBottomLayout(layoutRes: Int?) {
        saveDoneNativeBottomLayout = layoutRes
    }
    /**
     * Has no default layout. Null means that none was configured, and callers must handle that
     * case.
     */
    fun getSaveDoneNativeBottomLayout(): Int? = saveDoneNativeBottomLayout

    private var styleNativeSmallBottomId: String? = null
    /**
     * Derived from the id alone: any non-null value, even an empty string, counts as shown.
     * Passing null to the setter turns the placement off.
     */
    fun isShowStyleNativeSmallBottom(): Boolean = styleNativeSmallBottomId != null
    fun setStyleNativeSmallBottomId(id: String?) {
        styleNativeSmallBottomId = id
    }
    fun getStyleNativeSmallBottomId(): String? = styleNativeSmallBottomId

    private var styleNativeSmallBottomLayout: Int? = null
    fun setStyleNativeSmallBottomLayout(layoutRes: Int?) {
        styleNativeSmallBottomLayout = layoutRes
    }
    fun getStyleNativeSmallBottomLayout(): Int? = styleNativeSmallBottomLayout


    /**
     * Unlike the inter ids below, this id has no isShow check. Callers test it for null
     * themselves.
     */
    private var interStyleId: String? = null
    fun setInterStyleId(id: String?) { interStyleId = id }
    fun getInterStyleId(): String? = interStyleId

    private var interGenId: String? = null
    /**
     * The same id-as-switch rule applies here and to the other isShow... methods below that test
     * an id. Setting null disables the placement.
     */
    fun isShowInterGen(): Boolean = interGenId != null
    fun setInterGenId(id: String?) { interGenId = id }
    fun getInterGenId(): String? = interGenId

    private var interMoreId: String? = null
    fun isShowInterMore(): Boolean = interMoreId != null
    fun setInterMoreId(id: String?) { interMoreId = id }
    fun getInterMoreId(): String? = interMoreId

    private var interResultId: String? = null
    fun isShowInterResult(): Boolean = interResultId != null
    fun setInterResultId(id: String?) { interResultId = id }
    fun getInterResultId(): String? = interResultId

    private var interMoreStyleId: String? = null
    fun isShowInterMoreStyle(): Boolean = interMoreStyleId != null
    fun setInterMoreStyleId(id: String?) { interMoreStyleId = id }
    fun getInterMoreStyleId(): String? = interMoreStyleId

    private var nativeAllStyle: String? = null
    /**
     * Tests the nativeAllStyle id. The layout in nativeLayoutAllStyle is stored separately and
     * does not affect this result.
     */
    fun isShowNativeAllStyle(): Boolean = nativeAllStyle != null
    fun setNativeAllStyleId(id: String?) { nativeAllStyle = id }
    fun getNativeAllStyleId(): String? = nativeAllStyle

    private var nativeLayoutAllStyle: Int? = null
    fun setNativeAllStyleLayoutId(layoutRes: Int?) {
        nativeLayoutAllStyle = layoutRes
    }
    fun getNativeAllStyleLayoutId(): Int? = nativeLayoutAllStyle

    private var adsGeneratorMainReward: String? = null
    /**
     * True while a reward ad id is stored for the generator's main screen.
     */
    fun isShowAdsGeneratorMainReward(): Boolean = adsGeneratorMainReward != null
    fun setAdsGeneratorMainReward(id: String?) { adsGeneratorMainReward = id }
    fun getAdsGeneratorMainReward(): String? = adsGeneratorMainReward

    private var resultRewardRegenerateId: String? = null

    /**
     * Tests resultRewardRegenerateId, which is unrelated to the resultRegenerateActionWatchAd
     * flag.
     */
    fun isShowAdsRewardRegenerate(): Boolean = resultRewardRegenerateId != null
    fun setRewardRegenerateId(id: String?) { resultRewardRegenerateId = id }
    fun getRewardRegenerateId(): String? = resultRewardRegenerateId

    /**
     * A free-form string that is stored and returned without being checked or parsed here.
     */
    private var nativeCropSize: String? = null

    fun setNativeCropSize(size: String?) {
        nativeCropSize = size
    }
    fun getNativeCropSize(): String? = nativeCropSize

    private var nativeCropLayout: Int? = null
    fun setNativeCropLayoutId(layoutRes: Int?) {
        nativeCropLayout = layoutRes
    }
    fun getNativeCropLayoutId(): Int? = nativeCropLayout

    private var nativeSelectSize: String? = null
    fun setNativeSelectSize(size: String?) {
        nativeSelectSize = size
    }
    fun getNativeSelectSize(): String? = nativeSelectSize

    private var nativeSelect: String? = null
    /**
     * True only while nativeSelect holds a non-null id. The size and layout fields do not change
     * this result.
     */
    fun isShowNativeSelect(): Boolean = nativeSelect != null
    fun setNativeSelectId(id: String?) { nativeSelect = id }
    fun getNativeSelectId(): String? = nativeSelect

    private var nativeSelectLayout: Int? = null
    fun setNativeSelectLayoutId(layoutRes: Int?) {
        nativeSelectLayout = layoutRes
    }
    fun getNativeSelectLayoutId(): Int? = nativeSelectLayout

    /**
     * This id and nativeSelect2Floor below are two separate values. Neither one affects
     * isShowNativeSelect.
     */
    private var nativeSelect2FloorId: String? = null
    fun setNativeSelect2FloorId(id: String?) { nativeSelect2FloorId = id }
    fun getNativeSelect2FloorId(): String? = nativeSelect2FloorId

    private var nativeSelect2Floor: String? = null
    fun setNativeSelect2Floor(id: String?) { nativeSelect2Floor = id }
    fun getNativeSelect2Floor(): String? = nativeSelect2Floor

    /**
     * Non-null with a default of "", unlike the other size fields, so its getter never returns
     * null.
     */
    private var nativeStyleSize : String = ""
    fun getNativeStyleSize(): String = nativeStyleSize
    fun setNativeStyleSize(size: String) {
        nativeStyleSize = size
    }
    /**
     * Works like the Select pair: this id and nativeStyle2Floor are stored and returned
     * independently.
     */
    private var nativeStyle2FloorId: String? = null
    fun setNativeStyle2FloorId(id: String?) { nativeStyle2FloorId = id }
    fun getNativeStyle2FloorId(): String? = nativeStyle2FloorId

    private var nativeStyle2Floor: String? = null
    fun setNativeStyle2Floor(id: String?) { nativeStyle2Floor = id }
    fun getNativeStyle2Floor(): String? = nativeStyle2Floor

    private var upperNativeLayout: Int? = null
    fun setUpperNativeStyleLayout(layoutRes: Int?) {
        upperNativeLayout = layoutRes
    }
    fun getUpperNativeStyleLayout(): Int? = upperNativeLayout

    private var nativeHomeLayout: Int? = null
    fun setNativeHomeLayoutId(layoutRes: Int?) {
        nativeHomeLayout = layoutRes
    }
    fun getNativeHomeLayoutId(): Int? = nativeHomeLayout


    private var bannerCollapGenerate: String? = null
    /**
     * True once any non-null id is set. The getter returns the id as stored.
     */
    fun isShowBannerCollapGenerate(): Boolean = bannerCollapGenerate != null
    fun setBannerCollapGenerate(id: String?) { bannerCollapGenerate = id }
    fun getbannerCollapGenerate(): String? = bannerCollapGenerate

    private var nativeLoadingDoneLayout: Int? = null
    fun setNativeLoadingDoneLayoutId(layoutRes: Int?) {
        nativeLoadingDoneLayout = layoutRes
    }
    fun getNativeLoadingDoneLayoutId(): Int? = nativeLoadingDoneLayout

    private var nativeLoading: String? = null
    /**
     * True only while a native loading ad id is set. The two loading layout ids do not affect it.
     */
    fun isShowNativeLoading(): Boolean = nativeLoading != null
    fun setNativeLoadingId(id: String?) { nativeLoading = id }
    fun getNativeLoadingId(): String? = nativeLoading

    private var nativeLoadingLayout: Int? = null
    fun setNativeLoadingLayoutId(layoutRes: Int?) {
        nativeLoadingLayout = layoutRes
    }
    fun getNativeLoadingLayoutId(): Int? = nativeLoadingLayout

    /**
     * Defaults to true, unlike most flags here, so the loading popup is on unless it is turned
     * off.
     */
    private var showPopupLoading: Boolean = true
    fun setStateShowPopupLoading(isShow: Boolean) {
        showPopupLoading = isShow
    }
    fun isShowPopupLoading(): Boolean = showPopupLoading

    private var selectImageNativeLayout: Int? = null
    fun setNativeSelectImageLayoutId(layoutRes: Int?) {
        selectImageNativeLayout = layoutRes
    }
    fun getNativeSelectImageLayoutId(): Int? = selectImageNativeLayout

    //Ads AI
    private var _bannerHomeId: String? = null
    private var _interTrendingId: String? = null
    private var _interNextId: String? = null
    private var _bannerCollabResultId: String? = null
    private var _nativeAdsAdmobExitHome: ApNativeAd? = null
    private var _nativeAdsAdmobBack: ApNativeAd? = null
    private var _adsInterChooseStyle: ApInterstitialAd? = null
    /**
     * Reads _exitRatingImpressions, which is declared further down. Kotlin allows this because
     * member order inside a class does not matter.
     */
    fun getExitRatingImpressions(): String? = _exitRatingImpressions
    fun setExitRatingImpressions(value: String?) {
        _exitRatingImpressions = value
    }

    /**
     * Defaults to 2. This class only stores the value and does not count steps or decide when to
     * show an ad.
     */
    private var _stepShowInterChooseStyle: Int = 2
    fun getStepShowInterChooseStyle(): Int = _stepShowInterChooseStyle
    fun setStepShowInterChooseStyle(value: Int) {
        _stepShowInterChooseStyle = value
    }

    // AdClose LiveData
    var isAdClose = MutableLiveData(false)

    /**
     * Returns the held interstitial object itself. Clearing it means calling the setter with null.
     */
    fun getAdsInterChooseStyle(): ApInterstitialAd? = _adsInterChooseStyle
    fun setAdsInterChooseStyle(bgAndText: ApInterstitialAd?) {
        _adsInterChooseStyle = bgAndText
    }
    private var _exitRatingImpressions: String? = null
    /**
     * Null and an empty list are kept as two different values, so callers can tell "never set"
     * apart from "set to nothing".
     */
    private var _subStyles: List<String>? = null
    fun getSubStyles(): List<String>? = _subStyles
    fun setSubStyles(value: List<String>?) {
        _subStyles = value
    }
    /**
     * Public mutable flags that default to true. Any code holding `shared` can switch them off
     * without using a setter.
     */
    var isShowInterChoosesStyle = true

    var isShowInterNext = true
    var isShowInterTrending = true
    /**
     * Holds a preloaded native ad object. It stays held until it is replaced or set to null.
     */
    fun getNativeAdsAdmobBack(): ApNativeAd? = _nativeAdsAdmobBack
    fun setNativeAdsAdmobBack(exitPermissions: ApNativeAd?) {
        _nativeAdsAdmobBack = exitPermissions
    }
    fun getNativeAdsAdmobExitHome(): ApNativeAd? = _nativeAdsAdmobExitHome
    fun setNativeAdsAdmobExitHome(exitHome: ApNativeAd?) {
        _nativeAdsAdmobExitHome = exitHome
    }
    var isShowNativeBack = true
    var isShowNativeExitHome = true
    var isShowRewardRemove = true
    var isShowPopupSubHome = true
    private var _isShowNativeExit = true

    /**
     * Starts in LOADING, so collectors receive LOADING until a setter reports SUCCESS or FAIL.
     */
    private val _statusLoadingNativeBack =
        MutableStateFlow(StateLoadingNativeExit.LOADING)

    /**
     * Returns the internal mutable flow itself, so callers can both collect it and assign its
     * value directly.
     */
    fun getStatusLoadingNativeBack(): MutableStateFlow<StateLoadingNativeExit> {
        return _statusLoadingNativeBack
    }

    /**
     * Copies only the current value of the passed flow into the internal one. The argument is not
     * kept, so later changes to it are not seen here. StateFlow skips the update for collectors
     * when the value equals the current one.
     */
    fun setStatusLoadingNativeBack(status: MutableStateFlow<StateLoadingNativeExit>) {
        _statusLoadingNativeBack.value = status.value
    }

    /**
     * The exit-home ad has its own state flow, separate from the back ad, and it also starts in
     * LOADING.
     */
    private val _statusLoadingNativeExitHome =
        MutableStateFlow(StateLoadingNativeExit.LOADING)

    fun getStatusLoadingNativeExitHome(): MutableStateFlow<StateLoadingNativeExit> {
        return _statusLoadingNativeExitHome
    }

    /**
     * Works like setStatusLoadingNativeBack: it takes one snapshot of the argument's value and
     * does not keep the argument.
     */
    fun setStatusLoadingNativeExitHome(status: MutableStateFlow<StateLoadingNativeExit>) {
        _statusLoadingNativeExitHome.value = status.value
    }

    /**
     * Has no isShow check. The isShowNativeBack var above is a separate flag and is not derived
     * from this id.
     */
    private var nativeBack: String? = null
    fun getNativeBackId(): String? = nativeBack
    fun setNativeBackId(id: String?) { nativeBack = id }

    private var nativeExitHome: String? = null
    fun getNativeExitHomeId(): String? = nativeExitHome
    fun setNativeExitHomeId(id: String?) { nativeExitHome = id }

    /**
     * Flags that default to true and are independent of whether the matching ids are null.
     */
    var isShowNativeStyleHome = true
    var isShowBannerHome = true
    var isShowBannerAllStyle = true
    var isShowBannerCollabResult = true


    private var _nativeStyleHomeId: String? = null
    fun getNativeStyleHomeId(): String? = _nativeStyleHomeId
    fun setNativeStyleHomeId(styleId: String?) {
        _nativeStyleHomeId = styleId
    }

    /**
     * Holds a preloaded reward ad object rather than an id. It remains set until replaced or
     * cleared with null.
     */
    private var _apRewardAdSaveImage: ApRewardAd? = null
    fun getApRewardAdSaveImage(): ApRewardAd? = _apRewardAdSaveImage
    fun setApRewardAdSaveImage(adReward: ApRewardAd?) {
        _apRewardAdSaveImage = adReward
    }

    private var rewardAdRemoveWatermark: String? = null
    fun getRewardAdRemoveWatermarkId(): String? = rewardAdRemoveWatermark
    fun setRewardAdRemoveWatermarkId(id: String?) { rewardAdRemoveWatermark = id }
    fun getBannerHomeId(): String? = _bannerHomeId
    fun setBannerHomeId(nativeHome: String?) {
        _bannerHomeId = nativeHome
    }

    fun getBannerCollabResultId(): String? = _bannerCollabResultId
    fun setBannerCollabResultId(bannerCollabResult: String?) {
        _bannerCollabResultId = bannerCollabResult
    }
    /**
     * Stores the id for the next-step interstitial, which is read back through getInterNextId.
     */
    fun setInterNextId(interstitialHighResolution: String?) {
        _interNextId = interstitialHighResolution
    }
    fun setInterTrendingId(id: String?) {
        _interTrendingId = id
    }
    fun getInterNextId(): String? = _interNextId
    fun getInterTrendingId(): String? = _interTrendingId

    /**
     * The three states used by the two native-ad loading flows. LOADING is the starting state of
     * each.
     */
    enum class StateLoadingNativeExit {
        LOADING,
        SUCCESS,
        FAIL
    }
}
