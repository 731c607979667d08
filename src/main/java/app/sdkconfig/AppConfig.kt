package app.sdkconfig

import app.config6.ClothesAdsConfig
import app.config6.ClothesAppConfig
import app.config6.VslStringConfigDialogModel
import app.config6.VslStringsConfigModel
import config.VslConfigPickPhotoModel
import config.VslFontsConfigModel
import config.VslIconsConfigModel

/**
 * The host's configuration of every feature module, one object that BeautyFullEntry hands to each module as that
 * module's config: the hub's (config.AppConfig), the service's, and the remove, enhance, expand, restore, makeup,
 * AI-art and hair/outfit modules' own.
 */
interface AppConfig : config.AppConfig, ServiceConfig, app.config.ModuleConfig, vsl.config.ModuleConfig,
    app.config.ActionConfig, app.config.common.ModuleConfig, app.common.ModuleConfig, config.ModuleConfig,
    ClothesAppConfig {
    val fonts: VslFontsConfigModel
    val icons: VslIconsConfigModel
    val strings: VslStringsConfigModel
    val stringsDialog: VslStringConfigDialogModel
    val pickPhoto: VslConfigPickPhotoModel
    val adsConfig: ClothesAdsConfig
    val clientId: String
    val clientSecret: String
    val baseUrl: String
}
