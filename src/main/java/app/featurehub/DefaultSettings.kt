/*
 * Supplies the feature hub's back, download and change-image icons as drawable ids, through one
 * shared instance.
 */
package app.featurehub

import app.beauty2.DrawableRes
import settings.UiConfig

/**
 * The app's icons on the feature hub.
 */
class DefaultSettings private constructor() : UiConfig {
    override val backButtonIcon = DrawableRes.icBack
    override val downloadButtonIcon = DrawableRes.icDownload
    override val changeImageButtonIcon = DrawableRes.icChangeImage

    /**
     * The constructor is private, so this static field, which Java also reads, holds the only
     * instance.
     */
    companion object {
        @JvmField
        val instance = DefaultSettings()
    }
}
