/*
 * Sends app analytics events to FirebaseAnalyticsWrapper and starts the photo and style picking
 * screens after filling the shared AI generator state. A single eagerly created instance
 * implements AnalyticsLogger. Almost every log method builds a Bundle from its arguments, or an
 * empty one, and forwards it with the event name unchanged. The navigation methods call
 * configureAiGenerator first, which copies purchase status, layout, color and drawable values and
 * many BasePrefers settings into the AiGeneratorState singleton and registers this tracker as its
 * delegate, and only then start the target activity. Because that state is shared and overwritten
 * on each call, it holds the values from the most recent navigation call, except sourceLabel,
 * which keeps its old value when no label is passed.
 */
package analytics5

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.elrino.artimindchatbox.ArtimindChatBoxApplication
import com.elrino.artimindchatbox.classes.main.onboard.OnBoardingActivity
import com.main.coreai.AiGeneratorState
import com.main.coreai.more.pickstyle.PickStyleActivity
import com.main.coreai.pickphotosdk.PickPhotoActivity
import app.compat.BundleBuilder
import app.gallery2.EventName
import app.gallery2.MediaPicker
import java.time.DayOfWeek
import app.prefs4.PreferenceStore
import resources.BuildConfig
import resources.ColorIds
import resources.DrawableIds
import resources.LayoutIds
import com.elrino.artimindchatbox.utils.BasePrefers
import billing.PurchaseManager
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import tracking.AnalyticsLogger

/**
 * Every AnalyticsLogger method here forwards to FirebaseAnalyticsWrapper at once and keeps no
 * state of its own between calls.
 */
class AnalyticsEventTracker : AnalyticsLogger {
    companion object {
        /**
         * Created when the companion is first loaded and returned by getInstance, so every caller,
         * and the delegate set on AiGeneratorState, is this same object.
         */
        private val instance = AnalyticsEventTracker()
        fun getInstance() = instance
    }
    private fun resolveSizeOption(): Int = BasePrefers.getInstance()
        .nativeStyleSize
        .let {
            // Maps the stored size code: "L" gives pageSizeLarge, "M" gives pageSizeMedium, and
            // anything else, including null or "S", gives pageSizeDefault.
            if (it == "L") LayoutIds.pageSizeLarge else if (it == "M") LayoutIds.pageSizeMedium else LayoutIds.pageSizeDefault
        }

