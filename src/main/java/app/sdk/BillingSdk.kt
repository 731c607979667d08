/*
 * Process-wide entry point that wires the SDK's subsystems together. Initialization stores the
 * Application and starts the core, the config holder, analytics and Firebase. It also records the
 * legal links and paywall colors, and can replace the default style. Later setters write placement
 * and listener values into the shared StyleSettings object. updateRemoteConfig needs
 * initialization to have run first: it uses the stored Application to read the paywall config and
 * hand purchasable packages to PurchaseManager, and before that it only stores the remote config.
 */
package app.sdk

import core.SdkCore
import config.remote.ConfigHolder
import callbacks.ConfigListener
import purchase.PackageInfo
import billing.PurchaseManager
import android.app.Application
import app.analytics.Analytics
import app.paywall2.PayWallRepository
import app.paywall2.PaywallConfigColors
import app.paywall2.PaywallSystemColors
import app.paywall2.VslLogger
import com.elrino.billing.model.style.VslToolsStyleConfig
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Main SDK class for VSL Tools
 */
object BillingSdk {
    /**
     * Null until initializeWithConfig runs; updateRemoteConfig skips package setup while it is
     * null.
     */
    internal var application: Application? = null

    /**
     * Same as initializeWithConfig with no style config, so the StyleSettings default style stays
     * in place.
     */
    fun initialize(application: Application, policyUrl: String, termUrl: String) {
        initializeWithConfig(application, policyUrl, termUrl, null)
    }

    /**
     * Initialize the SDK with an optional style configuration
     * @param application Application instance for context access
     * @param config Optional. Style configuration with custom fonts and colors
     */
    fun initializeWithConfig(application: Application, policyUrl: String, termUrl: String, config: VslToolsStyleConfig?) {
        // Stored before anything else so updateRemoteConfig can later reach the application
        // context.
        BillingSdk.application = application
        SdkCore.instance().init(application, application.packageName)
        ConfigHolder.init(application)
        Analytics.instance().init(application)

        FirebaseApp.initializeApp(application)

        StyleSettings.termUrl = termUrl
        StyleSettings.policyUrl = policyUrl

        PaywallSystemColors.init(application.applicationContext)
        PaywallConfigColors.init(application.applicationContext)

        // A null config keeps whatever styleConfig already holds, so an earlier custom style is
        // not reset.
        config?.let {
            StyleSettings.styleConfig = it
        }

        VslLogger.logInfo("SDK_Version", "Using version 1.1.2-alpha01")
    }

    fun setConfigListener(configListener: ConfigListener?) {
        StyleSettings.configListener = configListener
    }

    fun setPlacements(placementDefault: String) {
        StyleSettings.placements = placementDefault
    }

    fun updateRemoteConfig(remoteConfig: FirebaseRemoteConfig) {
        ConfigHolder.setRemoteConfig(remoteConfig)

        // Builds one PackageInfo per plan tier whose idPackage is set, in weekly, monthly,
        // quarterly, yearly, lifetime order. A missing trialId becomes an empty string, and a null
        // paywall config yields an empty list.
        application?.let {
            PurchaseManager.getInstance().setPackages(
                it,
                PayWallRepository.getConfig(it.applicationContext)?.let { config ->
                    val packageInfos = mutableListOf<PackageInfo>()
                    config.packages?.weekly?.idPackage?.let { id ->
                        packageInfos.add(
                            PackageInfo(
                                id,
                                config.packages?.weekly?.trialId ?: "",
                                2
                            )
                        )
                    }

                    config.packages?.monthly?.idPackage?.let { id ->
                        packageInfos.add(
                            PackageInfo(
                                id,
                                config.packages?.monthly?.trialId ?: "",
                                2
                            )
                        )
                    }

                    config.packages?.quarterly?.idPackage?.let { id ->
                        packageInfos.add(
                            PackageInfo(
                                id,
                                config.packages?.quarterly?.trialId ?: "",
                                2
                            )
                        )
                    }

                    config.packages?.yearly?.idPackage?.let { id ->
                        packageInfos.add(
                            PackageInfo(
                                id,
                                config.packages?.yearly?.trialId ?: "",
                                2
                            )
                        )
                    }

                    // Lifetime is the only tier passed 1 rather than 2 as the third argument.
                    config.packages?.lifetime?.idPackage?.let { id ->
                        packageInfos.add(
                            PackageInfo(
                                id,
                                config.packages?.lifetime?.trialId ?: "",
                                1
                            )
                        )
                    }
                    packageInfos
                } ?: emptyList<PackageInfo>()
            )

            // The SDK is marked ready after the packages are set, even when the list is empty.
            PurchaseManager.getInstance().setSdkReady(true)
        }
    }
}
