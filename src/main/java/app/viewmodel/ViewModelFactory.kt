/*
 * Builds view models by asking a DI scope for kClass under the given qualifier, passing one
 * parameters object built from the factory lambda and the creation extras. The result is cast
 * unchecked, so the scope must return an instance of modelClass.
 */
package app.viewmodel

import parameters.ViewModelParams
import reflection.ClassRef
import scopes.DiScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.id.DiQualifier
import Uk.a_2

class ViewModelFactory(
    private val kClass: ClassRef,
    private val scope: DiScope,
    private val qualifier: DiQualifier?,
    private val factory: (() -> a_2)?
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // built once, the same instance is handed out by the lambda
        val viewModelParams = ViewModelParams(factory, extras)
        @Suppress("UNCHECKED_CAST")
        return scope.get(kClass, qualifier) {
            viewModelParams
        } as T
    }
}
