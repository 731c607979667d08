/*
 * Immutable screen state; styleCategories stays null until the repository first emits a list.
 */
package app.collection

import app.style.StyleCategory

data class CollectionUiState(
    val styleCategories: List<StyleCategory>? = null
)
