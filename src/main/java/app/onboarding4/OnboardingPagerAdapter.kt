/*
 * Supplies onboarding page fragments to a ViewPager and tells each page when it is shown, hidden
 * or first activated. attachToViewPager marks every page ready, keeps all pages alive off screen
 * and shows the start page. After that, the page change listener drives the callbacks. updatePages
 * swaps in pages of a different fragment class while the page on screen stays. The pager reference
 * and listener are released when the owner is destroyed.
 */
package app.onboarding4

import android.os.Parcelable
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager

open class OnboardingPagerAdapter(
    fm: FragmentManager,
    val pages: MutableList<OnboardingViewPagerItem>,
    lifecycleOwner: LifecycleOwner,
) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var viewPager: ViewPager? = null
    private var currentPosition = 0
    private val pageChangeListener = PageChangeListener()
    private var pageIds: List<Long> = emptyList()

    init {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    viewPager?.removeOnPageChangeListener(pageChangeListener)
                    viewPager = null
                }
            }
        })
    }

    override fun getItem(position: Int): Fragment {
        return pages[position].fragment
    }

    /**
     * FragmentPagerAdapter finds an existing fragment by this id, so a page with a new fragment
     * needs a new pageId to be rebuilt.
     */
    override fun getItemId(position: Int): Long {
        return pages[position].pageId
    }

    override fun getCount(): Int = pages.size

    override fun getItemPosition(`object`: Any): Int {
        // Fragments that are not onboarding pages, or that updatePages removed from the list, get
        // POSITION_NONE so the pager destroys them.
        val fragment = `object` as? OnboardingPageFragment ?: return POSITION_NONE

        val index = pages.indexOfFirst { it.fragment == fragment }

        if (index == -1) return POSITION_NONE

        // pageIds is refreshed just before notifyDataSetChanged, so the ids differ here only if
        // pages changed after the last updatePages.
        val oldPageId = pageIds.getOrNull(index)
        val newPageId = pages.getOrNull(index)?.pageId

        return if (oldPageId != null && newPageId != null && oldPageId != newPageId) {
            POSITION_NONE
        } else {
            index
        }
    }

    override fun saveState(): Parcelable? {

        return null
    }

    fun attachToViewPager(viewPager: ViewPager, startPosition: Int = 0) {
        this.viewPager = viewPager

        // Every page fragment must be an OnboardingPageFragment, or this cast throws.
        val onboardingPageFragments = pages.map { it.fragment as OnboardingPageFragment }
        onboardingPageFragments.forEach { it.markReady() }

        viewPager.adapter = this

        // Keeps every page within the off-screen limit so none is destroyed while swiping.
        viewPager.offscreenPageLimit = count


        // An out-of-range start position leaves currentPosition unchanged and shows no page
        // through updateVisibility.
        if (startPosition in 0 until count) {
            viewPager.setCurrentItem(startPosition, false)

            (pages.getOrNull(startPosition)?.fragment as OnboardingPageFragment?)?.updateVisibility(
                true
            )

            currentPosition = startPosition
        }

        // Added after the start page is set, so that page is shown by updateVisibility alone.
        viewPager.addOnPageChangeListener(pageChangeListener)
    }

    fun findPageIndex(condition: (Fragment) -> Boolean): Int? {
        val index = pages.indexOfFirst { condition(it.fragment) }
        return if (index == -1) null else index
    }

    fun updatePages(newPages: List<OnboardingViewPagerItem>) {
        if (newPages.size != pages.size) {
            Log.w("TAG", "updateAllPage: Size mismatch, cannot update")
            return
        }

        // The currently shown page is never replaced.
        val currentPosition =
            if (currentPosition in 0 until pages.size) currentPosition else -1

        for (i in pages.indices) {
            if (i == currentPosition) continue

            val oldPage = pages[i]
            val newPage = newPages[i]

            // With pages [A, B, C] on position 1 and new pages [A2, D, E], where A2 shares A's
            // class and E does not share C's, only C is replaced by E.
            if (oldPage.fragment::class.java != newPage.fragment::class.java) {
                pages[i] = newPage
            }
        }

        pageIds = pages.map { it.pageId }

        notifyDataSetChanged()
    }

    private inner class PageChangeListener : ViewPager.OnPageChangeListener {

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionPixels: Int,
        ) {
        }

        override fun onPageSelected(newPosition: Int) {
            val oldPosition = this@OnboardingPagerAdapter.currentPosition

            (pages.getOrNull(oldPosition)?.fragment as OnboardingPageFragment?)?.onPageHidden()

            currentPosition = newPosition

            (pages.getOrNull(newPosition)?.fragment as OnboardingPageFragment?)?.apply {
                // updateVisibility acts only the first time a page is selected, scheduling
                // onPageActive; onPageShown runs on every selection.
                updateVisibility(false)
                onPageShown()
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }
}
