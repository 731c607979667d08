package app.config

/**
 * App-wide facts the screens read from Koin.
 */
interface AppRepository {
    /** Null keeps the system locale. */
    fun getLanguageCode(): String?

    fun getSupportEmail(): String

    fun getAppName(): String
}
