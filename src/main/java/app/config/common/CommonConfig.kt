package app.config.common

import app.config.ads.AdsConfig
import app.config.ui.UiConfig

/**
 * App-wide facts the host gives the restore module.
 */
interface CommonConfig {
    val sdkVersion: String
    val clientId: String
    val clientSecret: String
    val baseUrl: String
    val environment: String

    fun feedbackEmail(): String

    fun appName(): String
}

/**
 * The one config object handed to RestoreModule.initialize; DiContainer uses it as both its UI and its ads config.
 */
interface ModuleConfig : UiConfig, AdsConfig
