package app.clothes

import androidx.lifecycle.V_2
import androidx.lifecycle.f0_2
import com.elrino.beauty_full.common.clothes.ui.editclothes.ClothesEditViewModel
import app.res.a_2
import app.res.c_2

object ClothesEditViewModelModule {

    /**
     * Built once, when this object is first touched, and shared by all callers.
     */
    private val viewModelFactory: f0_2.c_2 = c_2().apply {
        a(ClothesEditViewModel::class) {
            createClothesEditViewModel(this)
        }
    }.b()

    fun getViewModelFactory(): f0_2.c_2 = viewModelFactory

    /**
     * Apart from the first argument, every dependency comes from the one ClothesSdk container.
     */
    private fun createClothesEditViewModel(initializer: a_2): ClothesEditViewModel =
        ClothesEditViewModel(
            V_2.b(initializer),
            initializer.appComponent().container.cacheStore,
            initializer.appComponent().container.clothesRepository,
            initializer.appComponent().container.analyticsTracker,
            initializer.appComponent().container.networkConfig
        )
}
