/*
 * Passes the keys to compareNullable in swapped order, so larger keys come first and null keys
 * come last.
 */
package app.comparison

class DescendingSelectorComparator<T>(
    private val selector: (T) -> Comparable<*>?,
) : Comparator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(
        a: T,
        b: T,
    ): Int = compareNullable(
        selector(b) as Comparable<Any?>?,
        selector(a) as Comparable<Any?>?,
    )
}
