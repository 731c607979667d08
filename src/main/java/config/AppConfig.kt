package config

/**
 * The host app's ad units, as the screens read them from Koin.
 */
interface AppConfig {
    fun bannerAdId(): String

    fun bannerHighFloorAdId(): String
}
