/*
 * Builds a Size from two ints via pixels() and checks for ORIGINAL.
 */
package app.size

fun create(width: Int, height: Int): Size {
    return Size(width.pixels(), height.pixels())
}

fun isOriginal(size: Size): Boolean {
    // Data class equality compares width and height.
    return size == Size.ORIGINAL
}
