/*
 * Holds one entry for the tools list: the ToolBase fields plus optional image, secondary image and
 * badge drawables and a description string. Visibility is served from the visible argument, which
 * defaults to false.
 */
package app.aitools.home

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import tool.ToolBase

class ToolItem(
    @DrawableRes override val iconRes: Int,
    @StringRes override val titleRes: Int,
    @DrawableRes imageRes: Int? = null,
    @DrawableRes secondaryImageRes: Int? = null,
    @DrawableRes badgeRes: Int? = null,
    override val featureType: Int,
    @StringRes descRes: Int,
    private val enabled: Boolean = false,
    private val visible: Boolean = false,
) : ToolBase(iconRes, titleRes, featureType, enabled, visible) {
    @DrawableRes
    val imageRes: Int?
    @DrawableRes
    val secondaryImageRes: Int?
    @DrawableRes
    val badgeRes: Int?

    @StringRes
    val descRes: Int

    /**
     * Returns the constructor's visible flag, so an item stays hidden unless visible = true is
     * passed.
     */
    override val isVisible: Boolean
        get() = visible

    init {
        this.imageRes = imageRes
        this.secondaryImageRes = secondaryImageRes
        this.badgeRes = badgeRes
        this.descRes = descRes
    }
}
