package app.artbridge

import alledor.generate.viewmodel.EditAlleDorArg
import alledor.generate.viewmodel.GenerateViewModel
import alledor.generate.viewmodel.LoadState
import android.app.Activity
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import app.dialog3.LoadingDialog
import com.elrino.artimindchatbox.R
import app.di.DiContainer
import artbridge.ArtFeature
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import style.StyleItem

/**
 * Opens AI art for the host. The art screen is not in this program: opening goes as far as its view model, which
 * takes the photo and, when a style was picked, starts the generation in that style; a loading dialog shows while it
 * runs. The finished image goes on as the screen would hand it (generateWithStyle, to the host's onApply); a failed
 * one is counted and told.
 */
class ArtFeatureBridge : ArtFeature {

    override fun open(activity: Activity, image: String, fromDefaultEnhance: Boolean, idCategory: String, idStyle: String) {
        val viewModel = DiContainer.viewModelHelper.createViewModel(activity as ViewModelStoreOwner, GenerateViewModel::class.java)
        viewModel.restoreFromHistory(EditAlleDorArg(image, fromDefaultEnhance, idCategory, idStyle))
        if (idStyle.isNotEmpty()) {
            val style = StyleItem(idStyle)
            viewModel.setSelectedStyleItem(style)
            viewModel.startStyleGeneration(activity, style, false)
            handOn(activity, viewModel, idStyle, fromDefaultEnhance)
        }
    }

    private fun handOn(activity: Activity, viewModel: GenerateViewModel, idStyle: String, isSingleFeature: Boolean) {
        val loading = LoadingDialog(activity, activity.getString(R.string.art_generating))
        (activity as LifecycleOwner).lifecycleScope.launch {
            if (viewModel.isLoading()) loading.show()
            val status = try {
                viewModel.uiStateFlow.first { it.status is LoadState.Success || it.status is LoadState.Error }.status
            } finally {
                loading.dismiss()
            }
            if (status is LoadState.Success) {
                viewModel.generateWithStyle(activity, idStyle, "", isSingleFeature)
            } else {
                viewModel.incrementShowCount()
                Toast.makeText(activity, R.string.art_generate_failed, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun applyRemoteConfig(remoteConfig: FirebaseRemoteConfig) {
        DiContainer.serviceProvider.network.applyRemoteConfig(remoteConfig)
    }
}
