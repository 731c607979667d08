/*
 * Builds the fitting feature's dependencies for one Application on demand: each service is a lazy
 * property, so nothing is created until first read, and later reads return the same instance. The
 * style repository pulls in the Room-backed DAO, a shared Gson and a shared IO coroutine scope,
 * and the image saver reuses that same scope. The feature module getter hands out the lazily built
 * RemoteStyleConfig, which in turn forces the style repository and settings into existence.
 */
package app.fitting.di

import android.app.Application
import android.content.Context
import app.beauty.repo.FittingImageSaver
import app.beauty.repo.StyleCollectionRepository
import app.fitting.FittingComponent
import com.elrino.aigenerate.network.repository.fitting.FittingRepository
import com.elrino.aigenerate.ServiceFactory
import com.elrino.beauty_full.common.fitting.data.local.database.FittingStyleDatabase
import com.google.gson.Gson
import dao.StyleDao
import app.config.FeatureModule
import app.fitting2.RemoteStyleConfig
import fitting.FittingAdController
import fitting.prefs.FittingPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import fittingdata.FittingPreferences
import repository.FileRepository
import repository.StyleRepository

class FittingComponentImpl(application: Application) : FittingComponent {
    override val fittingRepository: FittingRepository by lazy {
        // The factory result is cast to FittingRepository, so a mismatched instance fails with
        // ClassCastException on first access rather than at construction.
        ServiceFactory.createInstance(FittingRepository::class.java) as FittingRepository
    }
    override val styleRepository: StyleRepository by lazy { createStyleRepository(application) }
    override val fileRepository: FileRepository by lazy { createFileDownloader(application) }

    val gson: Gson by lazy { Gson() }
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the others launched by the
     * repository and image saver that share this scope.
     */
    val coroutineScope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }
    val styleDao: StyleDao by lazy { createStyleDao(application) }
    override val settings: FittingPreferences by lazy { FittingPrefs(application.applicationContext) }
    override val appContext: Context by lazy { application.applicationContext }
    private val sessionHelper by lazy { createSessionHelper() }

    private fun createStyleDao(application: Application): StyleDao {
        return FittingStyleDatabase.getDatabase(application.applicationContext).getFittingStyleDao()
    }

    private fun createSessionHelper(): RemoteStyleConfig {
        return RemoteStyleConfig(styleRepository, settings)
    }

    /**
     * Returns the same lazy instance on every read; the first read builds RemoteStyleConfig
     * together with the style repository and settings it needs.
     */
    override val featureModule: FeatureModule
        get() = sessionHelper

    override val rewardUtils: FittingAdController by lazy { FittingAdController(settings) }

    private fun createStyleRepository(application: Application): StyleCollectionRepository {
        return StyleCollectionRepository(
            styleDao = styleDao,
            gson = gson,
            scope = coroutineScope,
            context = application.applicationContext,
        )
    }

    private fun createFileDownloader(application: Application): FittingImageSaver {
        return FittingImageSaver(application.applicationContext, coroutineScope)
    }
}
