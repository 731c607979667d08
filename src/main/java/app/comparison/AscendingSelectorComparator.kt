/*
 * Compares two items by a selector's key in ascending order, with null keys before non-null ones.
 */
package app.comparison

class AscendingSelectorComparator<T>(
    private val selector: (T) -> Comparable<*>?,
) : Comparator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(
        a: T,
        b: T,
    ): Int = compareNullable(
        selector(a) as Comparable<Any?>?,
        selector(b) as Comparable<Any?>?,
    )
}
