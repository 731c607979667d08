/*
 * Gates module use behind a one-time setup. initialize hands the listener and config to
 * AppContainer and registers a Firebase tracker and a log tracker with PluginRegistry. Only after
 * that does createModule return new EraseNavigator instances.
 */
package app.module

import app.erase.nav.EraseLauncher
import app.erase.nav.EraseNavigator
import app.config.ModuleConfig
import remove.RemoveFlowListener
import android.content.Context
import analytics3.PluginRegistry
import app.analytics6.FirebaseAnalyticsTracker
import app.analytics6.LogAnalyticsTracker
import app.core2.AppContainer
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * VSL 模块公共 API
 *
 * 先调用 initialize(context, actionConfig, moduleConfig) 完成一次性初始化，
 * 之后才能通过 createModule() 获取模块实例。
 */
object VslModuleEntry {

    /**
     * The flag is volatile so that createModule on any thread sees the value set inside the
     * synchronized initialize.
     */
    @Volatile
    private var initialized = false

    private fun checkInitialized() {
        check(initialized) {
            "VslModuleRemoveObjectEntry must be initialized first. Call VslModuleRemoveObjectEntry.initialize(context, config)"
        }
    }

    @JvmStatic
    fun createModule(): EraseLauncher {
        checkInitialized()
        return EraseNavigator()
    }

    private fun registerHandlers(context: Context) {
        PluginRegistry.getInstance().apply {
            addPlugin(FirebaseAnalyticsTracker(FirebaseAnalytics.getInstance(context)))
            addPlugin(LogAnalyticsTracker())
        }
    }

    @JvmStatic
    @Synchronized
    fun initialize(context: Context, actionConfig: RemoveFlowListener, moduleConfig: ModuleConfig) {
        // Repeat calls return here, so later configs are ignored and the trackers are not added
        // twice.
        if (initialized) return
        configureModule(context, actionConfig, moduleConfig)
        registerHandlers(context)
        // The flag is set last, so if either setup step throws, it stays false and the next
        // initialize call runs the setup again.
        initialized = true
    }

    private fun configureModule(context: Context, actionConfig: RemoveFlowListener, moduleConfig: ModuleConfig) {
        AppContainer.init(context, actionConfig, moduleConfig)
    }

}
