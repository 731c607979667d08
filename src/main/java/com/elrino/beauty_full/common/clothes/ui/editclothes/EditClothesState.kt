/*
 * Generation status kept in the view model's result flow: loading, success, or an error with an
 * optional message.
 */
package com.elrino.beauty_full.common.clothes.ui.editclothes

sealed class EditClothesState {
    data object Loading : EditClothesState()
    /**
     * The payload is private, so it only affects equality and cannot be read.
     */
    data class Success(private val ignoredData: Any?) : EditClothesState()
    data class Error(val ignoredMessage: String?) : EditClothesState()
}
