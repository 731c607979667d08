/*
 * Configures a splash screen built on BaseSplashActivity: the overrides hand the base class a
 * layout, a stored language code and a VslTemplate4Config that bundles splash, language and
 * onboarding ad settings built by three private factory methods. setupContent prepares ads,
 * notification channels and analytics, records any style ID carried by a launching notification,
 * and wires a logo-tap counter that switches AdLoader into test ad mode. openNextScreen then saves
 * the chosen language, starts the reward and native ad preloads, and picks an analytics route by
 * whether a notification style ID was recorded. styleId is the one piece of state shared between
 * the notification handling and that routing step.
 */
package com.elrino.artimindchatbox.classes.main.splash

import resources.Id
import resources.LayoutIds
import ads.AdManager
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import app.ads.model.AdLoader
import remote.AppRemoteConfig
import app.ads5.LocaleHelper
import app.compat.BundleBuilder
import app.config5.LanguageConfig
import app.config5.NativeAdConfig
import app.config5.OnboardingConfig
import app.config5.SplashConfig
import app.gallery2.InterstitialAds
import com.elrino.artimindchatbox.utils.BasePrefers
import app.image2.RemoteConfigSync
import app.notification2.AppNotificationManager
import app.notification3.NotificationAlarmScheduler
import app.prefs4.PreferenceStore
import app.reward.ads.RewardAdManager
import app.language3.LanguageViewModel
import app.splash.BaseSplashActivity
import app.update.AppUpdateController
import app.elroto.VslTemplate4Config
import app.elroto.VslTemplate4Sdk
import analytics5.AnalyticsEventTracker
import app.beauty2.BeautyFullEntry
import preload.NativePreloadConfig
import preload.NativePreloadManager
import com.elrino.artimindchatbox.ArtimindChatBoxApplication
import com.elrino.artimindchatbox.notification.model.listNotificationStyle
import com.elrino.artimindchatbox.notification.model.listTimeTrigger
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.lang.ref.WeakReference

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseSplashActivity() {

    /**
     * Scoped to this activity through viewModels(), so one instance serves the language list in
     * createInterstitialAdConfig, the PreferenceStore assigned in setupContent and
     * saveLanguageCode in openNextScreen.
     */
    private val viewModel: LanguageViewModel by viewModels()

    override fun onBeforeAds() {
        // Runs the base step first, then configures the shared AppUpdateController from the stored
        // updateApp and optionalUpdateTimesShow preferences.
        super.onBeforeAds()
        val prefs = BasePrefers.getInstance()
        AppUpdateController.getOrCreate(ArtimindChatBoxApplication.instance).configure(
            style = prefs.updateApp,
            showTimes = prefs.optionalUpdateTimesShow,
        )
    }

    /**
     * Passes the same FirebaseRemoteConfig to two consumers in turn, first the general sync and
     * then the face service; the base implementation is not called here.
     */
    override fun handleRemoteConfig(remoteConfig: FirebaseRemoteConfig) {
        RemoteConfigSync.syncRemoteConfig(remoteConfig)
        BeautyFullEntry.faceService.applyRemoteConfig(remoteConfig)
    }

    /**
     * Set only by handleNotificationClick when the launch intent carries a string under
     * KEY_STYLE_ID; openNextScreen reads it to choose its analytics route, so it stays null for
     * ordinary launches.
     */
    private var styleId: String? = null
    /**
     * Assigned in initNotificationChannel; because it is lateinit, any read before that assignment
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var notificationManager: NotificationAlarmScheduler
    /**
     * Resolved on first access, which is the preload in setWeakActivity.
     */
    private val adRepository by lazy { RewardAdManager.getInstance() }

    override fun getLayoutId() = LayoutIds.splashLayout

    /**
     * Assembles the three configuration parts for the base class; each factory runs anew on every
     * call of this method, so the language list is fetched from the view model at that moment.
     */
    override fun getSplashLogger(): VslTemplate4Config = VslTemplate4Config(
        splashConfig = createRewardAdConfig(),
        languageConfig = createInterstitialAdConfig(),
        onboardingConfig = createNativeAdConfig()
    )

    /**
     * Builds the LanguageConfig with two native ad slots, each listing four unit IDs and the same
     * two layouts, and passes languageSelected as null.
     */
    private fun createInterstitialAdConfig() = LanguageConfig(
        layoutId = LayoutIds.languageTopLayout,
        itemLayoutId = LayoutIds.languageBottomLayout,
        nativeAd1 = NativeAdConfig(
            nativeAdIds = listOf(
                "ca-app-pub-0000000000000000/0000000001",
                "ca-app-pub-0000000000000000/0000000002",
                "ca-app-pub-0000000000000000/0000000003",
                "ca-app-pub-0000000000000000/0000000004",
            ),
            layoutId = LayoutIds.nativeAdLayout,
            layoutId2 = LayoutIds.nativeAdPreferredLayout,
        ),
        nativeAd2 = NativeAdConfig(
            nativeAdIds = listOf(
                "ca-app-pub-0000000000000000/0000000005",
                "ca-app-pub-0000000000000000/0000000006",
                "ca-app-pub-0000000000000000/0000000007",
                "ca-app-pub-0000000000000000/0000000008",
            ),
            layoutId = LayoutIds.nativeAdLayout,
            layoutId2 = LayoutIds.nativeAdPreferredLayout,
        ),
        listLanguage = viewModel.getLanguages(this),
        languageSelected = null
    )

    /**
     * Builds the SplashConfig: two banner IDs, a full-screen native slot with two IDs, five
     * interstitial IDs, and a native slot with three IDs that is given only the full-screen
     * layout, with the shimmer layout passed as layoutNativeFullScreen.
     */
    private fun createRewardAdConfig() = SplashConfig(
        banner = listOf(
            "ca-app-pub-0000000000000000/0000000009",
            "ca-app-pub-0000000000000000/0000000010",
        ),
        nativeAdFullScreenConfig = NativeAdConfig(
            nativeAdIds = listOf(
                "ca-app-pub-0000000000000000/0000000011",
                "ca-app-pub-0000000000000000/0000000012",
            ),
            layoutId = LayoutIds.nativeAdLayout,
            layoutId2 = LayoutIds.nativeAdPreferredLayout
        ),
        interstitialAd = listOf(
            "ca-app-pub-0000000000000000/0000000013",
            "ca-app-pub-0000000000000000/0000000014",
            "ca-app-pub-0000000000000000/0000000015",
            "ca-app-pub-0000000000000000/0000000016",
            "ca-app-pub-0000000000000000/0000000017",
        ),
        nativeAdConfig = NativeAdConfig(
            nativeAdIds = listOf(
                "ca-app-pub-0000000000000000/0000000018",
                "ca-app-pub-0000000000000000/0000000019",
                "ca-app-pub-0000000000000000/0000000020",
            ),
            layoutId = LayoutIds.nativeFullScreenLayout,
        ),
        layoutNativeFullScreen = LayoutIds.shimmerLayout
    )

    /**
     * Builds the onboarding sequence in list order; each content item repeats its own layout once
     * per entry in layoutSegments, giving lists of 5, 2 and 2 entries, while the full-screen ad
     * item takes no segment list.
     */
    private fun createNativeAdConfig() = OnboardingConfig(
        layoutId = LayoutIds.onboardingLayout,
        listOnboarding = listOf(
            // Item 1 - 5 pages
            OnboardingConfig.OnboardingItem.OnboardingContent(
                layoutId = LayoutIds.onboardingFirstLayout,
                layoutSegments = listOf(
                    LayoutIds.onboardingFirstLayout,
                    LayoutIds.onboardingFirstLayout,
                    LayoutIds.onboardingFirstLayout,
                    LayoutIds.onboardingFirstLayout,
                    LayoutIds.onboardingFirstLayout
                ),
                nativeAd = NativeAdConfig(
                    nativeAdIds = listOf(
                        "ca-app-pub-0000000000000000/0000000021",
                        "ca-app-pub-0000000000000000/0000000022",
                        "ca-app-pub-0000000000000000/0000000023",
                        "ca-app-pub-0000000000000000/0000000024",
                    ),
                    layoutId = LayoutIds.nativeAdLayout,
                    layoutId2 = LayoutIds.nativeAdPreferredLayout,
                )
            ),
            // Item 2 - 2 pages
            OnboardingConfig.OnboardingItem.OnboardingContent(
                layoutId = LayoutIds.onboardingSecondLayout,
                layoutSegments = listOf(
                    LayoutIds.onboardingSecondLayout,
                    LayoutIds.onboardingSecondLayout
                ),
                nativeAd = NativeAdConfig(
                    nativeAdIds = listOf(
                        "ca-app-pub-0000000000000000/0000000025",
                        "ca-app-pub-0000000000000000/0000000026",
                    ),
                    layoutId = LayoutIds.nativeAdLayout,
                    layoutId2 = LayoutIds.nativeAdPreferredLayout,
                )
            ),
            // Item 3 - single full-screen ad page
            OnboardingConfig.OnboardingItem.OnboardingAdFullScreen(
                layoutId = LayoutIds.onboardingFullScreenLayout,
                nativeAd = NativeAdConfig(
                    nativeAdIds = listOf(
                        "ca-app-pub-0000000000000000/0000000027",
                        "ca-app-pub-0000000000000000/0000000028",
                        "ca-app-pub-0000000000000000/0000000029",
                        "ca-app-pub-0000000000000000/0000000030",
                    ),
                    layoutId = LayoutIds.nativeFullScreenLayout,
                )
            ),
            // Item 4 - 2 pages (last)
            OnboardingConfig.OnboardingItem.OnboardingContent(
                layoutId = LayoutIds.onboardingLastLayout,
                layoutSegments = listOf(
                    LayoutIds.onboardingLastLayout,
                    LayoutIds.onboardingLastLayout
                ),
                nativeAd = NativeAdConfig(
                    nativeAdIds = listOf(
                        "ca-app-pub-0000000000000000/0000000031",
                        "ca-app-pub-0000000000000000/0000000032",
                    ),
                    layoutId = LayoutIds.nativeAdLayout,
                    layoutId2 = LayoutIds.nativeAdPreferredLayout,
                ),
            )

        )
    )

    /**
     * handleNotificationClick runs inside this setup, so styleId is already recorded by the time
     * openNextScreen reads it, provided the base class calls setupContent before openNextScreen.
     * The view model also receives its PreferenceStore here rather than when it is created.
     */
    override fun setupContent(savedInstanceState: Bundle?) {
        LocaleHelper.setEnabled(true)
        AdManager.getInstance().prepare()
        AppNotificationManager.createNotificationChannel2(this)
        initNotificationChannel()
        viewModel.sharedPrefsApi = PreferenceStore(this)
        InterstitialAds.instance.preloadAll()
        AnalyticsEventTracker.getInstance().logSimpleEvent("splash_scr")
        handleNotificationClick()
        // The listener passes this activity and the tapped view to onLogoClicked; the view is not
        // used there.
        this.findViewById<View>(Id.logo).setOnClickListener { view -> onLogoClicked(this, view) }

    }

    /**
     * Counts logo taps for handleTesterTap; it lives only in this activity instance, so a
     * recreated activity starts again from zero.
     */
    private var tapCount = 0


    private fun showTesterModeToast(activity: SplashActivity) {
        Toast.makeText(
            activity,
            "Change to tester ad mode",
            Toast.LENGTH_SHORT
        ).show()
    }

    // Switches ads to tester mode once the logo has been tapped five times
    private fun handleTesterTap(onTesterModeActivated: () -> Unit) {
        // Once test ad mode is on, further taps return here without counting, so the callback does
        // not fire again while the mode stays set.
        if (AdLoader.getInstance().isTestAdMode()) return
        // Example: taps one to four only raise tapCount; the fifth makes it 5, which passes the
        // check below, turns test mode on and runs the callback.
        tapCount++
        if (tapCount >= 5) {
            AdLoader.getInstance().setTestAdMode(true)
            onTesterModeActivated.invoke()
        }
    }

    /**
     * Delegates to handleTesterTap with a toast callback; the activity is passed explicitly,
     * though from the logo listener it is always this instance.
     */
    private fun onLogoClicked(
        activity: SplashActivity,
        view: View
    ) {
        activity.handleTesterTap {
            activity.showTesterModeToast(activity)
        }
    }


    override fun openNextScreen(context: Context, bundle: Bundle?) {
        // A language code found in the bundle under VslTemplate4Sdk.languageCodeKey is saved
        // through the view model; a null bundle or a missing key skips saving.
        bundle?.getString(VslTemplate4Sdk.languageCodeKey)?.let {
            viewModel.saveLanguageCode(it)
        }
        setWeakActivity(WeakReference(this))
        loadNativeAd(this)

        // The null check chooses the route: a style from a notification goes straight to photo
        // picking for that style, otherwise the style picker is opened from the splash.
        if (styleId != null) {
            AnalyticsEventTracker.getInstance().startPickPhotoFromNotification(this, styleId!!)
        } else {
            AnalyticsEventTracker.getInstance().openPickStyleFromSplash(this)
        }
    }

    /**
     * Reads the code under the LanguageAppCode key from a new PreferenceStore over the application
     * context and returns whatever that store yields, which may be null.
     */
    override fun getSplashLanguage(): String? =
        PreferenceStore(ArtimindChatBoxApplication.instance)
            .getString("LanguageAppCode")

    private fun initNotificationChannel() {
        // Creates the scheduler and asks it to schedule the alarm under the notification_chanel
        // and notification_alarm names; this happens on every setupContent call.
        notificationManager = NotificationAlarmScheduler.create(this)
        notificationManager.scheduleNotificationAlarm("notification_chanel", "notification_alarm")
    }

    private fun handleNotificationClick() {

        // Only intents carrying KEY_STYLE_ID are treated as notification launches; an extra under
        // that key that is not a string makes getStringExtra return null and leaves styleId
        // unchanged.
        if (intent.hasExtra("KEY_STYLE_ID")) {
            intent.getStringExtra("KEY_STYLE_ID")?.let { styleId = it }
            // The click event is logged only when the day index is also present, so a style ID
            // alone still changes routing in openNextScreen but sends no noti_click event.
            if (intent.hasExtra("KEY_INDEX_NOTI_IN_DAY")) {
                // The index is used directly as a position in listTimeTrigger, so a sender must
                // pass a value inside that list's bounds; the hour stored at that position becomes
                // the time parameter.
                val indexTriggerTime = intent.getIntExtra("KEY_INDEX_NOTI_IN_DAY", 0)
                val typeNoti =
                    intent.getStringExtra("KEY_NOTI_TYPE") ?: ""
                // Looks up the display name of the notified style; an unknown or null styleId logs
                // an empty style name, just as a missing KEY_NOTI_TYPE logs an empty type.
                val stylePick =
                    listNotificationStyle.find { style -> style.styleId == styleId }?.styleName
                        ?: ""
                AnalyticsEventTracker.getInstance()
                    .logEventWithPrebuiltBundle("noti_click", BundleBuilder.bundleOf(
                        "noti_type" to typeNoti,
                        "style" to stylePick,
                        "time" to listTimeTrigger[indexTriggerTime].hour
                    ))
            }
        }
    }

    private fun loadNativeAd(context: Context) {
        // Preloads the select-photo native ad under the key_native_select_photo ID, with a
        // high-floor and a normal-floor unit and the module name and state read from
        // AppRemoteConfig at call time.
        NativePreloadManager.preload(
            context = context,
            adConfig = NativePreloadConfig(
                highFloorUnitId = "ca-app-pub-0000000000000000/0000000033",
                normalFloorUnitId = "ca-app-pub-0000000000000000/0000000034",
                moduleName = AppRemoteConfig.getInstance().moduleName,
                moduleState = AppRemoteConfig.getInstance().moduleState,
                layoutId = LayoutIds.nativeSelectPhotoLayout
            ),
            adId = "key_native_select_photo"
        )
    }

    /**
     * Public entry point for the reward ad preload; the caller wraps the activity in a
     * WeakReference, which does not by itself keep the activity from being garbage-collected.
     */
    fun setWeakActivity(weakActivity: WeakReference<SplashActivity>) {
        adRepository.preloadRewardAds(weakActivity = weakActivity)
    }

    companion object

}
