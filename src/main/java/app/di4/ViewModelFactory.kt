/*
 * Resolves ViewModels through one AppViewModelFactory. ViewModelProvider returns the owner's
 * stored instance for that class and calls the factory only when none exists.
 */
package app.di4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactory() {

    private val factory = AppViewModelFactory()

    /**
     * Create a ViewModel instance of the specified type
     */
    fun <T : ViewModel> createViewModel(owner: ViewModelStoreOwner, viewModelClass: Class<T>): T {
        val viewModel =
            ViewModelProvider(owner, factory)[viewModelClass]
        return viewModel
    }
}
