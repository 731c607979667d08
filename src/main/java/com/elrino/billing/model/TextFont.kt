/*
 * Holds two optional font names that Gson reads from text_font1 and text_font2.
 */
package com.elrino.billing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

@Keep
data class TextFont(
    @JsonName("text_font1") val textFont1: String?,
    @JsonName("text_font2") val textFont2: String?
)
