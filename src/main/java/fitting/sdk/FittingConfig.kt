package fitting.sdk

import appconfig.AppConfig
import app.ads5.DependencyGraph

class FittingConfig {
    val provider: () -> Int = { 1 }

    fun getEditor(): EditorDelegate? {
        return null
    }

    /**
     * Looks up AppConfig in the root scope on every call. The cast fails if the lookup returns any
     * other type.
     */
    fun getAi(): String {
        return (DependencyGraph.instance.get().scopeRegistry.rootScope
            .get(AppConfig::class, null, null) as AppConfig).apiKey
    }

    fun getRemoteConfig(): RemoteConfigDelegate? {
        return null
    }

    fun getEventTracker(): EventTrackerDelegate? {
        return null
    }

    fun getImageRepository(): ImageRepositoryDelegate? {
        return null
    }
}
