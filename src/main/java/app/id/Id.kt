/*
 * Koin qualifier wrapping a string; equality, hashing and text form depend on value only, so Ids
 * built separately from equal strings are interchangeable.
 */
package app.id

import org.koin.core.qualifier.Qualifier

class Id(
    override val value: String
) : Qualifier {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Id) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value
    }
}
