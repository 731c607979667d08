package app.prefs

/** The styles of the beautify dialogs: button background, text appearances and colours (resource ids). */
interface PreferenceStore {
    fun buttons(): Buttons
    fun texts(): Texts
    fun colors(): Colors

    interface Buttons {
        fun backgroundRes(): Int
    }

    interface Texts {
        fun titleStyleRes(): Int
        fun contentStyleRes(): Int
        fun buttonStyleRes(): Int
    }

    interface Colors {
        fun titleColorRes(): Int
        fun contentColorRes(): Int
    }
}
