/*
 * Fetches the category's photo flow from the fragment's view model and suspends while a
 * PhotoListCollector consumes it.
 */
package app.flow

import app.flow.PhotoListCollector
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.ObserveCategoryCoroutine(fragment: PhotoPickerFragment, categoryId: Int?) {
        val viewModel = fragment.viewModel
        val galleryFlow = viewModel.getPhotoList(categoryId)
        galleryFlow.collect(PhotoListCollector(fragment))
    }
