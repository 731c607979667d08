package tool

/**
 * A tool the tools tab lists: its icon and title, the feature it opens, whether it is enabled and whether it
 * shows its "hot" badge.
 */
abstract class ToolBase(
    open val iconRes: Int,
    open val titleRes: Int,
    open val featureType: Int,
    val isEnabled: Boolean,
    open val isVisible: Boolean,
)
