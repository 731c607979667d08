package sdk.init

import action.ActionConfig
import analytics6.AnalyticsRegistry
import analytics7.FirebaseAnalyticsTracker
import analytics7.LogAnalyticsTracker
import android.app.Application
import artbridge.ArtFeature
import app.artbridge.ArtFeatureBridge
import com.google.firebase.analytics.FirebaseAnalytics
import app.di.DiContainer
import network.NetworkConfig
import config.CommonConfig
import config.ModuleConfig

/**
 * The VslArt SDK entry point class.
 */
object VslArt {

    /**
     * The sdk getter reads this flag without the lock, so the write made inside initialize must be
     * visible to other threads.
     */
    @Volatile
    private var initialized = false

    private fun register(context: Application) {
        AnalyticsRegistry.getInstance()
            .addPlugin(LogAnalyticsTracker())
            .addPlugin(FirebaseAnalyticsTracker(FirebaseAnalytics.getInstance(context)))
    }

    /**
     * Initialize the VslArt SDK with the given configs. Calls after the first one do nothing.
     */
    @JvmStatic
    @Synchronized
    fun initialize(
        context: Application,
        moduleConfig: ModuleConfig,
        actionConfig: ActionConfig,
        networkConfig: NetworkConfig,
        commonConfig: CommonConfig
    ) {
        // Later calls are ignored even when they pass different configs.
        if (initialized) return
        configure(context, moduleConfig, actionConfig, networkConfig, commonConfig)
        register(context)
        // Set last, so a throw from configure or register leaves the SDK uninitialized and a later
        // call runs setup again.
        initialized = true
    }

    /**
     * Passes the given configs on to the [DiContainer].
     */
    private fun configure(
        application: Application,
        moduleConfig: ModuleConfig,
        actionConfig: ActionConfig,
        networkConfig: NetworkConfig,
        commonConfig: CommonConfig
    ) {
        DiContainer.initialize(application, moduleConfig, actionConfig, networkConfig, commonConfig)
    }

    private fun checkInitialized() {
        check(initialized) { "VslArt must be initialized first. Call VslArt.initialize(context, config)" }
    }

    /**
     * Returns a new [ArtFeature] instance.
     */
    @JvmStatic
    val sdk: ArtFeature
        get() {
            // Throws IllegalStateException if initialize has not completed.
            checkInitialized()
            // Each access builds a new instance. Callers that need one shared instance should keep
            // a reference.
            return ArtFeatureBridge()
        }
}
