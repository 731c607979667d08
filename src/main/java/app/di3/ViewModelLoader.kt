/*
 * Fetches a view model from the owner's store, creating it once through one shared
 * BeautifyViewModelFactory; repeat calls for the same class get the stored instance.
 */
package app.di3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelLoader {
    private val viewModelFactory: BeautifyViewModelFactory = BeautifyViewModelFactory()

    fun <T : ViewModel> getViewModel(
        owner: ViewModelStoreOwner,
        viewModelClass: Class<T>
    ): T {
        return ViewModelProvider(
            owner,
            viewModelFactory
        ).get(
            viewModelClass
        )
    }
}
