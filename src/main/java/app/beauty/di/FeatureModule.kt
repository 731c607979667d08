/*
 * Registers a Koin module that binds three app-side implementations to SDK contracts: one starts
 * the share screen, one reports a fixed version string, and one routes a chosen AI feature to an
 * editor. The navigator writes shared singletons (FeatureFlags, ImageStateStore, timers) before it
 * navigates. It also resolves RemoteConfigHandler and AppRepository through KoinManager at call
 * time, so those must already be registered when its methods run. openFeature and openTool both
 * reset image state, then use FeatureCatalog.isEnabled to choose between a feature editor and the
 * default all-feature screen; openPaywall only records analytics.
 */
package app.beauty.di

import android.app.Activity
import analytics6.AnalyticsDispatcher
import analytics6.EventTimer
import analytics6.FeatureAnalytics
import analytics6.FeatureFlags
import app.config.AppRepository
import app.module2.ModuleInitializer
import app.feature.EventLogger
import app.feature.FeatureNavigator as FeatureNavigatorContract
import feature.AiFeature
import app.module.VslModuleEntry
import app.remoteconfig.RemoteConfigHandler
import app.sdk.SdkVersion
import app.feature2.FeatureCatalog
import app.feature2.ImageStateStore
import app.feature2.KoinManager
import analytics6.ActionTimer
import app.beautify3.BeautySdk
import beautify.sdk.BeautifyTemplate
import app.beauty2.BeautyFullEntry
import zenveren.EditFittingArg
import clothes.ClothesSdk
import feature.FeatureType as ClothesEditType
import com.elrino.beauty_full.internal.ui.activity.all_feature.AllFeatureActivity
import com.elrino.beauty_full.internal.ui.activity.share.ShareActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import fitting.sdk.FittingAuthConfig
import fitting.sdk.FittingSdk
import org.koin.core.component.get
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module
import restore.BeautifyRestoreSdk
import sdk.init.VslArt
import vsl.module.VslModuleEnhanceEntry

/**
 * Delegates to configureFeatures so the definitions are written against an explicit Module
 * receiver.
 */
val featureModule = module { configureFeatures(this) }

/**
 * Each definition is a single, so there is one instance per Koin context, and bind adds the
 * contract type as a second key for that same instance; for example, get<EventLogger>() returns
 * the ShareNavigator.
 */
private fun configureFeatures(module: Module) {
    module.single { createShareNavigator(it) } bind EventLogger::class

    module.single { createSdkVersionProvider(it) } bind SdkVersion::class

    module.single { createFeatureNavigator(it) } bind FeatureNavigatorContract::class
}

/**
 * These factories ignore the ParametersHolder that Koin passes into each definition lambda as it;
 * every call builds a plain instance with no dependencies.
 */
private fun Scope.createShareNavigator(
    @Suppress("UNUSED_PARAMETER") params: ParametersHolder
): ShareNavigator {
    return ShareNavigator()
}

private fun Scope.createSdkVersionProvider(
    @Suppress("UNUSED_PARAMETER") params: ParametersHolder
): SdkVersionProvider {
    return SdkVersionProvider()
}

private fun Scope.createFeatureNavigator(
    @Suppress("UNUSED_PARAMETER") params: ParametersHolder
): FeatureNavigator {
    return FeatureNavigator()
}

/**
 * logEvent starts ShareActivity and passes the activity, the possibly null image path and the
 * source through unchanged.
 */
private class ShareNavigator : EventLogger {
    override fun logEvent(activity: Activity, imagePath: String?, source: Int) {
        ShareActivity.start(activity, imagePath, source)
    }
}

private class SdkVersionProvider : SdkVersion {
    /**
     * A fixed literal, unlike the version that openPaywall reads from BeautyFullEntry.settings for
     * analytics.
     */
    override val sdkVersion: String = "1.2.1-alpha12"
}

private class FeatureNavigator : FeatureNavigatorContract {
    override fun applyRemoteConfig(remoteConfig: FirebaseRemoteConfig) {
        // Resolved on each call rather than held, so it is the single instance CoreModule
        // registers, which is also bound as RemoteConfigApplier.
        val featureConfigHandler = KoinManager.get<RemoteConfigHandler>()
        featureConfigHandler.applyRemoteConfig(remoteConfig)
    }

