/*
 * Builds comparators from key selectors. Each key is compared through compareNullable, so null
 * keys sort first, and selectors are tried in order until one gives a non-zero result.
 */
package app.comparison

/**
 * Compares values by calling several [selectors] until non-zero result encountered.
 */
fun <T> compareBy(vararg selectors: (T) -> Comparable<*>?): Comparator<T> {
    // Throws IllegalArgumentException when no selectors are given.
    require(selectors.isNotEmpty())
    return Comparator { a: T, b: T -> compareBySelectors(selectors, a, b) }
}

private fun <T> compareBySelectors(
    selectors: Array<out (T) -> Comparable<*>?>,
    a: T,
    b: T,
): Int = compareWithSelectors(a, b, selectors)

/**
 * Two identical references, including two nulls, are equal. Otherwise null sorts before any value,
 * so compareNullable(null, 5) gives -1 and compareNullable(5, null) gives 1.
 */
fun compareNullable(
    a: Comparable<Any?>?,
    b: Comparable<Any?>?,
): Int = when {
    a === b -> 0
    a == null -> -1
    b == null -> 1
    else -> a.compareTo(b)
}

@Suppress("UNCHECKED_CAST")
private fun <T> compareWithSelectors(
    a: T,
    b: T,
    selectors: Array<out (T) -> Comparable<*>?>,
): Int {
    for (selector in selectors) {
        val res = compareNullable(
            selector(a) as Comparable<Any?>?,
            selector(b) as Comparable<Any?>?,
        )

        // The first difference decides. With selectors name then age, ("Ann", 30) vs ("Ann", 25)
        // ties on name and returns age's positive result.
        if (res != 0) return res
    }
    return 0
}

fun <T : Comparable<T>> naturalOrder(): Comparator<T> = @Suppress("UNCHECKED_CAST") (NaturalOrderComparator as Comparator<T>)

fun <T : Comparable<T>> reverseOrder(): Comparator<T> = @Suppress("UNCHECKED_CAST") (ReverseOrderComparator as Comparator<T>)
