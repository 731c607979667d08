package beautyui

/** Button backgrounds and the close icon of the beautify screens (drawable ids). */
abstract class IconSet(bgButton: Int, bgButtonMain: Int, iconClose: Int) {
    abstract val bgButton: Int
    abstract val bgButtonMain: Int
    abstract val iconClose: Int
}

/** The oval button, main button, close and "edited" badge icons (drawable ids). */
abstract class OvalIconSet(bgButtonOval: Int, bgButtonMain: Int, iconClose: Int, iconBadgeEdit: Int) {
    abstract val bgButtonOval: Int
    abstract val bgButtonMain: Int
    abstract val iconClose: Int
    abstract val iconBadgeEdit: Int
}

/** The loading text (string id). */
abstract class StringSet(loading: Int) {
    abstract val loading: Int
}
