/*
 * Hands the fragment's selected photo to the hosting activity, tagged as a sample or gallery
 * image; a non-blocking mutex try-lock plus the captureRequested flag drop overlapping requests.
 */
package app.flow

import app.listener.PickPhotoCallBack
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.PickPhotoCoroutine(fragment: PhotoPickerFragment) {
        // Ignore the request while another pick is still being handled
        if (!fragment.mutex.tryLock()) return
        try {
            if (fragment.captureRequested) return
            fragment.captureRequested = true
            val selectedItem = fragment.photoAdapter.selection.value
            // A null selection counts as a gallery pick and passes a null path.
            val source = if (selectedItem?.isSample == true) "IMAGE_FROM_SAMPLE" else "IMAGE_FROM_GALLERY"
            if (!fragment.isAdded || fragment.isDetached) return
            if (source == "IMAGE_FROM_SAMPLE") {
                val viewModel = fragment.viewModel
                val resolvedPath = viewModel.resolveSamplePath(fragment.requireContext())
                (fragment.activity as PickPhotoCallBack).onPhotoPicked(resolvedPath, source)
            } else {
                (fragment.activity as PickPhotoCallBack).onPhotoPicked(selectedItem?.path, source)
            }
        } finally {
            // Runs on every exit, including the early returns, releasing the lock and clearing the
            // flag.
            fragment.mutex.unlock()
            fragment.captureRequested = false
        }
    }
