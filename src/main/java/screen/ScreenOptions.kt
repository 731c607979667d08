package screen

/** How a first-open screen is shown. Only the default is asked for: the screen as its layout draws it. */
class ScreenOptions private constructor() {
    companion object {
        fun createDefault() = ScreenOptions()
    }
}
