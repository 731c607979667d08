package app.config

/**
 * The one config object handed to ModuleInitializer.initialize for the expand module; DIContainer uses it as both
 * its UI and its ads config.
 */
interface ActionConfig : UiConfig, AdsConfig
