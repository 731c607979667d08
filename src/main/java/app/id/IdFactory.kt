/*
 * Both factory methods build an Id directly from the given string.
 */
package app.id

object IdFactory {
    fun fromName(
        name: String,
    ): Id {
        return Id(name)
    }

    fun fromAlias(
        name: String,
    ): Id {
        return  Id(name)
    }
}
