/*
 * Reuses TemplateBaseActivity as it is, supplying only this class's name as the screen name.
 */
package com.elrino.firstopen.vsltemplate4.language.language2

import template.language2.TemplateBaseActivity

class VslTemplate4Language23Activity : TemplateBaseActivity() {
    override fun getScreenName() = "VslTemplate4Language23Activity"
}
