package preload

/**
 * A native ad to preload for a later screen: its high-floor unit (tried first) and its all-price unit, the
 * remote flag that names it and whether that flag is on, and the layout it shows in.
 */
data class NativePreloadConfig(
    val highFloorUnitId: String,
    val normalFloorUnitId: String,
    val moduleName: String,
    val moduleState: Boolean,
    val layoutId: Int,
)
