package app.common

import app.adsconfig.AdsConfig
import app.config.UiConfig

/**
 * The one config object the makeup-template module gets; DiContainer uses it as both its UI and
 * its ads config.
 */
interface ModuleConfig : UiConfig, AdsConfig
