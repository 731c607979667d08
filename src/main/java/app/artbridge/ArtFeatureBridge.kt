package app.artbridge

import alledor.generate.viewmodel.EditAlleDorArg
import alledor.generate.viewmodel.GenerateViewModel
import android.app.Activity
import androidx.lifecycle.ViewModelStoreOwner
import app.di.DiContainer
import artbridge.ArtFeature
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import style.StyleItem

/**
 * Opens AI art for the host. The art screen is not in this program: opening goes as far as its view model, which
 * takes the photo and, when a style was picked, starts the generation in that style.
 */
class ArtFeatureBridge : ArtFeature {

    override fun open(activity: Activity, image: String, fromDefaultEnhance: Boolean, idCategory: String, idStyle: String) {
        val viewModel = DiContainer.viewModelHelper.createViewModel(activity as ViewModelStoreOwner, GenerateViewModel::class.java)
        viewModel.restoreFromHistory(EditAlleDorArg(image, fromDefaultEnhance, idCategory, idStyle))
        if (idStyle.isNotEmpty()) {
            val style = StyleItem(idStyle)
            viewModel.setSelectedStyleItem(style)
            viewModel.startStyleGeneration(activity, style, false)
        }
    }

    override fun applyRemoteConfig(remoteConfig: FirebaseRemoteConfig) {
        DiContainer.serviceProvider.network.applyRemoteConfig(remoteConfig)
    }
}
