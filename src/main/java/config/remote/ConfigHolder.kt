package config.remote

import android.app.Application
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The billing module's remote settings, kept from the last Remote Config fetch: the paywall config and design
 * system (JSON), the paywall version (the placements that open it), and the tools screen's config and placements.
 */
object ConfigHolder : BasePrefs() {

    override val prefsName: String = "vsl_billing_config_holder"

    private object PayWallConfigKey : RemoteKey.StringKey("paywall_config", "")
    private object PayWallDesignSystemKey : RemoteKey.StringKey("paywall_design_system", "")
    private object PayWallVersionKey : RemoteKey.StringKey("paywall_version", "")
    private object ToolsConfigKey : RemoteKey.StringKey("tools_config", "")
    private object ToolsPlacementKey : RemoteKey.StringKey("tools_placement", "")

    fun setRemoteConfig(remoteConfig: FirebaseRemoteConfig) {
        listOf(PayWallConfigKey, PayWallDesignSystemKey, PayWallVersionKey, ToolsConfigKey, ToolsPlacementKey)
            .forEach { cacheRemoteValue(remoteConfig, it) }
    }

    fun getPayWallConfig(): String = getValue(PayWallConfigKey)

    fun getPayWallDesignSystem(): String = getValue(PayWallDesignSystemKey)

    fun getPayWallVersion(): String = getValue(PayWallVersionKey)

    val remoteConfig: String get() = getValue(ToolsConfigKey)

    fun getToolsPlacement(): String = getValue(ToolsPlacementKey)
}
