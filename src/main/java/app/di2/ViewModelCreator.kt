/*
 * Returns a view model kept in the owner's store, built by one shared AppViewModelFactory on first
 * request.
 */
package app.di2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelCreator {

    private val factory = AppViewModelFactory()

    fun <T : ViewModel> createViewModel(owner: ViewModelStoreOwner, viewModelClass: Class<T>): T {
        // ViewModelProvider returns the instance already in the owner's store for this class, and
        // calls the factory only when none exists.
        return ViewModelProvider(owner, factory).get(viewModelClass)
    }
}
