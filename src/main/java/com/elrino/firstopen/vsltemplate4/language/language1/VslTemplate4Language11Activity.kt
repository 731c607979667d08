/*
 * Reuses LanguageBaseActivity unchanged, overriding only the screen name it reports.
 */
package com.elrino.firstopen.vsltemplate4.language.language1

import app.language7.LanguageBaseActivity

class VslTemplate4Language11Activity : LanguageBaseActivity() {
    override fun getScreenName() = "VslTemplate4Language11Activity"
}
