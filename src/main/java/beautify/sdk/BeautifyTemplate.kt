/*
 * Holds the one-time setup for the SDK. initialize fills the dependency container with the given
 * configs, registers a logging tracker and a Firebase analytics tracker, then starts integrity
 * reporting with values read back from the container, and only at the end sets the initialized
 * flag. getBeautifier checks that flag and returns a new launcher on every call.
 */
package beautify.sdk

import android.app.Application
import app.beautify.BeautifyApi
import app.beautify.BeautifyLauncherImpl
import app.di3.DiContainer
import app.integrity2.AigenerateSdk
import app.analytics5.AnalyticsPluginRegistry
import analytics4.LogAnalyticsTracker
import analytics4.FirebaseAnalyticsTracker
import com.google.firebase.analytics.FirebaseAnalytics
import app.common.ModuleConfig
import app.templateapi.CommonConfig
import template.ActionConfig
import network.NetworkConfig

object BeautifyTemplate {

    /**
     * Read without a lock in getBeautifier and written inside the synchronized initialize, so the
     * flag must stay volatile.
     */
    @Volatile
    private var initialized = false

    private fun ensureInitialized() {
        // Throws IllegalStateException with this message when getBeautifier is called before
        // initialize finishes.
        check(initialized) {
            "VslBeautifyTemplate must be initialized first. " +
                "Call VslBeautifyTemplate.initialize(context, config)"
        }
    }

    /**
     * Returns a new beautifier instance; [initialize] must have been called first.
     */
    @JvmStatic
    fun getBeautifier() : BeautifyApi {
        ensureInitialized()
        return BeautifyLauncherImpl()
    }

    /**
     * Must run after initDi, because it reads DiContainer.appContext.
     */
    private fun setupAnalytics() {
        AnalyticsPluginRegistry.getInstance().addPlugin(LogAnalyticsTracker())
            .addPlugin(FirebaseAnalyticsTracker(FirebaseAnalytics.getInstance(DiContainer.appContext)))
    }

    @JvmStatic
    @Synchronized
    fun initialize(
        context: Application,
        moduleConfig: ModuleConfig,
        actionConfig: ActionConfig,
        networkConfig: NetworkConfig,
        commonConfig: CommonConfig
    ) {
        // Later calls return at once, and the configs passed to them are ignored.
        if (initialized) return
        initDi(context, moduleConfig, actionConfig, networkConfig, commonConfig)
        setupAnalytics()

        // Report integrity using the network configuration held by DiContainer.
        AigenerateSdk.initIntegrity(
            serverTime = DiContainer.networkConfig.currentTime,
            requestHash = DiContainer.networkConfig.appId,
            application = context,
            urlIntegrity = DiContainer.networkConfig.endpointUrl,
        )

        // Set last, so if any earlier step throws, the flag stays false and getBeautifier keeps
        // failing.
        initialized = true
    }

    private fun initDi(
        application: Application,
        moduleConfig: ModuleConfig,
        actionConfig: ActionConfig,
        networkConfig: NetworkConfig,
        commonConfig: CommonConfig
    ) = DiContainer.init(
        application,
        moduleConfig,
        actionConfig,
        networkConfig,
        commonConfig
    )
}
