package app.expand2

import app.ai.ExpandAiParams
import app.integrity2.AigenerateSdk
import app.network4.ApiResult
import app.prefs.SharedPrefs
import com.elrino.aigenerate.network.repository.expand.ExpandRepository

internal class ExpandAiRepository(
    private val expandRepository: ExpandRepository,
    private val remoteConfig: ExpandConfig,
    private val sharedPref: SharedPrefs,
) : ExpandAiGenerator {
    override suspend fun genExpandAi(params: ExpandAiParams): ApiResult<ResultModel> {
        return runWithApiKey { expandRepository.genExpandAi(params) }
    }

    // Uses the cached API key, or fetches it from remote config first
    private suspend fun <T> runWithApiKey(block: suspend () -> ApiResult<T>): ApiResult<T> {
        return when {
            sharedPref.apiKey.isNotEmpty() -> {
                AigenerateSdk.setApiKey(sharedPref.apiKey)
                block()
            }

            // A successful fetch has already written the key into sharedPref, so it is read back
            // from there.
            remoteConfig.fetchApiKey() -> {
                AigenerateSdk.setApiKey(sharedPref.apiKey)
                block()
            }

            else -> {
                // block never runs here; code -101 marks a missing key.
                ApiResult.Error(throwable = Throwable(message = "can't get api key"), code = -101)
            }
        }
    }
}
