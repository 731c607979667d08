package app.remoteconfigbase

/**
 * Which of a screen's two ad layouts the remote config picks; [value] is the string the remote value holds.
 */
enum class LayoutType(val value: String) {
    LAYOUT_1("layout_1"),
    LAYOUT_2("layout_2"),
}
