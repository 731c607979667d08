package settings

/**
 * The hub's icons, as the host app gives them.
 */
interface UiConfig {
    val backButtonIcon: Int
    val downloadButtonIcon: Int
    val changeImageButtonIcon: Int
}
