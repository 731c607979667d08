package app.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.J_2
import androidx.fragment.app.O_2

/**
 * A null manager throws here.
 */
class TabPagerAdapter(fragmentManager: J_2?) : O_2(fragmentManager!!) {
    private var fragments : ArrayList<Fragment> = ArrayList()
    /**
     * Indexed by fragment position; must stay as long as fragments.
     */
    private var pageTitles : ArrayList<CharSequence> = ArrayList()

    override fun a(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }
    override fun getPageTitle(position: Int): CharSequence {
        return pageTitles[position]
    }
}
