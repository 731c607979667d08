package config

import ads.listener.AdDisplayListener
import ads.listener.AdEventListener
import adsconfig.AdsConfig
import app.config.AppRepository
import app.config.ServiceConfig
import app.extra.ExtraConfig
import app.options.OptionsConfig
import settings.FeatureConfig
import settings.UiConfig
import subfeature.SubFeatureConfig

/**
 * The host app's configuration of the feature modules, as the screens read it from Koin: icons, the enabled
 * features, ad units, the service, the hub's and the share screen's actions, and app facts. ConfigAggregate puts it
 * together from its parts.
 */
interface AppConfig : UiConfig, AdDisplayListener, AdEventListener, FeatureConfig, AdsConfig, ServiceConfig,
    SubFeatureConfig, AppRepository, ExtraConfig, OptionsConfig
