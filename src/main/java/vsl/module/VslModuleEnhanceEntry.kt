/*
 * Sets up the enhance module once and then hands out navigators for it. initialize fills the DI
 * container, registers a Firebase plugin and a logging analytics plugin, and only then marks the
 * module ready. createEngine refuses to run before that, and it returns a new EnhanceEditNavigator
 * on each call.
 */
package vsl.module

import analytics.PluginRegistry
import analytics2.FirebaseAnalyticsTracker
import analytics2.LoggingAnalyticsTracker
import android.content.Context
import app.di4.DiContainer
import com.google.firebase.analytics.FirebaseAnalytics
import enhance.EnhanceFlowListener
import feature.EnhanceEditNavigator
import feature.ModuleService
import vsl.config.ModuleConfig

object VslModuleEnhanceEntry {
    @Volatile
    private var initialized = false

    private fun initializeCore(
        context: Context,
        actionConfig: EnhanceFlowListener,
        moduleConfig: ModuleConfig
    ) {
        DiContainer.instance.init5(context, actionConfig, moduleConfig)
    }

    /**
     * Registers the analytics plugins.
     */
    private fun registerModules(context: Context) {
        val registry = PluginRegistry.getInstance()
        registry.addPlugin(FirebaseAnalyticsTracker(FirebaseAnalytics.getInstance(context)))
        registry.addPlugin(LoggingAnalyticsTracker())
    }

    @JvmStatic
    @Synchronized
    fun initialize(
        context: Context,
        actionConfig: EnhanceFlowListener,
        moduleConfig: ModuleConfig
    ) {
        // Calls made after the first successful one return here, so a later context or config is
        // ignored.
        if (initialized) return

        initializeCore(context, actionConfig, moduleConfig)

        // Register analytics plugins
        registerModules(context)

        // Set last, so if setup throws, the flag stays false and the next call runs every step
        // again.
        initialized = true
    }

    private fun checkInitialized() {
        if (!initialized) {
            throw IllegalStateException("VslModuleEnhanceEntry must be initialized first. Call VslModuleEnhanceEntry.initialize(context, config)")
        }
    }

    @JvmStatic
    fun createEngine(): ModuleService {
        checkInitialized()
        return EnhanceEditNavigator()
    }
}
