/*
 * Holds only a private log tag, with no state or behaviour.
 */
package com.elrino.artimindchatbox.classes.main.language

class SettingLanguageViewModel {
    companion object {
        private const val TAG = "SettingLanguageViewModel"
    }
}
