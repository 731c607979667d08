/*
 * Lists the services the hair and outfit module reads from one holder, each as a read-only
 * property: its prefs, a config syncer, a style data source, the clothes repository and an
 * interstitial ad manager.
 */
package app.clothes

import app.ads6.InterstitialAdManager
import app.domain.ConfigSyncer
import app.domain.StyleDataSource
import clothes.prefs.ClothesPrefs
import com.elrino.aigenerate.network.repository.clothes.ClothesRepository

/**
 * The hair and outfit module's services (AppServiceContainer builds them).
 */
interface AppRoot {
    val networkConfig: ClothesPrefs
    val settingsStore: ConfigSyncer
    val cacheStore: StyleDataSource
    val clothesRepository: ClothesRepository
    val analyticsTracker: InterstitialAdManager
}