    // Pushes build info, ad unit ids and stored settings into the shared generator state.
    private fun configureAiGenerator(activity: Activity, label: String? = null) {
        // AiGeneratorState is a singleton, so every assignment below overwrites whatever an
        // earlier call stored.
        val state = AiGeneratorState.getInstance()
        // The application context is stored rather than the activity, so the state holds no
        // reference to fromActivity.
        state.setContext(ArtimindChatBoxApplication.getAppContext())
        state.enabled = BuildConfig.build_debug
        state.versionName = "1.11.1"
        state.attempt = 40
        state.processing = true
        state.setName("Create Art")
        // watermarkShown is always the inverse of proUser below, since both come from the purchase state.
        state.setWatermarkShown(!PurchaseManager.getInstance().isPurchased())
        state.setMaxCount(DrawableIds.maxCount)
        state.proUser = PurchaseManager.getInstance().isPurchased()
        state.localPath = "YOUR_AD_UNIT_ID_1"
        state.setTaskTitle("YOUR_AD_UNIT_ID_2")
        state.setRotation(LayoutIds.rotation)
        state.pageSize = resolveSizeOption()
        state.setSize(BasePrefers.getInstance().nativeStyleSize ?: "M")
        state.setNegativePrompt(BasePrefers.getInstance().nativeStyle2Floor)
        state.seed = LayoutIds.seed
        state.selectedIndex = LayoutIds.selectedIndex
        state.prompt = BasePrefers.getInstance().nativeCropSize
        // Only the code "S" selects imageCountSmall; "M", "L" or null all give imageCountDefault.
        state.imageCount = if (BasePrefers.getInstance().nativeCropSize == "S") LayoutIds.imageCountSmall else LayoutIds.imageCountDefault
        state.styleName = BasePrefers.getInstance().nativeSelectSize
        // Only "L" selects previewWidthLarge; every other value, null included, gives
        // previewWidthDefault.
        state.setPreviewWidth(if (BasePrefers.getInstance().nativeSelectSize == "L") LayoutIds.previewWidthLarge else LayoutIds.previewWidthDefault)
        state.promptText = BasePrefers.getInstance().nativeSelect2Floor
        state.errorMessage = "YOUR_AD_UNIT_ID_3"
        state.progressPercent = LayoutIds.progressPercent
        state.totalSteps = LayoutIds.totalSteps
        state.resolution = ColorIds.primary
        state.batchIndex = ColorIds.primary
        // The batch size and the HD flag on the next line both follow upperNativeStyle, so they
        // always change together.
        state.setBatchSize(if (BasePrefers.getInstance().upperNativeStyle) shared.DrawableIds.batchSizeHd else DrawableIds.batchSizeDefault)
        state.setHdEnabled(BasePrefers.getInstance().upperNativeStyle)
        state.resultId = "YOUR_AD_UNIT_ID_4"
        state.queuePosition = LayoutIds.queuePosition
        state.maskIndex = LayoutIds.rotation
        state.sessionId = "YOUR_AD_UNIT_ID_5"
        state.outputDir = "YOUR_AD_UNIT_ID_6"
        state.taskId = "YOUR_AD_UNIT_ID_7"
        state.shareText = "YOUR_AD_UNIT_ID_8"
        state.outputFilePath = "YOUR_AD_UNIT_ID_9"
        state.autoSave = BasePrefers.getInstance().isShowNativeSelectImage
        state.exportFormat = "YOUR_AD_UNIT_ID_10"
        state.imageCompressionEnabled = BasePrefers.getInstance().isShowBannerCollapGenerate
        state.notificationEnabled = BasePrefers.getInstance().isEnableNotification
        state.templateId = "YOUR_AD_UNIT_ID_11"
        state.trackingEnabled = BasePrefers.getInstance().isShowNativePopupLoading
        state.resultUrl = "YOUR_AD_UNIT_ID_12"
        state.adsEnabled = BasePrefers.getInstance().isShowNativeStyleHome
        state.setShareUrl("YOUR_AD_UNIT_ID_13")
        state.setTotalCount(ColorIds.primary)
        state.pageCount = ColorIds.primary
        state.setRetryCount(ColorIds.secondary)
        state.minCount = ColorIds.primary
        state.setRetryLimit(DrawableIds.retryLimit)
        state.setOffsetX(ColorIds.primary)
        state.offsetY = ColorIds.secondary
        state.setHeight(DrawableIds.height)
        state.setWidth(DrawableIds.width)
        state.setPageIndex(ColorIds.primary)
        // The only read that uses the activity itself: the code stored under "LanguageAppCode",
        // read through a PreferenceStore built on fromActivity, with "en" passed as the default.
        state.setLocale(PreferenceStore(activity).getStringOrDefault("LanguageAppCode", "en"))

        // Registers this tracker on the state; since getInstance always returns the same tracker,
        // repeated calls register the same object again.
        state.setDelegate(this)
        state.authToken = BasePrefers.getInstance().exitRatingImpressions
        state.saved = BasePrefers.getInstance().isShowPopupSubHome
        state.fullscreen = BasePrefers.getInstance().isShowRewardRemove
        // Splits a comma-separated list: null stays null, "a,b" becomes ["a", "b"], and an empty
        // string becomes a one-element list holding "".
        state.historyItems = BasePrefers.getInstance().subStyles?.split(",")
        state.cacheEnabled = BasePrefers.getInstance().isShowBannerHome
        state.setDarkMode(BasePrefers.getInstance().isShowBannerAllStyle)
        state.offline = BasePrefers.getInstance().isShowBannerCollabResult
        state.pending = BasePrefers.getInstance().isShowInterNext
        state.ready = BasePrefers.getInstance().isShowInterTrending
        // sourceLabel is written only when a label is given, so a call without one, such as from
        // openPickStyleFromSplash, leaves the label from an earlier startPickPhotoFromNotification
        // call in place.
        if (label != null) {
            state.sourceLabel = label
        }
        state.modelName = "YOUR_AD_UNIT_ID_14"
        state.inputImagePath = "YOUR_AD_UNIT_ID_15"
    }
    /**
     * Forwards the caller's bundle object as given; nothing is added to it here.
     */
    override fun logEventWithBundle(eventName: String, bundle: Bundle) {
        FirebaseAnalyticsWrapper.logEvent(eventName, bundle)
    }

