package app.expand2

import app.ai.ExpandAiParams
import app.network4.ApiResult

/**
 * Expands (outpaints) an image; a success holds the expanded image file.
 */
interface ExpandAiGenerator {
    suspend fun genExpandAi(params: ExpandAiParams): ApiResult
}

/**
 * The expand module's remote settings: the API key and reward flags, fetched on demand and saved into SharedPrefs.
 */
interface ExpandConfig {
    fun saveRemoteConfig(remoteConfig: com.google.firebase.remoteconfig.FirebaseRemoteConfig)

    /** True once values were fetched and saved. */
    suspend fun fetchApiKey(): Boolean
}
