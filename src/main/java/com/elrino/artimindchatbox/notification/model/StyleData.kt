/*
 * Value type for one style entry: id, display name, three drawable ids.
 */
package com.elrino.artimindchatbox.notification.model

data class StyleData(
    val styleId: String,
    val styleName: String,
    val thumbRes: Int,
    val thumbBefore: Int,
    val thumbAfter: Int,
)
