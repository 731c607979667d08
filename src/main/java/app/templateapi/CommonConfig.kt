package app.templateapi

/**
 * App facts the makeup-template screen reads: versions, client and the language to show.
 */
interface CommonConfig {
    val sdkVersion: String
    val clientId: String
    val clientSecret: String
    val baseUrl: String
    val environment: String

    /** A code such as "en" or "pt-BR". */
    fun getLanguageCode(): String

    fun appName(): String

    fun appVersion(): String
}
