/*
 * Builds a Koin module that hands out one caller-supplied AppConfig object under eight interface
 * types, so resolving any of those types yields that same object.
 */
package app.beauty.di

import ads.listener.AdDisplayListener
import ads.listener.AdEventListener
import config.AppConfig
import app.config.AppRepository
import app.config.ServiceConfig
import app.extra.ExtraConfig
import app.options.OptionsConfig
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Every definition's lambda returns the captured beautyFullConfig, so no new object is created per
 * lookup; each line adds one more type through bind.
 */
fun createBeautyModule(beautyFullConfig: AppConfig) = module {
    single<AppConfig> { beautyFullConfig } bind ExtraConfig::class
    single<AppConfig> { beautyFullConfig } bind AdDisplayListener::class
    single<AppConfig> { beautyFullConfig } bind AppConfig::class
    single<AppConfig> { beautyFullConfig } bind AppRepository::class
    single<AppConfig> { beautyFullConfig } bind AdEventListener::class
    single<AppConfig> { beautyFullConfig } bind OptionsConfig::class
    single<AppConfig> { beautyFullConfig } bind ServiceConfig::class
    single<AppConfig> { beautyFullConfig } bind adsconfig.AdsConfig::class
}
