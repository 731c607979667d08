/*
 * Performs one-time module setup. initialize wires the DI container with the context and both
 * configs, then registers a Firebase tracker and a logging analytics tracker, and only then marks
 * the object initialized. createHandler throws IllegalStateException from check until that has
 * happened.
 */
package app.module2

import analytics.sink.FirebaseAnalyticsTracker
import analytics.sink.LogAnalyticsTracker
import android.content.Context
import app.analytics8.PluginRegistry
import app.di5.DIContainer
import app.navigation.ActionHandler
import app.navigation.DefaultActionHandler
import app.config.ActionConfig
import expand.ExpandFlowListener as ActionConfig2
import com.google.firebase.analytics.FirebaseAnalytics

object ModuleInitializer {
    /**
     * Volatile so that createHandler on another thread sees the flag written inside the
     * synchronized initialize.
     */
    @Volatile
    private var initialized = false

    private fun checkInitialized() {
        check(initialized) {
            "VslModuleExpandEntry must be initialized first. " +
                "Call VslModuleExpandEntry.initialize(context, config)"
        }
    }

    @JvmStatic
    fun createHandler(): ActionHandler {
        checkInitialized()
        return DefaultActionHandler()
    }

    private fun registerActions(context: Context) {
        val registry = PluginRegistry.getInstance()
        registry.addPlugin(FirebaseAnalyticsTracker(FirebaseAnalytics.getInstance(context)))
        registry.addPlugin(LogAnalyticsTracker())
    }

    @JvmStatic
    @Synchronized
    fun initialize(
        context: Context,
        actionConfig: ActionConfig2,
        config: ActionConfig
    ) {
        // Repeat calls return early, so later configs are ignored and the trackers are not
        // registered twice.
        if (initialized) {
            return
        }

        configureCore(context, config, actionConfig)
        registerActions(context)
        // Set last, so if setup throws, the flag stays false and a later call runs setup again.
        initialized = true
    }

    private fun configureCore(
        context: Context,
        config: ActionConfig,
        actionConfig: ActionConfig2
    ) {
        DIContainer.init(context, config, actionConfig)
    }
}
