/*
 * Declares a DataUiRepository that holds preferences storage, a Gson holder and a config mapper,
 * and has no members.
 */
package app.config3

import art.prefs.ArtPrefs
import gson.GsonHolder

class ConfigRepository(    private val storage: ArtPrefs,
                           private val gsonHolder: GsonHolder,
                           private val configMapper: ConfigMapper): DataUiRepository {

}
