/*
 * Process-wide entry point for the fitting feature. init stores the host config and builds the
 * dependency container once. It then starts Firebase, registers console and Firebase analytics
 * plugins, and hands Firebase Remote Config to the feature module. init must run before
 * setAdApiKey, openFittingEditor or applyRemoteConfig, because they read the lateinit container.
 * The public flow methods only forward to fittingListener, wrapping activities in WeakReference
 * where they do, and do nothing while no listener is set.
 */
package fitting.sdk

import analytics.plugin.ConsoleAnalyticsPlugin
import analytics.plugin.FirebaseAnalyticsPlugin
import android.app.Activity
import android.app.Application
import android.content.Context
import app.analytics10.PluginRegistry
import app.fitting.FittingComponent
import app.fitting.di.FittingComponentImpl
import app.integrity2.AigenerateSdk
import zenveren.EditFittingArg
import com.elrino.beauty_full.common.fitting.ui.edit.VslEditFittingsActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import fitting.FittingFlowListener
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import java.lang.ref.WeakReference

object FittingSdk {

    internal lateinit var container: FittingComponent
    lateinit var config: FittingConfig

    private fun initAnalytics(context: Context) {
        PluginRegistry.getInstance().addPlugin(ConsoleAnalyticsPlugin())
            .addPlugin(FirebaseAnalyticsPlugin(FirebaseAnalytics.getInstance(context)))
    }

    var fittingListener: FittingFlowListener? = null

    /**
     * The lock keeps concurrent init calls from both seeing an uninitialized container and each
     * building one.
     */
    @Synchronized
    fun init(application: Application, config: FittingConfig) {
        this.config = config
        // A repeated init replaces config but keeps the first container, so its settings and
        // feature module carry over.
        if (!this::container.isInitialized) {
            container = FittingComponentImpl(application)
        }

        FirebaseApp.initializeApp(application.applicationContext)
        initAnalytics(application.applicationContext)
        val remoteConfig = Firebase.remoteConfig
        // Remote config is applied through the container's feature module, so this step must
        // follow the container check above.
        applyRemoteConfig(remoteConfig)
    }

    fun startEditing(
        pathOrigin: String,
        optionType: String,
        activity: Activity,
        path: String,
        styleList: String
    ) {
        fittingListener?.onApply(
            WeakReference(activity),
            path,
            pathOrigin,
            optionType,
            styleList
        )
    }

    fun stop() {
        fittingListener?.onBackClick()
    }

    fun showPreview(activity: Activity, pathOrigin: String) {
        fittingListener?.onOpenAllFeature(
            WeakReference(activity),
            pathOrigin
        )
    }

    fun onGenerated(
        activity: Activity,
        pathOrigin: String,
        pathAfterGenerated: String
    ) {
        // Unlike the other forwarding methods, this one passes the activity itself rather than a
        // WeakReference.
        fittingListener?.onCloseResult(activity, pathOrigin, pathAfterGenerated)
    }

    fun trackOption(option: String, style: String) {
        fittingListener?.onGenerateClick("fitting", option, style)
    }

    fun logResult(
        option: String,
        status: String,
        failReason: String,
        from: String?,
        time: Long
    ) {
        fittingListener?.onGenerateResult(status, option, failReason, from, time)
    }

    fun setAdApiKey(){
        // Copies whatever key the settings hold at call time into AigenerateSdk; a key written
        // afterwards is not picked up unless this runs again.
        AigenerateSdk.apiKey = container.settings.getApiKey()
    }



    internal fun openFittingEditor(
        context: Context,
        argEdit: EditFittingArg,
        arg: FittingAuthConfig
    ) {
        // The host's API key is written to the shared settings before the editor activity starts.
        container.settings.setServiceApiKey(arg.apiKey)
        VslEditFittingsActivity.start(context, argEdit)
    }

    fun applyRemoteConfig(remoteConfig: FirebaseRemoteConfig) {
        container.featureModule.applyRemoteConfig(remoteConfig)
    }
}
