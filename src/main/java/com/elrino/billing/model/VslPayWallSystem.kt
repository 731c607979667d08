package com.elrino.billing.model

import androidx.annotation.Keep
import ng.c_2

/**
 * Passed to each VslPayWallConfig getter when resolving its final color strings.
 */
@Keep
data class VslPayWallSystem(
    @c_2("background_overlay") val backgroundOverlay: BackgroundOverlay?,
    @c_2("background_color") val backgroundColor: BackgroundColor?,
    @c_2("text_font") val textFont: TextFont?,
    @c_2("text_color") val textColor: TextColor?,
    @c_2("object_color") val objectColor: ObjectColor?,
)
