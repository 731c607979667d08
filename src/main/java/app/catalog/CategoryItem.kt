package app.catalog

import app.style.StyleItem

/** A named group of styles (the style repository puts every style in one). */
data class CategoryItem(
    val id: String,
    val name: String,
    val styles: List<StyleItem>
)
