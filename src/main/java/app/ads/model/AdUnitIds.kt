/*
 * Checks ad unit id strings: one test matches a fixed leading prefix, and the other accepts only a
 * length of exactly 16 characters.
 */
package app.ads.model

object AdUnitIds {
    private var adMobPrefix = "ca-app-pub"

    fun hasAdMobPrefix(id: String): Boolean {
        return id.startsWith(adMobPrefix)
    }

    fun isValidId(id : String): Boolean {
        return id.length == 16
    }
}
