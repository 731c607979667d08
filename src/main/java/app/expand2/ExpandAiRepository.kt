/*
 * Runs an expand-AI request through ExpandRepository only once a service API key has been placed
 * in AigenerateSdk.apiKey. The key is read from SharedPrefs. When that is empty,
 * ExpandConfig.fetchApiKey is asked to load it, and the prefs are read again afterwards.
 */
package app.expand2

import app.ai.ExpandAiParams
import app.integrity2.AigenerateSdk
import app.network4.ApiResult
import app.prefs5.SharedPrefs
import com.elrino.aigenerate.network.repository.expand.ExpandRepository

internal class ExpandAiRepository(
    private val expandRepository: ExpandRepository,
    private val remoteConfig: ExpandConfig,
    private val sharedPref: SharedPrefs,
) : ExpandAiGenerator {
    override suspend fun genExpandAi(params: ExpandAiParams): ApiResult {
        return runWithApiKey { expandRepository.genExpandAi(params) }
    }

    // Uses the cached API key, or fetches it from remote config first
    private suspend fun runWithApiKey(block: suspend () -> ApiResult): ApiResult {
        return when {
            sharedPref.serviceApiKey.isNotEmpty() -> {
                AigenerateSdk.apiKey = sharedPref.serviceApiKey
                block()
            }

            // fetchApiKey returns only a success flag, so the key itself is read back from prefs,
            // where RemoteConfigRepository.saveRemoteConfig writes it.
            remoteConfig.fetchApiKey() -> {
                AigenerateSdk.apiKey = sharedPref.serviceApiKey
                block()
            }

            else -> {
                // With no key from either source, the block never runs and the caller gets error
                // code -101.
                ApiResult.Error(Throwable(message = "can't get api key"), code = -101)
            }
        }
    }
}
