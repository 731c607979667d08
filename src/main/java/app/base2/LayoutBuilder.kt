package app.base2

import app.beauty2.FontIds
import uiconfig.LayoutSpec

/** Builds the beautify screens' fonts (the app font for text and titles). */
class LayoutBuilder {
    fun build() = LayoutSpec(regular = FontIds.watermarkFont, bold = FontIds.watermarkFont)
}
