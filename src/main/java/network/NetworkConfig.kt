package network

/**
 * Where and as whom the makeup-template module talks to the backend.
 */
interface NetworkConfig {
    val endpointUrl: String
    val appId: String
    val secretKey: String
    val environment: String
    val cacheTtlMillis: Long
    val currentTime: Long
    val ready: Boolean

    fun getApiKey(): String
}
