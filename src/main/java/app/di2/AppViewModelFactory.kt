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
            // This matches GenerateViewModel or any supertype of it, so the unchecked cast to T
            // succeeds.
            modelClass.isAssignableFrom(GenerateViewModel::class.java) -> {
                val services = DiContainer.services
                GenerateViewModel(
                    settings = services.remoteConfig,
                    savedStateHandle = handle,
                    localStore = services.localStore,
                    config = DiContainer.uiConfig,
                    actionConfig = DiContainer.actionConfig,
                    analytics = services.analytics
                ) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}
