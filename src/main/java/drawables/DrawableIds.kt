package drawables

/** The generator's default output size and quality. */
object DrawableIds {
    const val default_width = 1024
    const val default_height = 1024
    const val default_quality = 100
}
