/*
 * ViewPager whose swiping can be switched off: while paging is disabled, both touch hooks return
 * false without reaching the superclass, so the pager neither intercepts child touches nor changes
 * pages.
 */
package com.elrino.artimindchatbox.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * The context is asserted non-null, so a null context throws NullPointerException.
 */
class CustomViewPager(context: Context?, attrs: AttributeSet?) : ViewPager(context!!, attrs) {
    private var pagingEnabled: Boolean = true

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return pagingEnabled && super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return pagingEnabled && super.onTouchEvent(event)
    }

    fun setPagingEnabled(enabled: Boolean) {
        pagingEnabled = enabled
    }
}
