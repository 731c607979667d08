/*
 * Holds the paths and aspect ratio for one enhance result, loads both images as bitmaps for the
 * comparison, and saves the result through a LocalFileRepo. The paths and ratio are plain fields
 * filled from the intent. The downloaded flag lives in the SavedStateHandle that the nested
 * Factory passes in.
 */
package com.elrino.artimindchatbox.classes.main.enhance.result

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import repository.LocalFileRepo

class EnhanceResultViewModel(
    private val localFileRepo: LocalFileRepo,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Posted from an IO thread, with the original image first and the enhanced one second.
     */
    var resultLiveData = MutableLiveData<Pair<Bitmap, Bitmap>>()
        private set

    var originalPath: String = ""
        private set
    var resultPath: String = ""
        private set
    var ratio: String = DEFAULT_RATIO
        private set

    fun readIntentExtras(intent: Intent) {
        // A missing bundle or a missing key both give an empty string, which isResultPathEmpty
        // treats as no result.
        originalPath = intent.extras?.getString(KEY_ORIGINAL_PATH).orEmpty()
        resultPath = intent.extras?.getString(RESULT_IMAGE_PATH).orEmpty()
        // Keeps "1:1" when the intent carries no ratio extra.
        ratio = intent.extras?.getString(KEY_RESULT_RATIO) ?: ratio
    }

    fun markDownloaded() {
        savedStateHandle[KEY_DOWNLOAD_PHOTO] = true
    }

    /**
     * Whitespace-only paths also count as empty.
     */
    fun isResultPathEmpty() = resultPath.isBlank()

    val isDownloaded: Boolean
        get() = savedStateHandle[KEY_DOWNLOAD_PHOTO] ?: false

    /**
     * Both images decode at the same time. If either load fails, coroutineScope cancels the other
     * and runCatching swallows the error, so nothing is posted and the slider gets no images.
     */
    fun loadComparisonBitmaps(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                coroutineScope {
                    val rawDeferred = async { context.loadBitmap(originalPath) }
                    val enhancedDeferred = async { context.loadBitmap(resultPath) }
                    resultLiveData.postValue(rawDeferred.await() to enhancedDeferred.await())
                }
            }
        }
    }

    /**
     * Returns whatever the repository returns; the activity treats null as a failed save.
     */
    suspend fun saveToGallery(fromDownload: Boolean) = withContext(Dispatchers.IO) {
        localFileRepo.saveImageToGallery(resultPath, fromDownload)
    }

    /**
     * Memory and disk caching are both off, so each call decodes the file again from the path. The
     * suspension ends only through the callbacks below.
     */
    private suspend fun Context.loadBitmap(path: String?) =
        suspendCoroutine<Bitmap> { continuation ->
            Glide.with(this)
                .asBitmap()
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(object : CustomTarget<Bitmap>() {
                    // Glide restarts a failed request (on reconnect), so only the first outcome resumes.
                    private var resumed = false

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        if (resumed) return
                        resumed = true
                        continuation.resume(resource)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        if (resumed) return
                        resumed = true
                        continuation.resumeWithException(IllegalStateException("Bitmap load failed: $path"))
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    class Factory(
        private val repo: LocalFileRepo,
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle? = null,
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

        /**
         * Ignores key and modelClass and always builds an EnhanceResultViewModel, so the cast
         * holds only when this factory is asked for that class.
         */
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            @Suppress("UNCHECKED_CAST")
            return EnhanceResultViewModel(repo, handle) as T
        }
    }
    companion object {
        const val DEFAULT_RATIO = "1:1"
        const val KEY_ORIGINAL_PATH = "enhance_original_path"
        const val RESULT_IMAGE_PATH = "enhance_result_path"
        /**
         * The SavedStateHandle key for the downloaded flag; reading it when unset gives false.
         */
        const val KEY_DOWNLOAD_PHOTO = "KEY_DOWNLOAD_PHOTO"
        private const val KEY_RESULT_RATIO = "enhance_result_ratio"
    }
}
