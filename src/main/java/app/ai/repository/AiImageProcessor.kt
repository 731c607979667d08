package app.ai.repository

import android.util.Size
import app.integrity2.AigenerateSdk
import app.network4.ApiResult
import app.preferences.RemoveObjectPrefs
import com.elrino.aigenerate.network.repository.removeobject.RemoveObjectRepository
import com.elrino.aigenerate.network.repository.segmentation.SegmentationRepository
import java.io.File

/**
 * Repository for image editing using AI Generate SDK.
 * Handles segmentation and object removal operations.
 *
 * @param remoteConfig Remote configuration source
 * @param sharedPref Preferences storage
 */
class AiImageProcessor(
    private val sharedPref: RemoveObjectPrefs,
    private val remoteConfig: RemoteConfigSource,
    private val segmentationRepository: SegmentationRepository,
    private val removeObjectRepository: RemoveObjectRepository
) : ImageEditRepository {
    /**
     * Detects objects in the provided image.
     *
     * @param imageFile Image file to segment
     * @return API result containing segmentation data
     */
    override suspend fun getSegmentObject(imageFile: File) = invokeWithApiKey {
        segmentationRepository.getSegmentObject(imageFile)
    }

    /**
     * Removes an object from a source image based on a mask.
     *
     * @param maskFile File containing segmentation mask
     * @param sourceImage Source image to edit
     * @param targetSize Target dimensions for processing
     * @return API result of the removal
     */
    override suspend fun removeObject(
        maskFile: File,
        sourceImage: File,
        targetSize: Size?
    ) = invokeWithApiKey {
        removeObjectRepository.removeObject(maskFile, sourceImage, targetSize)
    }

    /**
     * Ensures API key is available before executing the given action.
     *
     * @param action Operation requiring authentication
     * @return Result of the action
     */
    private suspend fun invokeWithApiKey(
        action: suspend () -> ApiResult
    ): ApiResult {
        // The stored key is tried first; a network fetch happens only when none is stored.
        return when {
            // Check if API key exists in preferences
            sharedPref.serviceApiKey.isNotEmpty() -> with(AigenerateSdk) {
                // The key is set on the shared SDK instance before every call, so a key refreshed
                // by a later fetch takes effect.
                apiKey = sharedPref.serviceApiKey
                action()
            }

            // Try to fetch API key from remote config
            remoteConfig.fetchConfig() -> with(AigenerateSdk) {
                // Reads the key that applyDefaults wrote during the successful fetch.
                apiKey = sharedPref.serviceApiKey
                action()
            }

            // Return error if API key is unavailable
            else -> ApiResult.Error(Throwable("can't get api key"),-101)
        }
    }
}
