/*
 * Pager adapter that serves fragments and their titles from two parallel lists, filled through
 * addFragment and read by index.
 */
package app.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The !! throws a NullPointerException at construction if a null manager is passed.
 */
class TabPagerAdapter(fragmentManager: FragmentManager?) : FragmentPagerAdapter(fragmentManager!!) {
    private var fragments : ArrayList<Fragment> = ArrayList()
    private var pageTitles : ArrayList<CharSequence> = ArrayList()

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }
    override fun getPageTitle(position: Int): CharSequence {
        return pageTitles[position]
    }

    /**
     * Adding to both lists together keeps each title at its fragment's index, while getItem and
     * getPageTitle throw for any position outside the lists.
     */
    fun addFragment(fragment: Fragment, title: CharSequence) {
        fragments.add(fragment)
        pageTitles.add(title)
    }
}
