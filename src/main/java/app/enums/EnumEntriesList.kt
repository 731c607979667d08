/*
 * Presents an enum's entries array as a read-only list. contains and indexOf take constant time
 * because they treat an element's ordinal as its index and check that the array holds that element
 * there. Serialization writes EnumEntriesSerialized instead, which stores only the enum class.
 */
package app.enums

import java.io.Serializable
import kotlin.collections.AbstractList

internal class EnumEntriesList<E : Enum<E>>(private val entries: Array<E>) : AbstractList<E>(), EnumEntries<E>, Serializable {

    override val size: Int
        get() = entries.size

    override fun contains(element: E): Boolean {
        return entries.getOrNull(element.ordinal) == element
    }

    override fun get(index: Int): E {
        // Bounds check against the entries array.
        AbstractList.b(index, entries.size)
        return entries[index]
    }

    override fun indexOf(element: E): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) != element) -1 else ordinal
    }

    override fun lastIndexOf(element: E): Int {
        return indexOf(element)
    }

    private fun writeReplace(): Any  = EnumEntriesSerialized(entries)
}
