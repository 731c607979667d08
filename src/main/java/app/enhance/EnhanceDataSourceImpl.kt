/*
 * Runs each enhance-image request through the repository only after the SDK's API key has been set
 * from stored preferences. When no key is stored yet, it first runs a remote config fetch, which
 * fills the preference on success.
 */
package app.enhance

import app.network4.ApiResult
import app.enhance2.EnhancePreferences
import app.integrity2.AigenerateSdk
import com.elrino.aigenerate.network.repository.enhance.EnhanceRepository

class EnhanceDataSourceImpl(
    private val repository: EnhanceRepository,
    private val remoteConfig: RemoteConfigRepository,
    private val sharedPref: EnhancePreferences
) :
    EnhanceDataSource {

    // Runs the block once an API key is available, fetching it from remote config when it is not stored yet.
    private suspend fun <T> withApiKey(
        block: suspend () -> T
    ): T {
        // The stored key is copied into AigenerateSdk on every call, so the SDK always uses the
        // latest saved value.
        return if (sharedPref.serviceApiKey.isNotEmpty()) {
            AigenerateSdk.apiKey = sharedPref.serviceApiKey
            block()
        } else {
            val success = remoteConfig.fetchAndActivate()
            if (!success) {
                // If the fetch fails, an error result with code -101 is returned and the block is
                // never run.
                return ApiResult.Error(Throwable("can't get api key"), -101) as T
            }
            // A successful fetch has just saved the key into preferences through saveConfig, so it
            // is read back here. It can still be empty if the remote config holds no value for it.
            AigenerateSdk.apiKey = sharedPref.serviceApiKey
            block()
        }
    }

    override suspend fun genEnhanceImageAi(
        input: String
    ): ApiResult {
        return withApiKey {
            repository.genEnhanceImageAi(input)
        }
    }
}
