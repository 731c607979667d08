package app.common

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.flow.SampleImageViewModel
import media.MediaStoreImageSource
import photopicker.config.PhotoPickerConfig

/**
 * Builds the picker's view model over MediaStore, reading the image types the config allows.
 */
object ViewModelFactoryBuilder {
    fun create(context: Context, config: PhotoPickerConfig): ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                SampleImageViewModel(MediaStoreImageSource(context, config.systemConfig.mimeTypes), config) as T
        }
}
