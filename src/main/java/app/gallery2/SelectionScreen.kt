package app.gallery2

/** The screen the media picker's selection is made on. */
enum class SelectionScreen {
    AI_SELECTION,
}
