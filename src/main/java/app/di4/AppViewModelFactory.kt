package app.di4

import app.beauty.enhance.EditViewModel

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

internal class AppViewModelFactory : AbstractSavedStateViewModelFactory() {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        val viewModel = when {
            // The check matches EditViewModel or any supertype of it, and an EditViewModel
            // satisfies each of those.
            modelClass.isAssignableFrom(EditViewModel::class.java) -> {
                // serviceModule needs appContext, so this branch throws if DiContainer.init5 has
                // not run.
                with(DiContainer) {
                    EditViewModel(
                        enhanceAction = serviceModule.enhanceAction,
                        savedStateHandle = handle,
                        localStore = serviceModule.localStore,
                        usageTracker = serviceModule.usageTracker
                    )

                }
            }

            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
        // The cast is unchecked; the branch above only yields an instance assignable to
        // modelClass.
        return viewModel as T
    }
}