    /**
     * Like every method here that takes only an event name, this sends the name with a new empty
     * Bundle, so the event carries no parameters.
     */
    override fun logSimpleEvent(eventName: String) {
        FirebaseAnalyticsWrapper.logEvent(eventName, Bundle())
    }

    /**
     * The event name is fixed; the caller supplies only the value stored under "status".
     */
    override fun logSaveStatusResult(status: String) {
        val bundle = Bundle().apply {
            putString("status", status)
        }
        FirebaseAnalyticsWrapper.logEvent("result_scr_click_save_status", bundle)
    }

    /**
     * Each argument becomes one string parameter; the purchase token arrives already split into
     * two parts, which are sent under separate keys.
     */
    override fun logPurchaseInfoEvent(eventName: String, infoTrigger: String, infoPackageId: String, infoPurchaseTokenPart1: String, infoPurchaseTokenPart2: String) {
        val bundle = Bundle().apply {
            putString("info_trigger", infoTrigger)
            putString("info_package_id", infoPackageId)
            putString("purchase_token_part_1", infoPurchaseTokenPart1)
            putString("purchase_token_part_2", infoPurchaseTokenPart2)
        }
        FirebaseAnalyticsWrapper.logEvent(eventName, bundle)
    }

    override fun logBareEvent(eventName: String) {
        FirebaseAnalyticsWrapper.logEvent(eventName, Bundle())
    }

    override fun logFlagEvent(eventName: String) {
        FirebaseAnalyticsWrapper.logEvent(eventName, Bundle())
    }

    override fun logActionEvent(eventName: String) {
        FirebaseAnalyticsWrapper.logEvent(eventName, Bundle())
    }

    override fun logScreenEvent(eventName: String) {
        FirebaseAnalyticsWrapper.logEvent(eventName, Bundle())
    }

    override fun logPromptEvent(eventName: String) {
        FirebaseAnalyticsWrapper.logEvent(eventName, Bundle())
    }

    override fun logStyleEvent(eventName: String) {
        FirebaseAnalyticsWrapper.logEvent(eventName, Bundle())
    }

    override fun logTapEvent(eventName: String) {
        FirebaseAnalyticsWrapper.logEvent(eventName, Bundle())
    }

    override fun logViewEvent(eventName: String) {
        FirebaseAnalyticsWrapper.logEvent(eventName, Bundle())
    }

    override fun logShowEvent(eventName: String) {
        FirebaseAnalyticsWrapper.logEvent(eventName, Bundle())
    }

    /**
     * The key itself is the information here: it is stored with an empty string as its value.
     * logKeyedEvent, logEventWithParam and logEventWithMarker build the same bundle.
     */
    override fun logEventWithKey(eventName: String, key: String?) {
        FirebaseAnalyticsWrapper.logEvent(eventName, Bundle().apply {
            putString(key, "")
        })
    }

    override fun logOpenEvent(eventName: String) {
        FirebaseAnalyticsWrapper.logEvent(eventName, Bundle())
    }


    override fun logCloseEvent(eventName: String) {
        FirebaseAnalyticsWrapper.logEvent(eventName, Bundle())
    }

    /** Called after the alarm's events; each event goes to FirebaseAnalyticsWrapper as it is logged, so nothing is held back. */
    fun flush() {}

