package app.di5

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Factory for creating ViewModels
 */
class ViewModelCreator {

    // Cached view model factory
    private val viewModelProvider = AppViewModelFactory()

    // Create ViewModel with given owner and class
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> getViewModel(owner: ViewModelStoreOwner, viewModelClass: Class<T>): T {
        // A new provider per call is cheap; the owner's ViewModelStore returns the same instance
        // for the same class.
        val provider = ViewModelProvider(owner, viewModelProvider)
        return provider[viewModelClass] as T
    }
}
