/*
 * Fills the configuration object returned by AIGeneratorConfiguration.shared from the purchase
 * state and BasePrefers flags, starts one of the library's screens, and forwards the library's
 * tracking callbacks to TrackingManager. openAIGeneratorMain and openUIPickStyle both call
 * setupConfig before starting their activity, so the configuration is rebuilt from current
 * preferences on every launch. Ad unit ids, native layouts and reward options are written only for
 * users without a purchase. Colors, icons, locale, the tracking delegate and the remaining show
 * flags are written in both cases. Each event override passes its event name, with an empty, built
 * or supplied Bundle, to TrackingManager.tracking.
 */
package com.elrino.artimindchatbox.manager

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.elrino.artimindchatbox.ArtimindChatBoxApplication
import com.elrino.artimindchatbox.BuildConfig
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.language.enum_.LanguageKeys
import com.elrino.artimindchatbox.classes.main.onboard.OnBoardingActivity
import com.elrino.artimindchatbox.preferences.SharedPrefsApi
import com.elrino.artimindchatbox.utils.BasePrefers
import com.main.coreai.AIGeneratorConfiguration
import com.main.coreai.AIGeneratorMainActivity
import com.main.coreai.more.pickstyle.PickStyleActivity
import com.main.coreai.more.sub.SubState
import com.main.coreai.tracking.TrackingEvent

class DirectionManager : TrackingEvent {

    companion object {
        /**
         * Shared entry point. setupConfig registers whichever instance runs it as the tracking
         * delegate.
         */
        val shared = DirectionManager()
    }

