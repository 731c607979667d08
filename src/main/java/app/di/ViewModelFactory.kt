/*
 * Builds GenerateViewModel for a view model owner, wiring it to services from DiContainer and to
 * the SavedStateHandle for that owner. Requests for any class that does not match throw
 * IllegalArgumentException.
 */
package app.di

import alledor.generate.viewmodel.GenerateViewModel
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * A custom factory for creating ViewModels with dependencies.
 */
internal class ViewModelFactory : AbstractSavedStateViewModelFactory() {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return modelClass.run {
            when {
                // isAssignableFrom also matches a supertype of GenerateViewModel. A request for
                // ViewModel::class.java, for example, would also get a GenerateViewModel.
                isAssignableFrom(GenerateViewModel::class.java) -> {
                    // Reading these DiContainer members throws IllegalStateException if
                    // DiContainer.initialize has not run yet.
                    GenerateViewModel(
                        alleDorRepository = DiContainer.serviceProvider.alleDorRepo,
                        savedStateHandle = handle,
                        prefs = DiContainer.serviceProvider.storage,
                        actionConfig = DiContainer.actionConfig,
                        dataUiRepo = DiContainer.dataModule,
                        adsConfig = DiContainer.adsConfig,
                        rewardAdUtils = DiContainer.serviceProvider.store,
                    ) as T
                }

                else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
            }
        }
    }
}
