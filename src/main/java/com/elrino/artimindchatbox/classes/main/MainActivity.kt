package com.elrino.artimindchatbox.classes.main

import androidx.databinding.ViewDataBinding
import app.ui.base2.BaseActivity
import app.res.LayoutIds

/**
 * Every parameter has a default, so Kotlin emits the no-argument constructor Android uses to
 * instantiate activities.
 */
class MainActivity(private val layoutResId: Int = LayoutIds.activity_main) : BaseActivity<ViewDataBinding>() {

    override fun getLayoutId(): Int = layoutResId
    companion object {
        const val DEFAULT_VALUE = 0
    }

}
