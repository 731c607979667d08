/*
 * Holds the photo picker's optional demo sample image: it builds the sample item from config,
 * names its cache file and lists folder photos behind it. The sample list is built once, lazily,
 * and stays empty unless the demo visibility flag is set. A sample path comes from the saved file
 * once sampleSaved is true, and otherwise from awaiting sampleDeferred.
 */
package app.flow

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.camera.CacheDirectories
import java.io.File
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import media.MediaStoreImageSource
import pickerimage.ImageLoader
import photopicker.model.Photo
import photopicker.config.PhotoPickerConfig

class SampleImageViewModel(
    val photoPickerRepo: MediaStoreImageSource,
    val config: PhotoPickerConfig
) : ViewModel() {

    var sampleDeferred: Deferred<String?>? = null
    var sampleSaved = false

    val stateFlow = MutableStateFlow<List<Photo>>(emptyList())
    val sampleStateFlow = stateFlow.asStateFlow()

    /**
     * lazy runs buildSampleItems once, on the first value access, and reuses that list afterwards.
     */
    val sampleItems = lazy { buildSampleItems() }

    private fun buildSampleItems(): List<Photo> {
        val isSystemEnabled = config.systemConfig.isVisibilityDemo
        if (!isSystemEnabled) return emptyList()

        val result = when (val uiConfig = config.uiConfig.sampleImage) {
            is ImageLoader.ImageLoaderBuilder -> Photo(
                1L,
                "",
                uiConfig.resourceId,
                true
            )
        }
        return listOf(result)
    }

    fun createSampleFile(context: Context): File {
        val outputDir = CacheDirectories.getSampleImageDir(context)

        // For example, resource id 42 gives sample_image(resource_42).jpg inside the sample image
        // cache directory.
        val sampleName = when (val uiConfig = config.uiConfig.sampleImage) {
            is ImageLoader.ImageLoaderBuilder -> "sample_image(${getSampleResourceName()}).jpg"
        }

        return File(outputDir, sampleName)
    }

    suspend fun resolveSamplePath(context: Context): String? {
        // A saved sample's path is rebuilt from config without waiting; an unsaved one yields null
        // when no deferred is set.
        return if (sampleSaved) {
            createSampleFile(context).absolutePath
        } else {
            sampleDeferred?.await()
        }
    }

    fun getSampleResourceName(): String {
        return when (val uiConfig = config.uiConfig.sampleImage) {
            is ImageLoader.ImageLoaderBuilder -> "resource_${uiConfig.resourceId}"
        }
    }

    fun loadSampleImage() {
        // viewModelScope cancels this work when the view model is cleared; it runs on the IO
        // dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            ListUpdateLambda(this@SampleImageViewModel)(this)
        }
    }

    /**
     * The photos of one MediaStore folder (all of them for null), behind the sample item.
     */
    suspend fun loadItems(folderId: Int?): List<Photo> =
        sampleItems.value + photoPickerRepo.getImages(folderId, 0).first().map { Photo(it.id, it.path, it.uri) }
}
