/*
 * Constant names are used as preference keys, as the onboarding view model shows.
 */
package com.elrino.artimindchatbox.classes.main.enum_

enum class Keys {
    FIST_LOGIN,
    FIST_SELECT_ON_BOARDING
}