    /**
     * Only assigns fields on the configuration object and never resets them. For a purchased user,
     * the ad fields keep whatever an earlier unpurchased call left on that same object.
     */
    private fun setupConfig(fromActivity: Activity) {
        val configAIGenerator = AIGeneratorConfiguration.shared
        val subState = SubState.shared
        // Read once per call, and it decides whether the whole ad block below runs.
        val isPurchased = subState.appIsPurchased(fromActivity)
        configAIGenerator.apply {
            context = ArtimindChatBoxApplication.shared
            mode = BuildConfig.build_debug
            appName = "AI_Art_Generator_ANDROID"
            stateHideSystemNavigationBar = true
            navTitle = "Create Art"

            // Init Native Config
            val defaultButtonColor = R.color.color_A1FC96
            // Ads are only configured for users without a purchase
            if (!isPurchased) {

                // One flag flips the generate button. When it is true, the watch-ad mode is on,
                // the plain icon is hidden and the reward unit id is set. When it is false, the
                // icon shows and the id is null.
                val isShowRewardCreate = BasePrefers.prefsInstance.isShowRewardCreate()
                stateGenerateShowIcon = !isShowRewardCreate
                generateActionIcon = R.drawable.ic_watch_ad
                showGenerateActionWatchAds = isShowRewardCreate
                adsGeneratorMainReward = if (isShowRewardCreate) "YOUR_REWARD_CREATE_AD_UNIT_ID" else null

                // This single flag drives the regenerate reward id, the regenerate icon and
                // resultRegenerateActionWatchAd below, so the three always agree.
                val isShowRewardResult = BasePrefers.prefsInstance.isShowRewardResult()
                rewardRegenerateId = if (isShowRewardResult)
                    "YOUR_REWARD_REGENERATE_AD_UNIT_ID" else null

                saveDoneNativeBottomLayout = R.layout.layout_native_save_done
                // The layout is picked from the same stored size as nativeStyleSize on the next
                // line, with the same "M" fallback when that size is null.
                styleNativeSmallBottomLayout = getLayoutNativePickStyle()
                nativeStyleSize = BasePrefers.prefsInstance.getNativeStyleSize() ?: "M"
                nativeStyle2Floor = BasePrefers.prefsInstance.getNativeStyle2Floor()
                upperNativeStyleLayout = R.layout.layout_native_upper_style
                nativeAllStyleLayoutId = R.layout.layout_native_all_style
                nativeCropSize = BasePrefers.prefsInstance.getNativeCropSize()
                // Only an exact "S" picks the small crop layout. Null or any other value gives the
                // standard one, while nativeCropSize above keeps the raw value, null included.
                nativeCropLayoutId = if (BasePrefers.prefsInstance.getNativeCropSize() == "S") {
                    R.layout.layout_native_crop_small
                } else R.layout.layout_native_crop
                nativeSelectSize = BasePrefers.prefsInstance.getNativeSelectSize()
                // Only "L" picks the larger select layout. Any other value, null included, uses
                // the normal layout.
                nativeSelectLayoutId = if (BasePrefers.prefsInstance.getNativeSelectSize() == "L") {
                    R.layout.layout_native_select
                } else R.layout.layout_native_select_normal
                nativeSelect2Floor = BasePrefers.prefsInstance.getNativeSelect2Floor()
                // Here, and for nativeLoadingId, the unit id itself is null when the flag is off.
                // The home, collab-result, inter-next and inter-trending banners further down
                // instead always get an id and are gated by a separate show flag.
                bannerCollapGenerate = if (BasePrefers.prefsInstance.isShowBannerCollapGenerate())
                    "YOUR_BANNER_COLLAP_GENERATE_AD_UNIT_ID" else null
                nativeHomeLayoutId = R.layout.layout_native_home
                nativeLoadingDoneLayoutId = R.layout.layout_native_loading_done

                resultRegenerateBorderColor = defaultButtonColor
                resultRegenerateContentColor = defaultButtonColor
                // When the regenerate reward is shown, the icon comes from another module's R
                // class. Otherwise it is ic_none.
                resultRegenerateActionIcon = if (isShowRewardResult) {
                    com.createaiart.aigenerator.draw.photo.R.drawable.ic_re_generate
                } else R.drawable.ic_none

                resultRegenerateActionWatchAd = isShowRewardResult

                nativeLoadingId = if (BasePrefers.prefsInstance.isShowNativeLoading())
                    "YOUR_NATIVE_LOADING_AD_UNIT_ID" else null
                nativeLoadingLayoutId = R.layout.layout_native_loading
                nativeSelectImageLayoutId = R.layout.layout_native_save_done

                // These ids are set unconditionally inside the unpurchased branch. Their show
                // flags, showNativeBack, showNativeExitHome, showNativeStyleHome and
                // showRewardRemove, are written outside the branch, so they are written for
                // purchased users too.
                interStyleId = "YOUR_INTER_STYLE_AD_UNIT_ID"
                nativeBackId = "YOUR_NATIVE_BACK_AD_UNIT_ID"
                nativeExitHomeId = "YOUR_NATIVE_EXIT_HOME_AD_UNIT_ID"
                nativeStyleHomeId = "YOUR_NATIVE_STYLE_HOME_AD_UNIT_ID"
                rewardAdRemoveWatermarkId = "YOUR_REWARD_REMOVE_WATERMARK_AD_UNIT_ID"

                showBannerHome = BasePrefers.prefsInstance.isShowBannerHome()
                bannerHomeId = "YOUR_BANNER_HOME_AD_UNIT_ID"


                // Unlike the neighbouring banners, this one gets only a show flag and no unit id
                // here.
                showBannerAllStyle = BasePrefers.prefsInstance.isShowBannerAllStyle()

                showBannerCollabResult = BasePrefers.prefsInstance.isShowBannerCollabResult()
                bannerCollabResultId = "YOUR_BANNER_COLLAB_RESULT_AD_UNIT_ID"
                showInterNext = BasePrefers.prefsInstance.isShowInterNext()
                interNextId = "YOUR_INTER_NEXT_AD_UNIT_ID"

                showInterTrending = BasePrefers.prefsInstance.isShowInterTrending()
                interTrendingId = "YOUR_INTER_TRENDING_AD_UNIT_ID"
            }
            // From this point on, values are written whether or not the user has purchased.
            deleteUploadImageColor = defaultButtonColor
            generateActionColor = defaultButtonColor
            generateActionTitleColor = R.color.color_010101
            pickImageActionColor = defaultButtonColor
            createMoreActionColor = R.drawable.bg_gradient_container_radius_24

            resultSaveButtonColor = defaultButtonColor
            resultCreateMoreTitleColor = R.color.color_010101


            selectionIconPhotoUnselect = R.drawable.ic_photo_ai_unselect
            selectionIconPhotoSelected = R.drawable.ic_photo_ai_selected
            styleBorderColor = defaultButtonColor


            // Config Tracking
            locale = SharedPrefsApi(fromActivity).get(LanguageKeys.LanguageAppCode.name, "en")
            // The locale just above is read through a new SharedPrefsApi on the calling activity,
            // falling back to "en" when no language was saved. This line makes the instance
            // receive the library's tracking callbacks, which are handled by the overrides below.
            trackingDelegate = this@DirectionManager


            exitRatingImpressions = BasePrefers.prefsInstance.getExitRatingImpressions()
            showPopupSubHome = BasePrefers.prefsInstance.isShowPopupSubHome()
            showInterChoosesStyle = BasePrefers.prefsInstance.isShowInterChoosesStyle()
            // The stored string is split on commas with no trimming, so "a, b" yields "a" and "
            // b". A null string leaves subStyles null.
            subStyles = BasePrefers.prefsInstance.getSubStyles()?.split(",")

            //Native
            showNativeBack = BasePrefers.prefsInstance.isShowNativeBack()
            // These flags are stored even for purchased users, whose matching unit ids were not
            // assigned in this call.
            showNativeExitHome = BasePrefers.prefsInstance.isShowNativeExitHome()
            showNativeStyleHome = BasePrefers.prefsInstance.isShowNativeStyleHome()

            //Reward
            showRewardRemove = BasePrefers.prefsInstance.isShowRewardRemove()
        }
    }

