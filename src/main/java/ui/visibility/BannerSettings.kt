package ui.visibility

/**
 * How a banner shows.
 */
interface BannerSettings {
    val isCollapsible: Boolean
    val isAdaptive: Boolean
}
