/*
 * Entry point for the clothes feature. initialize stores the application, builds the service
 * container, saves the config in ClothesConfigHolder and registers the Firebase and SDK analytics
 * plugins. initialize must run before openEditClothes, applyRemoteConfig or any read of
 * application or container, because those lateinit fields throw until they are assigned.
 */
package clothes

import android.app.Activity
import android.app.Application
import android.content.Intent
import app.analytics7.PluginRegistry
import app.clothes.AppRoot as AppContainer
import app.clothes.AppServiceContainer
import app.config6.ClothesConfigModel
import com.elrino.beauty_full.common.clothes.ui.editclothes.VslEditClothesActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import feature.FeatureType
import plugins.FirebasePlugin
import plugins.SdkPlugin
import sdkinfo.SdkInfo

object ClothesSdk {
    lateinit var application: Application
    lateinit var container: AppContainer

    private var sdkInfo: SdkInfo? = null

    private class SdkVersionProvider : SdkInfo {
        override fun getSdkVersion(): String = "1.2.1-alpha12"
    }

    fun getSdkInfo(): SdkInfo {
        // Returns the cached provider, or creates it inside the object lock when none exists yet.
        return sdkInfo ?: synchronized(this) {
            sdkInfo ?: SdkVersionProvider().also { sdkInfo = it }
        }
    }

    fun initialize(application: Application, config: ClothesConfigModel) {
        this.application = application
        this.container = AppServiceContainer(application)
        // Saving the config here is what lets ClothesConfigHolder.getConfig stop throwing.
        ClothesConfigHolder.setConfig(config)
        registerModules()
    }

    fun openEditClothes(activity: Activity, pathImage: String, typeFeatureClothes: FeatureType) {
        // The intent is built from the application context but started from the given activity.
        // The editor reads the image path and the option type from these extras.
        val intent = Intent(application, VslEditClothesActivity::class.java).apply {
            putExtra("path_image_origin", pathImage)
            putExtra(
                "type_option",
                when (typeFeatureClothes) {
                    FeatureType.HAIR -> "Hair"
                    FeatureType.OUTFIT -> "Outfit"
                }
            )
        }
        activity.startActivity(intent)
    }

    /**
     * Passes [remoteConfig] to the container's remote config service.
     */
    fun applyRemoteConfig(remoteConfig: FirebaseRemoteConfig) {
        // Throws if initialize has not yet set container.
        container.settingsStore.applyRemoteConfig(remoteConfig)
    }

    /**
     * Runs after application is assigned, because the Firebase plugin is built from it.
     */
    private fun registerModules() {
        val registry = PluginRegistry.getOrCreate()
        registry.register(FirebasePlugin(FirebaseAnalytics.getInstance(application)))
        registry.register(SdkPlugin())
    }
}
