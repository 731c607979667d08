package app.restore

import android.content.Context
import app.analytics3.AnalyticsHub
import app.analytics4.FirebaseAnalyticsListener
import app.analytics4.LogAnalyticsListener
import app.config.common.CommonConfig
import app.config.common.ModuleConfig
import app.config.network.NetworkConfig
import app.di2.DiContainer
import com.google.firebase.analytics.FirebaseAnalytics
import restore.RestoreFlowListener

/**
 * Sets up the restore module once: its container with the host's configs and listener, and its analytics
 * listeners. Later calls do nothing.
 */
object RestoreModule {
    @Volatile
    private var initialized = false

    @JvmStatic
    @Synchronized
    fun initialize(
        context: Context,
        moduleConfig: ModuleConfig,
        actionConfig: RestoreFlowListener,
        commonConfig: CommonConfig,
        networkConfig: NetworkConfig,
    ) {
        if (initialized) return
        DiContainer.init(context, moduleConfig, actionConfig, networkConfig, commonConfig)
        AnalyticsHub.getInstance()
            .addPlugin(FirebaseAnalyticsListener(FirebaseAnalytics.getInstance(context)))
            .addPlugin(LogAnalyticsListener())
        initialized = true
    }
}
