package app.enums

import java.io.Serializable

/** Serialized form of an entries list; only the enum class is stored. */
internal class EnumEntriesSerialized<E : Enum<E>>(entries: Array<E>) : Serializable {
    private val entryClass: Class<*>

    init {
        // An array's component type is its enum class.
        entryClass = entries.javaClass.componentType!!
    }

    /**
     * On read, the list is rebuilt from the enum constants present at that time.
     */
    private fun readResolve(): Any = createEntries(entryClass.enumConstants as Array<E>)

    private companion object {
        private const val serialVersionUID = 0L
    }
}
