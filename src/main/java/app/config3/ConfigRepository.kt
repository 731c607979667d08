package app.config3

import art.prefs.ArtPrefs
import convert.ConvertExt

/**
 * Holds prefs, a conversion helper and a mapper for the DataUiRepository implementation.
 */
class ConfigRepository(    private val pref: ArtPrefs,
                           private val convertExt: ConvertExt,
                           private val mapper: DataMapper): DataUiRepository {

}
