/*
 * Builds the AI image-editing services on first use and shares them. One preferences object is
 * created from the app context and handed to the remote-config fetcher, the image processor and
 * the ad display manager, so all of them see the same stored settings. Each property is lazy, so
 * nothing is constructed until it is read.
 */
package app.core2

import android.content.Context
import app.ai.repository.AiImageProcessor
import app.ai.repository.ImageEditRepository
import app.ai.repository.LocalCache
import app.ai.repository.RemoteConfigFetcher
import app.ai.repository.RemoteConfigSource
import app.imageutil2.AdDisplayManager
import app.preferences.RemoveObjectPrefs
import com.elrino.aigenerate.ServiceFactory
import com.elrino.aigenerate.network.repository.removeobject.RemoveObjectRepository
import com.elrino.aigenerate.network.repository.segmentation.SegmentationRepository

/**
 * Container for AI-related services
 */
class AiServiceContainer(private val appContext: Context) {
    
    val preferences: RemoveObjectPrefs by lazy {
        RemoveObjectPrefs(appContext)
    }
    
    val settingsRepository: RemoteConfigSource by lazy {
        RemoteConfigFetcher(preferences)
    }
    
    private val localCache: LocalCache by lazy {
        LocalCache()
    }
    
    val aiRepository: ImageEditRepository by lazy {
        AiImageProcessor(
            preferences,
            settingsRepository,
            ServiceFactory.getServiceInstances().computeIfAbsent(SegmentationRepository::class.java) {
                ServiceFactory.createInstance(SegmentationRepository::class.java)
            } as SegmentationRepository,
            ServiceFactory.getServiceInstances().computeIfAbsent(RemoveObjectRepository::class.java) {
                ServiceFactory.createInstance(RemoveObjectRepository::class.java)
            } as RemoveObjectRepository
        )
    }
    
    val mediaRepository: AdDisplayManager by lazy {
        AdDisplayManager(preferences)
    }
    
}
