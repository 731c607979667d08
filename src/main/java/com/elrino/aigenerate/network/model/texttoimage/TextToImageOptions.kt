/*
 * Options for a text-to-image request, each field tagged with a JsonName key; only positivePrompt
 * is required, and every other field has a default.
 */
package com.elrino.aigenerate.network.model.texttoimage

import androidx.annotation.Keep
import json.JsonName

@Keep
data class TextToImageOptions(
    @field:JsonName("positivePrompt") val positivePrompt: String,
    @field:JsonName("styleId") val styleId: String? = null,
    @field:JsonName("negativePrompt") val negativePrompt: String? = null,
    @field:JsonName("width") val width: Int = 512,
    @field:JsonName("height") val height: Int = 512,
    @field:JsonName("seed") val seed: Int? = 1,
)
