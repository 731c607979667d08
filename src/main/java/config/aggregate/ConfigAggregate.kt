package config.aggregate

import ads.listener.AdDisplayListener
import ads.listener.AdEventListener
import adsconfig.AdsConfig
import config.AppConfig
import app.config.AppRepository
import app.config.ServiceConfig
import settings.FeatureConfig
import settings.UiConfig
import subfeature.SubFeatureConfig

/**
 * Exposes all config parts through one object, delegating each interface to its part.
 */
class ConfigAggregate(

    allUiConfig: UiConfig,

    allAction: AdDisplayListener,

    shareAction: AdEventListener,

    enableFeatureConfig: FeatureConfig,

    allAdsConfig: AdsConfig,

    serviceConfig: ServiceConfig,

    subFeatureConfig: SubFeatureConfig,

    commonConfig: AppRepository
) : AppConfig, UiConfig by allUiConfig, AdDisplayListener by allAction, AdEventListener by shareAction, FeatureConfig by enableFeatureConfig, AdsConfig by allAdsConfig, ServiceConfig by serviceConfig, SubFeatureConfig by subFeatureConfig, AppRepository by commonConfig
