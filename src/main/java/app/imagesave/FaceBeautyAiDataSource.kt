/*
 * Forwards a face beauty request to FaceBeautyRepository after copying the stored service API key
 * into the SDK, or returns an error result without calling it when no key is stored and the remote
 * config is not ready.
 */
package app.imagesave

import app.integrity2.AigenerateSdk
import app.beauty.BeautyOptions
import app.network4.ApiResult
import app.storage.NetworkMonitor
import app.repository.RemoteConfig
import com.elrino.aigenerate.network.repository.facebeauty.FaceBeautyRepository
import java.io.File

class FaceBeautyAiDataSource(
    private val sharedPref: NetworkMonitor,
    private val remoteConfig: RemoteConfig,
    private val faceBeautyRepository: FaceBeautyRepository
) : FaceBeautyDataSource {
    override suspend fun getFaceBeautyAi(request: BeautyOptions): ApiResult {
        return if (sharedPref.getServiceApiKey() != "" || remoteConfig.isConfigReady()) {
            AigenerateSdk.apiKey = sharedPref.getServiceApiKey()
            faceBeautyRepository.getFaceBeautyAi(request)
        } else {
            ApiResult.Error(Throwable("No api key"), 999)
        }
    }
}
