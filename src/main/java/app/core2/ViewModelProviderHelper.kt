package app.core2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Helper for creating ViewModels with dependency injection
 */
class ViewModelProviderHelper {
    /**
     * One factory per helper; AppContainer keeps a single helper.
     */
    private val viewModelFactory = AppViewModelFactory()
    
    fun createViewModel(owner: ViewModelStoreOwner, viewModelClass: Class<out ViewModel>): ViewModel {
        // Returns the ViewModel already in the owner's store if there is one; the factory is
        // called only on first request.
        return ViewModelProvider(owner, viewModelFactory)[viewModelClass]
    }
}
