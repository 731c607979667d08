/*
 * Supplies a ViewModelProvider.Factory that can build only ClothesEditViewModel, wiring it with a
 * fresh SavedStateHandle and four services from the ClothesSdk container.
 */
package app.clothes

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import com.elrino.beauty_full.common.clothes.ui.editclothes.ClothesEditViewModel

object ClothesEditViewModelModule {

    /**
     * Built once when the object is first used and shared by every caller. The factory has a
     * single initializer, so it throws if asked for any other ViewModel class.
     */
    private val viewModelFactory: ViewModelProvider.Factory = InitializerViewModelFactoryBuilder().apply {
        addInitializer(ClothesEditViewModel::class) {
            createClothesEditViewModel(this)
        }
    }.build()

    fun getViewModelFactory(): ViewModelProvider.Factory = viewModelFactory

    /**
     * createSavedStateHandle needs extras that carry the saved-state registry owner and the view
     * model store owner, as a ViewModelProvider supplies them.
     */
    private fun createClothesEditViewModel(initializer: CreationExtras): ClothesEditViewModel =
        ClothesEditViewModel(
            initializer.createSavedStateHandle(),
            initializer.appComponent().container.cacheStore,
            initializer.appComponent().container.clothesRepository,
            initializer.appComponent().container.analyticsTracker,
            initializer.appComponent().container.networkConfig
        )
}