    /**
     * Opens nothing itself; activity and image go unused, and the call only marks timers and
     * dispatches one choose_feature event.
     */
    override fun openPaywall(
        activity: Activity,
        image: String,
        subFeature: AiFeature
    ) {
        // Every feature except BEAUTIFY marks choose_style on both timers, AI_ART included, even
        // though AI_ART then dispatches nothing.
        if (subFeature != AiFeature.BEAUTIFY) {
            ActionTimer.getInstance().markTime("choose_style")
            EventTimer.getInstance().markStart("choose_style")
        }

        // Each branch sends choose_feature with that feature's label, an SDK version, and the time
        // elapsed since the choose_feature mark; the mark must have been set earlier for that
        // value to be meaningful.
        when (subFeature) {
            AiFeature.BEAUTIFY -> {
                // BEAUTIFY marks choose_option instead of choose_style and, after dispatching,
                // records the current time as the FeatureAnalytics start time.
                ActionTimer.getInstance().markTime("choose_option")
                AnalyticsDispatcher.dispatchPairs(
                    "choose_feature",
                    "feature_name" to "beautify",
                    "sdk_version" to BeautyFullEntry.settings.sdkVersion,
                    "time_to_action" to EventTimer.getInstance().elapsedSince("choose_feature")
                )
                FeatureAnalytics.setStartTime(System.currentTimeMillis())
            }
            AiFeature.MAKEUP -> {
                AnalyticsDispatcher.dispatchPairs(
                    "choose_feature",
                    "feature_name" to "makeup",
                    "sdk_version" to BeautyFullEntry.settings.sdkVersion,
                    "time_to_action" to EventTimer.getInstance().elapsedSince("choose_feature")
                )
            }
            AiFeature.AI_ENHANCE -> {
                AnalyticsDispatcher.dispatchPairs(
                    "choose_feature",
                    "feature_name" to "enhance",
                    "sdk_version" to BeautyFullEntry.settings.sdkVersion,
                    "time_to_action" to EventTimer.getInstance().elapsedSince("choose_feature")
                )
            }
            AiFeature.AI_EXPAND -> {
                AnalyticsDispatcher.dispatchPairs(
                    "choose_feature",
                    "feature_name" to "synevan",
                    "sdk_version" to BeautyFullEntry.settings.sdkVersion,
                    "time_to_action" to EventTimer.getInstance().elapsedSince("choose_feature")
                )
            }
            AiFeature.AI_REMOVE -> {
                AnalyticsDispatcher.dispatchPairs(
                    "choose_feature",
                    "feature_name" to "remove",
                    "sdk_version" to BeautyFullEntry.settings.sdkVersion,
                    "time_to_action" to EventTimer.getInstance().elapsedSince("choose_feature")
                )
            }
            AiFeature.AI_FITTING -> {
                AnalyticsDispatcher.dispatchPairs(
                    "choose_feature",
                    "feature_name" to "fitting",
                    "sdk_version" to BeautyFullEntry.settings.sdkVersion,
                    "time_to_action" to EventTimer.getInstance().elapsedSince("choose_feature")
                )
            }
            AiFeature.HAIRSTYLE -> {
                AnalyticsDispatcher.dispatchPairs(
                    "choose_feature",
                    "feature_name" to "hair",
                    "sdk_version" to BeautyFullEntry.settings.sdkVersion,
                    "time_to_action" to EventTimer.getInstance().elapsedSince("choose_feature")
                )
            }
            // The only branch that takes its version from ClothesSdk instead of
            // BeautyFullEntry.settings.
            AiFeature.OUT_FIT -> {
                AnalyticsDispatcher.dispatchPairs(
                    "choose_feature",
                    "feature_name" to "outfit",
                    "sdk_version" to ClothesSdk.getSdkInfo().getSdkVersion(),
                    "time_to_action" to EventTimer.getInstance().elapsedSince("choose_feature")
                )
            }
            AiFeature.RESTORE -> {
                AnalyticsDispatcher.dispatchPairs(
                    "choose_feature",
                    "feature_name" to "restore",
                    "sdk_version" to BeautyFullEntry.settings.sdkVersion,
                    "time_to_action" to EventTimer.getInstance().elapsedSince("choose_feature")
                )
            }

            AiFeature.AI_ART -> {

            }
        }
    }

    /**
     * Despite the name, this path opens a dedicated editor only for AI_ART; for example, an
     * enabled MAKEUP goes to openAlleDorOrDefault, fails the AI_ART check and lands in the default
     * editor.
     */
    override fun openFeature(
        activity: Activity,
        newImage: String,
        subFeature: AiFeature,
        fromDefaultEnhance: Boolean,
        idCategory: String,
        idStyle: String
    ) {
        FeatureAnalytics.trackNextClick()
        // Non-BEAUTIFY features log a select_photo style view and clear the key, while BEAUTIFY
        // sets its own key; the result is written to FeatureFlags before any screen opens.
        val keyOpenAll = if (subFeature != AiFeature.BEAUTIFY) {
            FeatureAnalytics.trackStyleView("select_photo")
            ""
        } else {
            "KEY_FEATURE_OPEN_BEAUTIFY"
        }

        FeatureFlags.openAllKey = keyOpenAll
        // Sets the new image as the original and clears the current one, so no result from an
        // earlier session carries over into the editor about to open.
        ImageStateStore.originalImage = newImage
        ImageStateStore.currentImage = ""

        openAlleDorOrDefault(activity, subFeature, newImage, fromDefaultEnhance, idCategory, idStyle)
    }

