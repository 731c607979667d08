/*
 * Runs a face beauty request and turns the ApiResult into a Kotlin Result holding the output image
 * path. It uses the direct repository when a key is stored or remote config is ready, otherwise
 * the FaceBeautyDataSource.
 */
package app.imagesave

import app.integrity2.AigenerateSdk
import logging.Logger
import app.beauty.BeautyOptions
import app.network4.ApiResult
import app.repository.AnalyticsTracker
import app.storage.NetworkMonitor
import app.repository.RemoteConfig
import com.elrino.aigenerate.network.repository.facebeauty.FaceBeautyRepository
import com.elrino.beauty_full.common.beautify.core.data.repository.ServerException

class FaceBeautyGenerator(
    private val sharedPref: NetworkMonitor,
    private val remoteConfig: RemoteConfig,
    private val aiRepository: FaceBeautyRepository,
    private val aiRepositoryV2: FaceBeautyDataSource,
) : AnalyticsTracker {
    override suspend fun generateBeautyAi(request: BeautyOptions): Result<String> {
        val result = if (sharedPref.getServiceApiKey() != "" || remoteConfig.isConfigReady()) {
            // The SDK key is set before the repository call that follows.
            AigenerateSdk.apiKey = sharedPref.getServiceApiKey()
            aiRepository.getFaceBeautyAi(request)
        } else {
            aiRepositoryV2.getFaceBeautyAi(request)
        }
        return when (result) {
            is ApiResult.Success<*> -> {
                // Success counts only when its data is a File; any other payload becomes an
                // IllegalStateException failure.
                val path = (result.data as? java.io.File)?.path
                if (path != null) {
                    Result.success(path)
                } else {
                    Result.failure(IllegalStateException("No image path returned"))
                }
            }

            is ApiResult.Error -> {
                // Errors are logged, then wrapped in ServerException with the result's code and
                // the error message, or No message when it has none.
                Logger.error("generateBeautyAi: ${result.error} ${result.code}")
                Result.failure(
                    ServerException(
                        result.code,
                        (result.error as Throwable).message ?: "No message"
                    )
                )
            }
        }
    }
}
