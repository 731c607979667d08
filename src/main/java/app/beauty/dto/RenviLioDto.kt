package app.beauty.dto

import serialization.JsonName

/**
 * styles is nullable because the key may be missing from the json.
 */
data class RenviLioDto(
    @field:JsonName("styles")
    val styles: List<RenviLioCategoryDto>?
)
