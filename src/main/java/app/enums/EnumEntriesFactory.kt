package app.enums

/** Creates an [EnumEntries] list backed by the given entries array. */
internal fun <E : Enum<E>> createEntries(entries: Array<E>): EnumEntries<E> = EnumEntriesList(entries)
