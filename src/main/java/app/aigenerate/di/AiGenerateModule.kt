package app.aigenerate.di

import ads.display.InterstitialAdManager
import app.download.Downloader
import app.facebeauty.FaceBeautyRepositoryImpl
import app.imagesave.BeautyRemoteDataSource
import app.imagesave.FaceBeautyAiDataSource
import app.imagesave.FaceBeautyDataSource
import app.imagesave.FaceBeautyGenerator
import app.imagesave.ImageDownloader
import app.preferences.RemoteConfigSource
import app.prefs2.AppPreferences
import app.remoteconfig2.RemoteConfigRepository
import app.repository.AnalyticsTracker
import app.repository.ConfigRepository
import app.repository.RemoteConfig
import app.storage.NetworkMonitor
import com.elrino.aigenerate.network.repository.common.HandlerApiWithImageRepo
import com.elrino.aigenerate.network.repository.facebeauty.FaceBeautyRepository
import network.NetworkComponent
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * The beautify module's data side: its settings, the remote config that fills them, the style lists, the
 * face-beauty service (on the backend that `backend.url` names) and saving, with the reward-ad manager.
 */
object AiGenerateModule {
    val module = module {
        singleOf(::AppPreferences) { bind<NetworkMonitor>() }
        singleOf(::RemoteConfigRepository) binds arrayOf(RemoteConfigSource::class, RemoteConfig::class)
        single<ConfigRepository> { BeautyRemoteDataSource(get(), get(), get(), get()) }
        single<FaceBeautyRepository> {
            val api = NetworkComponent.create().beautyApi()
            FaceBeautyRepositoryImpl(api, HandlerApiWithImageRepo(api))
        }
        single<FaceBeautyDataSource> { FaceBeautyAiDataSource(get(), get(), get()) }
        single<AnalyticsTracker> { FaceBeautyGenerator(get(), get(), get(), get()) }
        single<Downloader> { ImageDownloader(get()) }
        singleOf(::InterstitialAdManager)
    }
}
