/*
 * Drives an intro screen for one of two features, chosen by a type string read from saved state.
 * updateUiState fills a StateFlow with texts and a pair of drawable ids and sets a session flag
 * marking that intro as shown. loadImages then decodes two drawables off the main thread and
 * delivers them together through a channel exposed as a flow. onCleared closes that channel.
 */
package com.main.coreai.more.intro

import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.ads5.SessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.appcompat.content.res.AppCompatResources as ImageResolver
import zh.DrawableIds
import zh.StringRes

class IntroViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Unbuffered channel, so send suspends until a collector of pairs takes the value, and each
     * pair reaches only one collector.
     */
    private val pairEvents = Channel<Pair<Bitmap?, Bitmap?>>()
    val pairs = pairEvents.receiveAsFlow()
    /**
     * A null or unrecognised type makes updateUiState a no-op, leaving uiState at null.
     */
    val type: String? = savedStateHandle["BUNDLE_TYPE_INTRO"]

    private val mutableUiState = MutableStateFlow<UiState?>(null)
    val uiState: StateFlow<UiState?> = mutableUiState.asStateFlow()

    data class UiState(
        val title: String,
        val description: String,
        val buttonText: String,
        val imageSlider: Pair<Int, Int>
    )

    /**
     * The session flag is set on every call with a matching type, before the new state is emitted.
     */
    fun updateUiState(context: Context) {
        if (type == "TYPE_ENHANCE") {
            SessionManager.instance.isEnhanceIntroShown = true
            mutableUiState.update { _ ->
                UiState(
                    title = context.getString(StringRes.enhanceIntroTitle),
                    description = context.getString(StringRes.enhanceIntroDescription),
                    buttonText = context.getString(StringRes.enhanceIntroButton),
                    imageSlider = Pair(
                        DrawableIds.enhanceIntroFirst,
                        DrawableIds.enhanceIntroSecond
                    )
                )
            }
        } else if (type == "TYPE_REMOVE_OBJECT") {
            SessionManager.instance.isRemoveObjectIntroShown = true
            mutableUiState.update { _ ->
                UiState(
                    title = context.getString(StringRes.removeObject),
                    description = context.getString(StringRes.removeObjectIntroDescription),
                    buttonText = context.getString(StringRes.removeObject),
                    imageSlider = Pair(
                        DrawableIds.removeObjectIntroFirst,
                        DrawableIds.removeObjectIntroSecond
                    )
                )
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Closing the channel completes the pairs flow for its collector.
        pairEvents.close()
    }

    /**
     * Blocks the calling thread until Glide finishes, so it must run off the main thread, as
     * loadImages does. Both caches are skipped, so each call decodes the resource again at w by h.
     */
    private fun loadBitmap(context: Context, drawableRes: Int, w: Int, h: Int): Bitmap? {
        return try {
            Glide.with(context)
                .asBitmap()
                .load(drawableRes)
                .override(w, h)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .submit()
                .get()
        } catch (e: Exception) {
            // Fall back to drawing the resource directly when Glide fails
            val drawable = ImageResolver.getDrawable(context, drawableRes)
            // Returns null if the drawable cannot be resolved. Unlike the Glide path, toBitmap
            // scales to w by h without center cropping.
            drawable?.toBitmap(w, h)
        }
    }

    fun loadImages(context: Context, drawableRes1: Int, drawableRes2: Int, pairWidthHeight: Pair<Int, Int>) {
        viewModelScope.launch(Dispatchers.Default) {
            val w = pairWidthHeight.first
            val h = pairWidthHeight.second
            // Both loads start before either await, so they run concurrently on the Default
            // dispatcher.
            val firstBitmap = async { loadBitmap(context, drawableRes1, w, h) }
            val secondBitmap = async { loadBitmap(context, drawableRes2, w, h) }
            // The second image is sent first in the pair
            pairEvents.send(Pair(secondBitmap.await(), firstBitmap.await()))
        }
    }

}
