package app.beauty.di

import app.gallery.ImageSaver
import app.prefs.AppPrefs
import app.remoteconfig.RemoteConfigHandler
import app.feature2.InterstitialAdController
import ads.InterstitialManager
import configapplier.RemoteConfigApplier
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

val coreModule = module {
    // Core services
    singleOf(::AppPrefs)
    // Resolvable as RemoteConfigHandler (used by FeatureNavigator) and as RemoteConfigApplier,
    // both from one instance.
    singleOf(::RemoteConfigHandler) bind RemoteConfigApplier::class
    singleOf(::ImageSaver)
    singleOf(::InterstitialAdController)
    singleOf(::InterstitialManager)
}
