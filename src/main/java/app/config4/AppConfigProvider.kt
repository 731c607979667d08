/*
 * Adapts four constructor-supplied values to the getters AdRepository declares, handing each back
 * unchanged.
 */
package app.config4

import ads.AdOptionsConfig
import app.beauty3.BeautyUIConfigV2
import app.renvilio.StyleScreenCallbacks
import app.config2.AdRepository
import app.config2.SystemConfig

class AppConfigProvider(
    private val uiConfig: BeautyUIConfigV2,
    private val getSystemConfig: () -> SystemConfig,
    private val callbacks: StyleScreenCallbacks,
    private val adsConfig: AdOptionsConfig,
) : AdRepository() {
    /**
     * Returns the supplier itself, so each caller invocation reads the system config at that
     * moment.
     */
    override fun getSystemConfigProvider() = getSystemConfig
    override fun getAdsConfig() = adsConfig
    override fun getCallbacks() = callbacks
    override fun getUiConfig() = uiConfig
}
