/*
 * Builds feature repositories from the shared network component and hands them to callers. Each
 * provide function asks repositoryFactory for the matching service API and passes it to an
 * implementation constructor. Where an ApiHandler is also passed, it is built around an API from
 * the same factory call pattern. AiStyle, FenbeTix, TextToImage and TimeStamp get no handler, and
 * TextToImage also receives the SDK application. Kotlin initialises repositoryFactory once, on
 * first access to ServiceProvider, and every provider reads that single instance.
 */
package com.elrino.aigenerate.utils

import network.NetworkComponent
import app.integrity2.AigenerateSdk
import app.torritix.TorriTixRepositoryImpl
import app.wellevex.expand.ExpandRepositoryImpl
import app.facebeauty.FaceBeautyRepositoryImpl
import app.fitting5.FittingRepositoryImpl
import app.enhance3.EnhanceRepositoryImpl
import app.removeobject.RemoveObjectRepositoryImpl
import app.segmentation.SegmentationRepositoryImpl
import app.texttoimage.TextToImageRepositoryImpl
import app.timestamp.TimeStampRepositoryImpl
import clothes.ai.ClothesRepositoryImpl
import fenbetix.FenbeTixRepositoryImpl
import alledor.AlleDorRepositoryImpl
import aistyle.AiStyleRepositoryImpl
import handler.ApiHandler
import com.elrino.aigenerate.network.repository.alledor.AlleDorRepository
import com.elrino.aigenerate.network.repository.aistyle.AiStyleRepository
import com.elrino.aigenerate.network.repository.torritix.TorriTixRepository
import com.elrino.aigenerate.network.repository.clothes.ClothesRepository
import com.elrino.aigenerate.network.repository.enhance.EnhanceRepository
import com.elrino.aigenerate.network.repository.expand.ExpandRepository
import com.elrino.aigenerate.network.repository.facebeauty.FaceBeautyRepository
import com.elrino.aigenerate.network.repository.fitting.FittingRepository
import com.elrino.aigenerate.network.repository.fenbetix.FenbeTixRepository
import com.elrino.aigenerate.network.repository.removeobject.RemoveObjectRepository
import com.elrino.aigenerate.network.repository.segmentation.SegmentationRepository
import com.elrino.aigenerate.network.repository.texttoimage.TextToImageGeneratorRepository
import com.elrino.aigenerate.network.repository.timestamp.TimeStampRepository

/**
 * ServiceProvider is responsible for providing various repository implementations
 * used in the AI generation system.
 *
 * Each call builds a new repository from the service APIs of a shared [NetworkComponent];
 * most repositories also get an [ApiHandler] wrapping the same API.
 */
object ServiceProvider {

    @JvmField
    val repositoryFactory = NetworkComponent.create()

    /**
     * Calls alleDorApi() once for the service and again for the handler. Most providers below call
     * their API once and pass that same object to both.
     */
    fun provideAlleDorRepository(): AlleDorRepository {
        return AlleDorRepositoryImpl(
            service = repositoryFactory.alleDorApi(),
            errorHandler = ApiHandler(repositoryFactory.alleDorApi()),
        )
    }

    /**
     * Unlike the handler-based providers, no ApiHandler is passed here.
     */
    fun provideAiStyleRepository(): AiStyleRepository {
        return AiStyleRepositoryImpl(service = repositoryFactory.aiStyleApi())
    }

    /**
     * Uses beautyApi, the same API family as provideFaceBeautyRepository, and calls it twice, as
     * the AlleDor provider does.
     */
    fun provideTorriTixRepository(): TorriTixRepository {
        return TorriTixRepositoryImpl(
            service = repositoryFactory.beautyApi(),
            errorHandler = ApiHandler(repositoryFactory.beautyApi()),
        )
    }

    fun provideClothesRepository(): ClothesRepository {
        // Keeping the API in a local guarantees that the service and the ApiHandler wrap one and
        // the same object.
        val service = repositoryFactory.clothesApi()
        return ClothesRepositoryImpl(
            service = service,
            errorHandler = ApiHandler(service),
        )
    }

    fun provideEnhanceRepository(): EnhanceRepository {
        val service = repositoryFactory.enhanceApi()
        return EnhanceRepositoryImpl(
            service = service,
            errorHandler = ApiHandler(service),
        )
    }

    fun provideExpandRepository(): ExpandRepository {
        val service = repositoryFactory.expandApi()
        return ExpandRepositoryImpl(
            service = service,
            errorHandler = ApiHandler(service),
        )
    }

    fun provideFaceBeautyRepository(): FaceBeautyRepository {
        val service = repositoryFactory.beautyApi()
        return FaceBeautyRepositoryImpl(
            service = service,
            errorHandler = ApiHandler(service),
        )
    }

    fun provideFittingRepository(): FittingRepository {
        val service = repositoryFactory.fittingApi()
        return FittingRepositoryImpl(
            service = service,
            errorHandler = ApiHandler(service),
        )
    }

    fun provideFenbeTixRepository(): FenbeTixRepository {
        return FenbeTixRepositoryImpl(service = repositoryFactory.fenbeTixApi())
    }

    fun provideRemoveObjectRepository(): RemoveObjectRepository {
        val service = repositoryFactory.removeObjectApi()
        return RemoveObjectRepositoryImpl(
            service = service,
            errorHandler = ApiHandler(service),
        )
    }

    fun provideSegmentationRepository(): SegmentationRepository {
        val service = repositoryFactory.segmentationApi()
        return SegmentationRepositoryImpl(
            service = service,
            errorHandler = ApiHandler(service),
        )
    }

    /**
     * AigenerateSdk.application is read at call time, so the repository gets whatever value it
     * holds when this runs.
     */
    fun provideTextToImageRepository(): TextToImageGeneratorRepository {
        return TextToImageRepositoryImpl(
            application = AigenerateSdk.application,
            service = repositoryFactory.textToImageApi(),
        )
    }

    /**
     * Timestamp access gets only the service, with no ApiHandler.
     */
    fun provideTimeStampRepository(): TimeStampRepository {
        return TimeStampRepositoryImpl(service = repositoryFactory.timestampApi())
    }
}
