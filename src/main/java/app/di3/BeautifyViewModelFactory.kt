/*
 * Builds the only view model this factory knows, filling its constructor from DiContainer and
 * passing the saved-state handle through.
 */
package app.di3

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.elrino.beautify_template.internal.ui.activity.BeautifyTemplateViewModel

class BeautifyViewModelFactory : AbstractSavedStateViewModelFactory() {
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // This matches a request for BeautifyTemplateViewModel or any of its supertypes, so the
        // unchecked cast to T holds.
        if (modelClass.isAssignableFrom(BeautifyTemplateViewModel::class.java)) {
            return BeautifyTemplateViewModel(
                DiContainer.serviceProvider.config,
                handle,
                DiContainer.serviceProvider.storage,
                DiContainer.actionConfig,
                DiContainer.repository,
                DiContainer.adsConfig,
                DiContainer.serviceProvider.apiClient
            ) as T
        }
        // Any other class fails here rather than returning null.
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
