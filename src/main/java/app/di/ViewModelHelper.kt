/*
 * Returns view models from the owner's ViewModelProvider through one shared ViewModelFactory. A
 * class requested again from the same owner returns the instance already stored there.
 */
package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelHelper {

    private val viewModelFactory = ViewModelFactory()

    fun <T : ViewModel> createViewModel(owner: ViewModelStoreOwner, viewModelClass: Class<T>): T {
        return ViewModelProvider(owner, viewModelFactory)[viewModelClass]
    }
}
