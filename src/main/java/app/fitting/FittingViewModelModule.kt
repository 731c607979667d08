/*
 * Holds four ViewModel factories, each built once with a single initializer, so each can create
 * only its own ViewModel class. All dependencies are read from FittingSdk.container at creation
 * time, not from the CreationExtras. Only the zenveren FittingViewModel uses the extras, to derive
 * a SavedStateHandle. The other three builders ignore the extras.
 */
package app.fitting

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.collection.CollectionViewModel
import app.tutorial.FittingViewModel as TutorialFittingViewModel
import zenveren.FittingViewModel as BeautyFittingViewModel
import fitting.sdk.FittingSdk

object FittingViewModelModule {

    /**
     * Asking this factory for any class other than CollectionViewModel makes it throw, because it
     * has only one initializer.
     */
    private val settingsFactory: ViewModelProvider.Factory = viewModelFactory {
        initializer {
            createSettingsViewModel(this)
        }
    }

    private val resultFactory: ViewModelProvider.Factory = viewModelFactory {
        initializer {
            createResultViewModel(this)
        }
    }

    private val saveFactory: ViewModelProvider.Factory = viewModelFactory {
        initializer {
            createSaveViewModel(this)
        }
    }

    private val fittingFactory: ViewModelProvider.Factory = viewModelFactory {
        initializer {
            createFittingViewModel(this)
        }
    }

    /**
     * Getter names differ from the classes they serve. The settings factory serves
     * CollectionViewModel. The result factory serves the tutorial FittingViewModel. The save
     * factory serves app.fitting3.FittingViewModel. The fitting factory serves the zenveren
     * one.
     */
    fun getSettingsViewModelFactory(): ViewModelProvider.Factory = settingsFactory
    fun getResultViewModelFactory(): ViewModelProvider.Factory = resultFactory
    fun getSaveViewModelFactory(): ViewModelProvider.Factory = saveFactory
    fun getFittingViewModelFactory(): ViewModelProvider.Factory = fittingFactory

    /**
     * Reads the same container fields as the other builders, so these view models share
     * styleRepository and settings.
     */
    private fun createSettingsViewModel(initializer: CreationExtras): CollectionViewModel =
        CollectionViewModel(
            styleRepository = FittingSdk.container.styleRepository,
            fittingPref = FittingSdk.container.settings,
        )

    private fun createResultViewModel(initializer: CreationExtras): TutorialFittingViewModel =
        TutorialFittingViewModel(fittingPref = FittingSdk.container.settings)

    /**
     * Written fully qualified because the other two FittingViewModel classes are imported under
     * aliases.
     */
    private fun createSaveViewModel(initializer: CreationExtras): app.fitting3.FittingViewModel =
        app.fitting3.FittingViewModel(
            context = FittingSdk.container.appContext,
            styleRepository = FittingSdk.container.styleRepository,
            fittingRepository = FittingSdk.container.fittingRepository,
            fileRepository = FittingSdk.container.fileRepository,
        )

    /**
     * createSavedStateHandle needs extras that include the saved-state and store owners, so this
     * builder fails if it is called with bare extras.
     */
    private fun createFittingViewModel(initializer: CreationExtras): BeautyFittingViewModel =
        BeautyFittingViewModel(
            savedStateHandle = initializer.createSavedStateHandle(),
            styleRepository = FittingSdk.container.styleRepository,
            fittingRepository = FittingSdk.container.fittingRepository,
            fileRepository = FittingSdk.container.fileRepository,
            prefStore = FittingSdk.container.settings,
            rewardUtils = FittingSdk.container.rewardUtils,
        )
}
