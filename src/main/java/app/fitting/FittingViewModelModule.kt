package app.fitting

import androidx.lifecycle.V_2
import androidx.lifecycle.f0_2
import app.collection.CollectionViewModel
import app.tutorial.FittingViewModel as TutorialFittingViewModel
import zenveren.FittingViewModel as BeautyFittingViewModel
import fitting.sdk.FittingSdk
import app.res.a_2
import app.res.c_2

/**
 * Each factory is built once, on first access, and registers exactly one view model class.
 */
object FittingViewModelModule {

    private val settingsFactory: f0_2.c_2 = c_2().apply {
        a(CollectionViewModel::class) {
            createSettingsViewModel(this)
        }
    }.b()

    private val resultFactory: f0_2.c_2 = c_2().apply {
        a(TutorialFittingViewModel::class) {
            createResultViewModel(this)
        }
    }.b()

    private val saveFactory: f0_2.c_2 = c_2().apply {
        // Fully qualified because three classes share the name FittingViewModel. The other two are
        // imported under aliases.
        a(app.fitting3.FittingViewModel::class) {
            createSaveViewModel(this)
        }
    }.b()

    private val fittingFactory: f0_2.c_2 = c_2().apply {
        a(BeautyFittingViewModel::class) {
            createFittingViewModel(this)
        }
    }.b()

    /**
     * Getter names differ from the classes they serve. The settings factory serves
     * CollectionViewModel. The result factory serves the tutorial FittingViewModel. The save
     * factory serves app.fitting3.FittingViewModel. The fitting factory serves the zenveren
     * one.
     */
    fun getSettingsViewModelFactory(): f0_2.c_2 = settingsFactory
    fun getResultViewModelFactory(): f0_2.c_2 = resultFactory
    fun getSaveViewModelFactory(): f0_2.c_2 = saveFactory
    fun getFittingViewModelFactory(): f0_2.c_2 = fittingFactory

    private fun createSettingsViewModel(initializer: a_2): CollectionViewModel =
        CollectionViewModel(
            styleRepository = FittingSdk.container.styleRepository,
            settingsStore = FittingSdk.container.prefStore,
        )

    private fun createResultViewModel(initializer: a_2): TutorialFittingViewModel =
        TutorialFittingViewModel(settingsStore = FittingSdk.container.prefStore)

    private fun createSaveViewModel(initializer: a_2): app.fitting3.FittingViewModel =
        app.fitting3.FittingViewModel(
            appContext = FittingSdk.container.context,
            repository = FittingSdk.container.styleRepository,
            fittingRepository = FittingSdk.container.fittingRepository,
            fileRepository = FittingSdk.container.fileRepository,
        )

    /**
     * The first argument is derived from the initializer. The rest are shared from
     * FittingSdk.container.
     */
    private fun createFittingViewModel(initializer: a_2): BeautyFittingViewModel =
        BeautyFittingViewModel(
            savedStateHandle = V_2.b(initializer),
            repository = FittingSdk.container.styleRepository,
            fittingRepository = FittingSdk.container.fittingRepository,
            fileRepository = FittingSdk.container.fileRepository,
            settingsStore = FittingSdk.container.prefStore,
            rewardUtils = FittingSdk.container.rewardUtils,
        )
}
