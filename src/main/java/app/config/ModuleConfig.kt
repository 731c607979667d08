package app.config

/**
 * The one config object handed to VslModuleEntry.initialize; AppContainer uses it as both its UI
 * and its ads config.
 */
interface ModuleConfig : UiConfig, AdPreferences
