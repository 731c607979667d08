/*
 * Holds system-level paywall styles that Gson reads from snake_case JSON keys, and each field is
 * nullable. VslPayWallConfig passes this object to PayWallHelper when it resolves its colours.
 */
package com.elrino.billing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VslPayWallSystem(
    @SerializedName("background_overlay") val backgroundOverlay: BackgroundOverlay?,
    @SerializedName("background_color") val backgroundColor: BackgroundColor?,
    @SerializedName("text_font") val textFont: TextFont?,
    @SerializedName("text_color") val textColor: TextColor?,
    @SerializedName("object_color") val objectColor: ObjectColor?,
)
