/*
 * Holds a width and a height as Dimension values.
 */
package app.size

data class Size(val width: Dimension, val height: Dimension) {
    companion object {
        /**
         * Exposed to Java as a static field.
         */
        @JvmField
        val ORIGINAL = Size(Dimension.Original, Dimension.Original)
    }
}
