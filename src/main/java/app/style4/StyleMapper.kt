/*
 * Turns StyleItem entries into UiStyleModel one for one, keeping their order. Each null text field
 * becomes an empty string, so the UI model holds no nulls.
 */
package app.style4

import app.beauty.StyleItem
import app.beauty.UiStyleModel

class StyleMapper {
    fun mapStyles(styles: List<StyleItem>): List<UiStyleModel> =
        styles.map { style ->
            UiStyleModel(
                image = style.image ?: "",
                styleName = style.styleName ?: "",
                serviceStyle = style.serviceStyle ?: "",
                styleConfigImage = style.styleConfigByImage ?: "",
            )
        }
}
