/*
 * Builds the app's view models for a saved-state provider, taking each one's dependencies from
 * DiContainer.
 */
package app.di2

import app.imagegen.GenerateViewModel
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class AppViewModelFactory : AbstractSavedStateViewModelFactory(){

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {

        return when {
            // GenerateViewModel is the only class handled: the provider supplies the handle, and
            // every other input comes from DiContainer. DiContainer.init must therefore run first,
            // or its config getters throw IllegalStateException.
            modelClass.isAssignableFrom(GenerateViewModel::class.java) -> {
                val services = DiContainer.services
                GenerateViewModel(
                    aiServiceRepository = services.remoteConfig,
                    savedStateHandle = handle,
                    pref = services.localStore,
                    uiConfig = DiContainer.uiConfig,
                    actionConfig = DiContainer.actionConfig,
                    rewardAdUtils = services.analytics
                ) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}
