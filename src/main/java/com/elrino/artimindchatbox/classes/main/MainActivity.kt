/*
 * Builds a navigation host from a settings graph and places it in the layout's frame. The host is
 * made the primary navigation fragment, so back presses go to it first.
 */
package com.elrino.artimindchatbox.classes.main

import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import com.elrino.artimindchatbox.R
import app.ui.base2.BaseActivity
import app.res.LayoutIds

class MainActivity(private val layoutResId: Int = LayoutIds.activity_main) : BaseActivity<ViewDataBinding>() {

    override fun getLayoutId(): Int = layoutResId

    /** Puts the settings' screens (res/xml/settings_nav: the settings, then the language list) in the layout's frame. */
    override fun onBindingCreated() {
        // After recreation the fragment manager restores the existing host, so creating another
        // one here would put a second host in the frame.
        if (supportFragmentManager.findFragmentById(R.id.settings_nav_host) != null) return
        val host = NavHostFragment.create(R.xml.settings_nav)
        supportFragmentManager.beginTransaction().replace(R.id.settings_nav_host, host)
            .setPrimaryNavigationFragment(host).commitNow()
    }
    companion object {
        const val DEFAULT_VALUE = 0
    }

}
