/*
 * Pairs a result image path with an optional EditClothesState status.
 */
package app.beauty.state

import com.elrino.beauty_full.common.clothes.ui.editclothes.EditClothesState

data class ZenveRen(
    val resultImagePath: String,
    val status: EditClothesState?
)