    /**
     * Picks the event name from today's weekday in the device's current time zone; for example, a
     * call at 23:30 local time on a Monday logs "noti_user_receive_monday" even if it is already
     * Tuesday in UTC.
     */
    fun logNotificationReceivedWeekday(){
        val keyUserReceive = when (Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).dayOfWeek) {
            DayOfWeek.MONDAY -> {
                "noti_user_receive_monday"
            }
            DayOfWeek.TUESDAY -> {
                "noti_user_receive_tuesday"
            }
            DayOfWeek.WEDNESDAY -> {
                "noti_user_receive_wednesday"
            }
            DayOfWeek.THURSDAY -> {
                "noti_user_receive_thursday"
            }
            DayOfWeek.FRIDAY -> {
                "noti_user_receive_friday"
            }
            DayOfWeek.SATURDAY -> {
                "noti_user_receive_saturday"
            }
            DayOfWeek.SUNDAY -> {
                "noti_user_receive_sunday"
            }
            else -> {
                ""
            }
        }
        // The only method in this class that builds its bundle through BundleBuilder instead of
        // Bundle().
        FirebaseAnalyticsWrapper.logEvent(
            keyUserReceive,
            BundleBuilder.createEmptyBundle()
        )
    }

    /**
     * Only builds the intent: it neither fills AiGeneratorState nor adds the extras or flags that
     * startPickPhotoFromNotification sets, and the caller decides when to start it.
     */
    fun createPickPhotoIntent(fromActivity: Activity): Intent {
        return Intent(fromActivity, PickPhotoActivity::class.java)
    }

    fun openPickStyleFromSplash(fromActivity: Activity) {
        // The state is filled before startActivity, so it is already in place when
        // PickStyleActivity is created.
        configureAiGenerator(fromActivity)
        // No task flags are set, so PickStyleActivity is pushed onto fromActivity's task.
        fromActivity.startActivity(
            Intent(fromActivity, PickStyleActivity::class.java).apply {
                putExtra("from_splash", true)
            })

    }

    fun startPickPhotoFromNotification(
        fromActivity: Activity, notifyStyleId: String
    ) {
        // The notification's style id becomes sourceLabel on the shared state.
        configureAiGenerator(fromActivity, notifyStyleId)
        // Set on the MediaPicker singleton before the activity is started.
        MediaPicker.getInstance().generatorType = EventName.AI_GENERATOR
        val bundleType = Bundle().apply {
            putBoolean("PS", true)
            putBoolean("isFromNotiOrRemind", true)
        }
        val intent = Intent(fromActivity, PickPhotoActivity::class.java).apply {
            putExtras(bundleType)
            // NEW_TASK together with CLEAR_TASK clears the existing task, so PickPhotoActivity
            // becomes its root and Back does not return to fromActivity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        fromActivity.startActivity(intent)
    }

    fun openPickStyleFromOnboarding(fromActivity: Activity) {
        configureAiGenerator(fromActivity)
        Intent(fromActivity, PickStyleActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // True only when the caller is an OnBoardingActivity; any other caller sends false
            // rather than leaving the extra out.
            putExtra("from_onboarding", fromActivity is OnBoardingActivity)
        }.also {
            fromActivity.startActivity(it)
        }
    }

    override fun logNamedEvent(eventName: String) {
        FirebaseAnalyticsWrapper.logEvent(eventName, Bundle())
    }

    override fun logKeyedEvent(eventName: String, key: String?) {
        FirebaseAnalyticsWrapper.logEvent(eventName, Bundle().apply {
            putString(key, "")
        })
    }

    override fun logPlainEvent(eventName: String) {
        FirebaseAnalyticsWrapper.logEvent(eventName, Bundle())
    }

    override fun logEmptyEvent(eventName: String) {
        FirebaseAnalyticsWrapper.logEvent(eventName, Bundle())
    }

    override fun logEventWithParam(eventName: String, key: String?) {
        FirebaseAnalyticsWrapper.logEvent(eventName, Bundle().apply {
            putString(key, "")
        })
    }

    override fun logUserEvent(eventName: String) {
        FirebaseAnalyticsWrapper.logEvent(eventName, Bundle())
    }

    override fun logAppEvent(eventName: String) {
        FirebaseAnalyticsWrapper.logEvent(eventName, Bundle())
    }

    /**
     * Unlike the other keyed methods, the caller chooses the value as well as the key.
     */
    override fun logEventWithValue(eventName: String, key: String?, value: String) {
        FirebaseAnalyticsWrapper.logEvent(eventName, Bundle().apply {
            putString(key, value)
        })
    }

    override fun logUiEvent(eventName: String) {
        FirebaseAnalyticsWrapper.logEvent(eventName, Bundle())
    }

    override fun logFeatureEvent(eventName: String) {
        FirebaseAnalyticsWrapper.logEvent(eventName, Bundle())
    }

    /**
     * Four string parameters; the purchase token again arrives split into two parts, sent under
     * the same two keys as in logPurchaseInfoEvent.
     */
    override fun logPackagePurchaseEvent(
        eventName: String,
        packageTime: String,
        source: String,
        purchaseToken1: String,
        purchaseToken2: String
    ) {
        val bundle = Bundle().apply {
            putString("package_time", packageTime)
            putString("purchase_token_part_1", purchaseToken1)
            putString("purchase_token_part_2", purchaseToken2)
            putString("source", source)
        }
        FirebaseAnalyticsWrapper.logEvent(eventName, bundle)
    }

    /**
     * Same trigger and package keys as logPurchaseInfoEvent, without the token parts.
     */
    override fun logPackageInfoEvent(
        eventName: String,
        infoTrigger: String,
        infoPackageId: String
    ) {
        val bundle = Bundle().apply {
            putString("info_trigger", infoTrigger)
            putString("info_package_id", infoPackageId)
        }
        FirebaseAnalyticsWrapper.logEvent(eventName, bundle)
    }

    override fun logFlowEvent(eventName: String) {
        FirebaseAnalyticsWrapper.logEvent(eventName, Bundle())
    }

    override fun logStepEvent(eventName: String) {
        FirebaseAnalyticsWrapper.logEvent(eventName, Bundle())
    }

    override fun logStateEvent(eventName: String) {
        FirebaseAnalyticsWrapper.logEvent(eventName, Bundle())
    }

    /**
     * Behaves like logEventWithBundle: the bundle is passed on unchanged.
     */
    override fun logEventWithPrebuiltBundle(eventName: String, bundle: Bundle) {
        FirebaseAnalyticsWrapper.logEvent(eventName, bundle)
    }

    override fun logResultEvent(eventName: String) {
        FirebaseAnalyticsWrapper.logEvent(eventName, Bundle())
    }

    override fun logSessionEvent(eventName: String) {
        FirebaseAnalyticsWrapper.logEvent(eventName, Bundle())
    }

    override fun logCustomEvent(eventName: String) {
        FirebaseAnalyticsWrapper.logEvent(eventName, Bundle())
    }

    override fun logGenericEvent(eventName: String) {
        FirebaseAnalyticsWrapper.logEvent(eventName, Bundle())
    }

    override fun logTrackedEvent(eventName: String) {
        FirebaseAnalyticsWrapper.logEvent(eventName, Bundle())
    }

    override fun logNavigationEvent(eventName: String) {
        FirebaseAnalyticsWrapper.logEvent(eventName, Bundle())
    }

    /**
     * Shares the "package_time" and "source" keys with logPackagePurchaseEvent and adds
     * "reason_fail" in place of the token parts.
     */
    override fun logPackageFailureEvent(
        eventName: String,
        packageTime: String,
        reasonFail: String,
        source: String
    ) {
        val bundle = Bundle().apply {
            putString("package_time", packageTime)
            putString("reason_fail", reasonFail)
            putString("source", source)
        }
        FirebaseAnalyticsWrapper.logEvent(eventName, bundle)
    }

    override fun logClickEvent(eventName: String) {
        FirebaseAnalyticsWrapper.logEvent(eventName, Bundle())
    }

    override fun logEventWithMarker(eventName: String, key: String?) {
        FirebaseAnalyticsWrapper.logEvent(eventName, Bundle().apply {
            putString(key, "")
        })
    }

    override fun logDisplayEvent(eventName: String) {
        FirebaseAnalyticsWrapper.logEvent(eventName, Bundle())
    }
}