    /**
     * Prepares state exactly as openFeature does, but routes through openSettings, which has an
     * editor for every AiFeature value.
     */
    override fun openTool(
        activity: Activity,
        newImage: String,
        subFeature: AiFeature,
        fromDefaultEnhance: Boolean
    ) {
        FeatureAnalytics.trackNextClick()
        val keyOpenAll = if (subFeature != AiFeature.BEAUTIFY) {
            FeatureAnalytics.trackStyleView("select_photo")
            ""
        } else {
            "KEY_FEATURE_OPEN_BEAUTIFY"
        }
        FeatureFlags.openAllKey = keyOpenAll
        ImageStateStore.originalImage = newImage
        ImageStateStore.currentImage = ""
        openSettings(activity, subFeature, newImage, fromDefaultEnhance)
    }

    override fun openSettings(
        activity: Activity,
        subFeature: AiFeature,
        image: String,
        fromDefaultEnhance: Boolean
    ) {
        // A disabled feature falls back to openDefaultEditor, which calls trackNextClick and
        // resets ImageStateStore again, so reaching it from openTool records two next clicks.
        if (FeatureCatalog.isEnabled(subFeature)) {
            // Chỉ mở editor tương ứng khi sub-feature đang bật
            when (subFeature) {
                AiFeature.BEAUTIFY -> {
                    BeautySdk.openBeautify(activity, image)
                }
                AiFeature.AI_ENHANCE -> {
                    // A new engine is created on every call, and fromDefaultEnhance is passed on
                    // to it.
                    VslModuleEnhanceEntry.createEngine()
                        .openEnhanceEdit(activity, image, fromDefaultEnhance)
                }
                AiFeature.AI_EXPAND -> {
                    ModuleInitializer.createHandler()
                        .openExpandEdit(activity, image, fromDefaultEnhance)
                }
                AiFeature.AI_FITTING -> {
                    // The fitting editor receives the image wrapped in EditFittingArg and an auth
                    // config built from the API key that AppRepository returns at call time.
                    val fittingInit = EditFittingArg(image)
                    FittingSdk.openFittingEditor(
                        activity,
                        fittingInit,
                        FittingAuthConfig(KoinManager.get<AppRepository>().getApiKey())
                    )
                }
                AiFeature.AI_REMOVE -> {
                    VslModuleEntry.createModule()
                        .openEraseScreen(activity, image, fromDefaultEnhance)
                }
                // Unlike openAlleDorOrDefault, this branch has no category or style to pass, so it
                // opens AI Art with empty ids.
                AiFeature.AI_ART -> {
                    // This path has no category or style, so empty ids are passed;
                    // openAlleDorOrDefault passes the caller's ids.
                    VslArt.sdk.open(activity, image, fromDefaultEnhance, "", "")
                }

                AiFeature.MAKEUP -> {
                    BeautifyTemplate.getBeautifier().launchBeautifyTemplate(activity, image)
                }

                // Hairstyle and outfit share one clothes editor; only the edit type passed to it
                // differs.
                AiFeature.HAIRSTYLE -> {
                    ClothesSdk.openEditClothes(activity, image, ClothesEditType.HAIR)
                }

                AiFeature.OUT_FIT -> {
                    ClothesSdk.openEditClothes(activity, image, ClothesEditType.OUTFIT)
                }

                AiFeature.RESTORE -> {
                    BeautifyRestoreSdk.getSdk().open(activity, image)
                }
            }
        } else {
            // Khi sub-feature chưa enable: mở editor mặc định
            openDefaultEditor(activity, image)
        }

    }

    /**
     * Opens AllFeatureActivity on tab 0 with an empty style list, after the same click tracking
     * and image reset that openFeature and openTool perform.
     */
    fun openDefaultEditor(activity: Activity, image: String) {
        FeatureAnalytics.trackNextClick()
        ImageStateStore.originalImage = image
        ImageStateStore.currentImage = ""
        // FeatureNavigatorContract is a Java interface, so the no-op callback is passed explicitly.
        openAllFeatureActivity(activity, 0, "") {} // Mở editor mặc định nếu sub-feature chưa enable
    }

    /**
     * Open AI Art directly when enabled and selected, otherwise fallback to default editor.
     */
    fun openAlleDorOrDefault(
        activity: Activity,
        subFeature: AiFeature,
        image: String,
        fromDefaultEnhance: Boolean,
        idCategory: String,
        idStyle: String
    ) {
        // The feature must be both enabled and AI_ART; all other cases, including a disabled
        // AI_ART, open the default editor.
        val enabled = FeatureCatalog.isEnabled(subFeature)
        if (enabled && subFeature == AiFeature.AI_ART) {
            VslArt.sdk.open(activity, image, fromDefaultEnhance, idCategory, idStyle)
        } else {
            openDefaultEditor(activity, image)
        }
    }

    /**
     * onTrackEvent is passed on as AllFeatureActivity's onResumeCallback and is not invoked here.
     */
    override fun openAllFeatureActivity(
        activity: Activity,
        targetTabIndex: Int,
        styleList: String,
        onTrackEvent: () -> Unit
    ) {
        AllFeatureActivity.start(
            activity,
            targetTabIndex,
            styleList,
            onResumeCallback = onTrackEvent
        )
    }
}
