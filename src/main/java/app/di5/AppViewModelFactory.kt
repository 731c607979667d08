/*
 * Builds view models for a saved-state provider, which passes create a key, the requested class
 * and a SavedStateHandle. ExpandEditViewModel is wired from DIContainer.services, and any other
 * class throws.
 */
package app.di5

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.expand3.ExpandEditViewModel

/**
 * ViewModel factory for creating ViewModels with proper dependencies
 */
class AppViewModelFactory : AbstractSavedStateViewModelFactory() {

    /**
     * The cast is unchecked because the branch builds a concrete type that must be returned as T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        return when {
            // This is true when the requested class is ExpandEditViewModel or one of its
            // supertypes.
            modelClass.isAssignableFrom(ExpandEditViewModel::class.java) -> {
                // The first access builds the service container from DIContainer.appContext, which
                // throws unless DIContainer.init has already run.
                val services = DIContainer.services
                ExpandEditViewModel(
                    aiServiceRepository = services.getExpandUseCase(),
                    pref = services.getFileSource(),
                    rewardAdUtil = services.getSegmentation(),
                    saveStateHandler = handle
                ) as T
            }

            // Add other ViewModels here
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}
