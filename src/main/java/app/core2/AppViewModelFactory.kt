package app.core2

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.language.adapter.EraseViewModel

/**
 * ViewModel factory using the dependency injection container
 */
class AppViewModelFactory : AbstractSavedStateViewModelFactory() {
    
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        return when {
            // isAssignableFrom also matches a supertype of EraseViewModel; any other class throws.
            modelClass.isAssignableFrom(EraseViewModel::class.java) -> {
                // The first use triggers the lazy AI services, which needs AppContainer.init() to
                // have run.
                EraseViewModel(
                    AppContainer.aiContainer.aiRepository,
                    handle,
                    AppContainer.aiContainer.preferences,
                    AppContainer.aiContainer.mediaRepository
                ) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}
