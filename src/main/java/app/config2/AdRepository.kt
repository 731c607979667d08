package app.config2

import ads.AdOptionsConfig
import app.prefs.PreferenceStore
import app.renvilio.StyleScreenCallbacks
import uiconfig.UIConfig

/**
 * What the beautify module holds from its host (AppConfigProvider): UI config, system settings, callbacks and ad
 * units, read by the screens, view models and ad managers through Koin.
 */
abstract class AdRepository {
    abstract fun getSystemConfigProvider(): () -> SystemConfig
    abstract fun getAdsConfig(): AdOptionsConfig
    abstract fun getCallbacks(): StyleScreenCallbacks
    abstract fun getUiConfig(): UIConfig

    /** Builds the system settings (language, report e-mail, ...) afresh on each call. */
    val configFactory: () -> SystemConfig get() = getSystemConfigProvider()

    /** The dialogs' styles, which the UI config carries. */
    val preferenceStore: PreferenceStore get() = getUiConfig()

    /** The host's prompts after opening and after saving; the host config names none, so they do nothing. */
    open fun promptActions(): PromptActions = PromptActions()

    class PromptActions(private val upgrade: () -> Unit = {}, private val premium: () -> Unit = {}) {
        fun upgradeAction() = upgrade
        fun premiumAction() = premium
    }
}
