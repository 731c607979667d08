/*
 * Holds the state of a result screen: grid size, prompt texts, output path, a premium flag and the
 * item being shown. Premium access combines the store purchase state from PurchaseManager with the
 * local premium flag. Image work is started on viewModelScope and handed straight to
 * ImageProcessor, which reports back through the onComplete callback. The companion factory builds
 * instances for ViewModelProvider.
 */
package com.elrino.artimindchatbox.classes.main.result

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import billing.PurchaseManager
import image.ImageProcessor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.synevan.SyneVanScaleRatioSide
import app.ui.base.BaseViewModel

class ResultViewModel : BaseViewModel() {

    // -------------------- PUBLIC --------------------
    var cols = 1
        /**
         * cols and rows both start at 1 and can only be changed together through setGridSize.
         */
        private set
    var rows = 1
        private set

    var premium = false

    /**
     * The setter turns null into "", so after any assignment reading prompt gives a string, even
     * though the type stays nullable.
     */
    var prompt: String? = ""
        set(value) {
            field = value.orEmpty()
        }

    /**
     * outputPath starts as null, but any assignment (null included) stores "" at least, so
     * isOutputPathEmpty covers both the unset and the cleared case.
     */
    var outputPath: String? = null
        set(value) {
            field = value.orEmpty()
        }

    var negativePrompt: String? = ""
        set(value) {
            field = value.orEmpty()
        }

    /**
     * Always false, whatever the purchase or premium state.
     */
    val isLocked: Boolean get() = false

    var resultItem: SyneVanScaleRatioSide? = null

    // -------------------- EVENTS --------------------
    private val eventChannel = MutableSharedFlow<java.io.File?>(replay = 1)
    /**
     * replay = 1 means a collector that subscribes late still receives the most recently emitted
     * file.
     */
    val events = eventChannel.asSharedFlow()

    // -------------------- PREMIUM --------------------
    val isPurchased: Boolean
        get() = PurchaseManager.getInstance().isPurchased()

    /**
     * True when either a store purchase exists or the caller set premium, e.g. isPurchased=false
     * and premium=true gives true.
     */
    val isPremiumUnlocked: Boolean
        get() = isPurchased || premium

    val isOutputPathEmpty: Boolean
        get() = outputPath.isNullOrBlank()
    /**
     * No checks are made: zero or negative sizes are stored as given.
     */
    fun setGridSize(cols: Int, rows: Int) {
        this.cols = cols
        this.rows = rows
    }

    // -------------------- IMAGE --------------------
    fun processImage(
        context: Context,
        inputPath: String,
        maxSize: Int,
        useWatermark: Boolean,
        watermarkRes: Int,
        onComplete: (Boolean, Uri?) -> Unit,
        isPngFirst: Boolean
    ) {
        // Tied to viewModelScope, so the work is cancelled when the ViewModel is cleared; all
        // arguments pass through unchanged.
        viewModelScope.launch {
            ImageProcessor.process(context, inputPath, maxSize, useWatermark, watermarkRes, onComplete, isPngFirst)
        }
    }

    companion object {

        val factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                createViewModel(this)
            }
        }

        /**
         * The extras are ignored; each call returns a fresh instance with default state.
         */
        private fun createViewModel(extras: CreationExtras): ResultViewModel {
            return ResultViewModel()
        }
    }
}
