/*
 * Builds ViewModels for a ViewModelProvider. The only supported type, EnhanceViewModel, is
 * assembled from services held by DiContainer's service module, together with the SavedStateHandle
 * that the base factory supplies. Any other requested class raises IllegalArgumentException.
 */
package app.di4

import app.beauty.enhance.EnhanceViewModel

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

internal class AppViewModelFactory : AbstractSavedStateViewModelFactory() {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        val viewModel = when {
            // The check matches EnhanceViewModel or any supertype of it, and an EnhanceViewModel
            // satisfies each of those.
            modelClass.isAssignableFrom(EnhanceViewModel::class.java) -> {
                // Reading serviceModule here builds it on first use. That needs DiContainer.init5
                // to have run first, or appContext throws.
                with(DiContainer) {
                    EnhanceViewModel(
                        aiServiceRepository = serviceModule.enhanceAction,
                        savedStateHandle = handle,
                        pref = serviceModule.localStore,
                        rewardAdUtils = serviceModule.usageTracker
                    )

                }
            }

            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
        return viewModel as T
    }
}
