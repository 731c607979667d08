package config

import app.ads4.AdUnitId

/**
 * Whether the splash shows a banner, and from which ad units.
 */
sealed class BannerAdConfig {
    object Disabled : BannerAdConfig()
    class Enabled(val adUnit: AdUnitId) : BannerAdConfig()
}
