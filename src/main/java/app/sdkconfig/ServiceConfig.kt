package app.sdkconfig

/**
 * The AI service the feature modules call, as the host sets it up: its address and keys, this app's identity,
 * and the server's time.
 */
interface ServiceConfig : o7.ServiceConfig {
    fun getApiKey(): String
    val appVersion: String
    val serverTime: Long
    val applicationId: String
    val projectName: String
    val endpointUrl: String
    val appId: String
    val secretKey: String
    val environment: String
    val cacheTtlMillis: Long
}
