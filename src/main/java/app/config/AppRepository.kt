package app.config

/**
 * App-wide facts the screens read from Koin.
 */
interface AppRepository {
    /** Null keeps the system locale. */
    fun getLanguageCode(): String?

    fun getSupportEmail(): String

    fun getAppName(): String

    /** The hashtag shared images carry. */
    fun getShareHashtag(): String

    /** The FileProvider authority shared files go through. */
    fun getFileProviderAuthority(): String

    /** The key the app calls the AI service with. */
    fun getApiKey(): String
}
