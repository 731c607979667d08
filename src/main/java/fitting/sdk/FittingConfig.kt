package fitting.sdk

class FittingConfig {
    val provider: () -> Int = { 1 }

    fun getEditor(): EditorDelegate? {
        return null
    }

    /**
     * The service API key, read from the fitting settings on every call.
     */
    fun getAi(): String {
        return FittingSdk.container.settings.getApiKey()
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