    /**
     * Rebuilds the configuration, then starts the generator home with NEW_TASK and CLEAR_TASK. Any
     * existing task for it is cleared, so the new screen starts as that task's root.
     */
    fun openAIGeneratorMain(fromActivity: Activity) {
        setupConfig(fromActivity)
        val intent = Intent(fromActivity, AIGeneratorMainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        fromActivity.startActivity(intent)
    }


    /**
     * "L" gives large and "M" gives medium. Null falls back to "M", matching nativeStyleSize; any
     * other value gives small.
     */
    private fun getLayoutNativePickStyle(): Int {
        val nativeStyleSize = BasePrefers.prefsInstance.getNativeStyleSize() ?: "M"
        return when {
            nativeStyleSize == "L" -> R.layout.layout_native_pick_style_large
            nativeStyleSize == "M" -> R.layout.layout_native_pick_style
            else -> R.layout.layout_native_pick_style_small
        }
    }

    /**
     * Follows the same sequence as openAIGeneratorMain but targets PickStyleActivity.
     */
    fun openUIPickStyle(fromActivity: Activity) {

        setupConfig(fromActivity)

        val intent = Intent(fromActivity, PickStyleActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // The extra is true only when the caller is an OnBoardingActivity.
            putExtra("from_onboarding", fromActivity is OnBoardingActivity)
        }
        fromActivity.startActivity(intent)
    }

    /**
     * Events without parameters are forwarded with a fresh empty Bundle.
     */
    override fun eventHomeView(eventName: String) {
        TrackingManager.tracking(eventName, Bundle())
    }

    override fun eventClickIAPHome(eventName: String) {
        TrackingManager.tracking(eventName, Bundle())
    }

    override fun eventClickUploadHome(eventName: String) {
        TrackingManager.tracking(eventName, Bundle())
    }

    override fun eventClickSeeAllHome(eventName: String) {
        TrackingManager.tracking(eventName, Bundle())
    }

    /**
     * Unlike the other style-click events, this one stores the caller-supplied value under
     * eventParam rather than an empty string.
     */
    override fun eventClickStyleHome(
        eventName: String, eventParam: String?, value: String
    ) {
        val bundle = Bundle()
        bundle.putString(eventParam, value)
        TrackingManager.tracking(eventName, bundle)
    }

    override fun eventSelectPhotoView(eventName: String) {
        TrackingManager.tracking(eventName, Bundle())
    }

    override fun eventSelectClickExit(eventName: String) {
        TrackingManager.tracking(eventName, Bundle())
    }

    override fun eventSelectClickAlbum(eventName: String) {
        TrackingManager.tracking(eventName, Bundle())
    }

    override fun eventSelectClickPhoto(eventName: String) {
        TrackingManager.tracking(eventName, Bundle())
    }

    override fun eventCreateView(eventName: String) {
        TrackingManager.tracking(eventName, Bundle())
    }

    override fun eventCreateClickChangeImage(eventName: String) {
        TrackingManager.tracking(eventName, Bundle())
    }

    override fun eventCreateSeeAllStyle(eventName: String) {
        TrackingManager.tracking(eventName, Bundle())
    }


    /**
     * Only the parameter name is recorded and its value is always the empty string. For example,
     * an eventParam of "style" yields a bundle holding style="".
     */
    override fun eventCreateClickStyle(
        eventName: String, eventParam: String?
    ) {
        val bundle = Bundle()
        bundle.putString(eventParam, "")
        TrackingManager.tracking(eventName, bundle)
    }

    override fun eventCreateClickStyleSuccess(
        eventName: String, eventParam: String?
    ) {
        val bundle = Bundle()
        bundle.putString(eventParam, "")
        TrackingManager.tracking(eventName, bundle)
    }

    override fun eventCreateEnterText(eventName: String) {
        TrackingManager.tracking(eventName, Bundle())
    }

    /**
     * The ratio events follow the same pattern: the chosen ratio travels as the bundle key with an
     * empty value.
     */
    override fun eventCreateClickRatio(
        eventName: String, eventParam: String?
    ) {
        val bundle = Bundle()
        bundle.putString(eventParam, "")
        TrackingManager.tracking(eventName, bundle)
    }

    override fun eventCreateClickRatioSuccess(
        eventName: String, eventParam: String?
    ) {
        val bundle = Bundle()
        bundle.putString(eventParam, "")
        TrackingManager.tracking(eventName, bundle)
    }

    override fun eventCreateClickStartGen(eventName: String) {
        TrackingManager.tracking(eventName, Bundle())
    }

    override fun eventCreateGenSuccess(eventName: String) {
        TrackingManager.tracking(eventName, Bundle())
    }

    override fun eventLoadingView(eventName: String) {
        TrackingManager.tracking(eventName, Bundle())
    }

    override fun eventResultView(eventName: String) {
        TrackingManager.tracking(eventName, Bundle())
    }

    override fun eventResultClickHome(eventName: String) {
        TrackingManager.tracking(eventName, Bundle())
    }

    override fun eventResultClickSave(eventName: String) {
        TrackingManager.tracking(eventName, Bundle())
    }

    override fun eventResultClickCreateNew(eventName: String) {
        TrackingManager.tracking(eventName, Bundle())
    }

    override fun eventResultClickReGen(eventName: String) {
        TrackingManager.tracking(eventName, Bundle())
    }

    override fun eventResultSeeAll(eventName: String) {
        TrackingManager.tracking(eventName, Bundle())
    }

    override fun eventResultClickStyle(
        eventName: String, eventParam: String?
    ) {
        val bundle = Bundle()
        bundle.putString(eventParam, "")
        TrackingManager.tracking(eventName, bundle)
    }

    override fun eventAllStyleView(eventName: String) {
        TrackingManager.tracking(eventName, Bundle())
    }

    override fun eventAllStyleBack(eventName: String) {
        TrackingManager.tracking(eventName, Bundle())
    }

    override fun eventAllStyleClickStyle(
        eventName: String, eventParam: String?
    ) {
        val bundle = Bundle()
        bundle.putString(eventParam, "")
        TrackingManager.tracking(eventName, bundle)
    }

    override fun eventAllStyleClickNext(eventName: String) {
        TrackingManager.tracking(eventName, Bundle())
    }

    /**
     * The no-parameter overload differs from eventAllStyleClickStyle, which records a parameter
     * key.
     */
    override fun eventAllStyleClickStyleSuccess(eventName: String) {
        TrackingManager.tracking(eventName, Bundle())
    }

    override fun eventClickButtonSub(eventName: String) {
        TrackingManager.tracking(eventName, Bundle())
    }

    override fun eventSaveImageSuccess(eventName: String) {
        TrackingManager.tracking(eventName, Bundle())
    }

    override fun eventShowUISub(eventName: String) {
        TrackingManager.tracking(eventName, Bundle())
    }

    override fun eventUserUse3DayTrial(eventName: String) {
        TrackingManager.tracking(eventName, Bundle())
    }

    override fun eventUserBuySubYear(eventName: String) {
        TrackingManager.tracking(eventName, Bundle())
    }

    override fun eventUserBuySubYearSuccess(eventName: String) {
        TrackingManager.tracking(eventName, Bundle())
    }

    override fun eventTrackingCropView(eventName: String) {
        TrackingManager.tracking(eventName, Bundle())
    }

    /**
     * The two events that arrive with a Bundle pass it through unchanged instead of building a new
     * one.
     */
    override fun eventTrackingAiGenerate(eventName: String, bundle: Bundle) {
        TrackingManager.tracking(eventName, bundle)
    }

    override fun eventTrackingClickStartGenerate(eventName: String, bundle: Bundle) {
        TrackingManager.tracking(eventName, bundle)
    }

}
