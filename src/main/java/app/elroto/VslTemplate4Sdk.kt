/*
 * Sets up the template as a singleton app initializer. initialize adds splash-provider and
 * remote-config setup to the base setup, disables NativeAdDisplay, and logs a version string.
 * initWithPrivacyLinks runs initialize and then initializes billing with policy and terms URLs.
 * applySystemConfig forwards system settings to SplashConfigProvider. In debug mode, onReady logs
 * the configured ad ids. It then disables the splash, clears the billing listener, and hands over
 * to the base onReady.
 */
package app.elroto

import splash.SplashConfigProvider
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import app.ads.model.AdLoader
import app.config5.SystemConfig
import app.prefs3.BaseAppInitializer
import app.preload2.NativeAdDisplay
import app.remoteconfig3.RemoteConfig
import app.sdk.BillingSdk

object VslTemplate4Sdk : BaseAppInitializer() {

    /**
     * The cast runs on first access and throws ClassCastException if getConfig holds a different
     * ConfigBundle type; after a successful cast the value is cached.
     */
    private val templateConfig by lazy { getConfig as VslTemplate4Config }
    override val logTag: String
        get() = "VslTemplate4FirstOpenSDK"

    var isInitialized = false
    override fun initialize(application: Application) {
        super.initialize(application)

        SplashConfigProvider.initialize(application)
        RemoteConfig.initialize(application)

        NativeAdDisplay.setEnabled(false)
        Log.i(logTag, "Using version 6.3.1-alpha02")

    }

    fun initWithPrivacyLinks(
        application: Application,
        policyUrl: String,
        termsUrl: String
    ) {
        // Base, splash and remote-config setup run before billing is initialized.
        initialize(application)
        BillingSdk.initialize(application, policyUrl, termsUrl)
    }

    override fun applySystemConfig(systemConfig: SystemConfig) {
        SplashConfigProvider.setSystemConfig(systemConfig)
    }

    override fun onReady(context: Context, savedInstanceState: Bundle?) {
        if (AdLoader.getInstance().isDebug) {
            logMessage("Banner splash: ${templateConfig.splashConfig.banner}")
            logMessage("Inter splash: ${templateConfig.splashConfig.interstitialAd}")
            logMessage("Native splash: ${templateConfig.splashConfig.nativeAdConfig?.nativeAdIds}")
            logMessage("Native splash full screen: ${templateConfig.splashConfig.nativeAdFullScreenConfig?.nativeAdIds}")
            logMessage("LFO1: ${templateConfig.languageConfig.nativeAd1.nativeAdIds}")
            logMessage("LFO2: ${templateConfig.languageConfig.nativeAd2.nativeAdIds}")

            // These lines log entries 0 to 3; an onboarding entry that is not present is logged
            // as null.
            logMessage("OB1: ${templateConfig.onboardingConfig.listOnboarding.getOrNull(0)?.ad?.nativeAdIds}")
            logMessage("OB2: ${templateConfig.onboardingConfig.listOnboarding.getOrNull(1)?.ad?.nativeAdIds}")
            logMessage("OB3: ${templateConfig.onboardingConfig.listOnboarding.getOrNull(2)?.ad?.nativeAdIds}")
            logMessage("OB4: ${templateConfig.onboardingConfig.listOnboarding.getOrNull(3)?.ad?.nativeAdIds}")

        }

        SplashConfigProvider.setSplashEnabled(false)

        BillingSdk.setConfigListener(null)

        // This is called last, so the splash flag and the billing listener are already changed
        // when the base onReady runs.
        super.onReady(context, savedInstanceState)
    }

}
