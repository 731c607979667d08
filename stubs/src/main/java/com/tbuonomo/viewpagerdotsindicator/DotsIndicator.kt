/*
 * Stand-in for DotsIndicator (com.tbuonomo:dotsindicator, whose served 5.1.0 needs Compose 1.7 and a BOM not
 * served): a row of dots, one a page of the attached ViewPager, the current page's dot opaque.
 */
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager

/**
 * Rebuilds every dot on each page or adapter change as a fixed 8dp dark gray oval; this stub
 * ignores attrs, unlike DotsIndicator, which reads dot color and size from XML.
 */
class DotsIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private var pager: ViewPager? = null

    fun attachTo(viewPager: ViewPager) {
        pager = viewPager
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = refresh()
        })
        viewPager.addOnAdapterChangeListener { _, _, _ -> refresh() }
        refresh()
    }

    private fun refresh() {
        val viewPager = pager ?: return
        val count = viewPager.adapter?.count ?: 0
        removeAllViews()
        val size = (8 * resources.displayMetrics.density).toInt()
        repeat(count) { index ->
            addView(View(context).apply {
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(Color.DKGRAY)
                }
                alpha = if (index == viewPager.currentItem) 1f else 0.3f
                layoutParams = LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) }
            })
        }
    }
}
