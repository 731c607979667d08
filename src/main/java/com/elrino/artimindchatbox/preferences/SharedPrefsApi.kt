package com.elrino.artimindchatbox.preferences

/** The older screens' name for the app's default preferences. */
typealias SharedPrefsApi = app.prefs4.PreferenceStore
