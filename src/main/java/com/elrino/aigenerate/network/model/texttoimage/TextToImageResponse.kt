/*
 * Wraps a text-to-image reply with a status, a message and a TextToImageData payload, all
 * nullable; the statusCode property is tagged with the key "status".
 */
package com.elrino.aigenerate.network.model.texttoimage

import androidx.annotation.Keep
import json.JsonName
import model.TextToImageData

@Keep
class TextToImageResponse(
    @field:JsonName("status") val statusCode: String?,
    @field:JsonName("message") val message: String?,
    @field:JsonName("data") val data: TextToImageData?
)
