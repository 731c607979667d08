/*
 * Drives the home screen's tools tab under Robolectric. toolsTab opens PickStyleActivity, switches
 * its bottom navigation to the tools item and returns the tab's list; tap scrolls a row into view
 * and taps it; binding reads an activity's data binding from its content root. The tests clear a
 * SessionManager intro flag, tap a row, rebuild the intro activity from the intent the home
 * queued, tap through it and check the picker intent's KEY_OPEN_FEATURE. Each start is taken with
 * nextStartedActivity, which removes it from the queue, so every check reads the next newer start.
 */
package app.aitools.home

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ads5.SessionManager
import app.ui.binding2.CardInfoBinding
import app.ui.binding2.FragmentListBinding
import app.ui.binding2.ResultCardBinding
import com.elrino.artimindchatbox.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.main.coreai.more.intro.AiToolsIntroActivity
import com.main.coreai.more.intro.synevan.SyneVanIntroActivity
import com.main.coreai.more.pickstyle.PickStyleActivity
import com.main.coreai.pickphotosdk.PickPhotoActivity
import kotlinx.coroutines.isActive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Host

@RunWith(RobolectricTestRunner::class)
class ToolsJobTest {

    /** The home screen's tools tab, opened from its bottom navigation; its rows: expand, enhance, remove objects. */
    private fun toolsTab(): Pair<PickStyleActivity, RecyclerView> {
        val home = Robolectric.buildActivity(PickStyleActivity::class.java).setup().get()
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navTools
        // Selecting the item only posts the fragment switch; idling the main looper runs it, so
        // the tab fragment exists before the lookup and the !! does not throw.
        shadowOf(Looper.getMainLooper()).idle()
        // The fragment is looked up by its class's simple name as tag; a different tag yields null
        // and fails here.
        val tab = home.supportFragmentManager.findFragmentByTag(ToolsFragment::class.java.simpleName)!!
        return home to DataBindingUtil.getBinding<FragmentListBinding>(tab.requireView())!!.recyclerList
    }

    /**
     * The content frame's first child is the root of the layout the activity set; getBinding gives
     * null if that root was not bound through data binding, and the !! turns that into a failure.
     */
    private fun <T : ViewDataBinding> Activity.binding(): T =
        DataBindingUtil.getBinding(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    private fun RecyclerView.tap(position: Int) {
        // Rows off screen have no view holder, so the list is scrolled first and the tap waits for
        // a holder at that position.
        scrollToPosition(position)
        Host.waitFor { findViewHolderForAdapterPosition(position) != null }
        assertTrue(Host.tap(findViewHolderForAdapterPosition(position)!!.itemView))
    }

    /** Enhance opens its intro the first time, which goes on to the app's picker; the next time the picker opens at once. */
    @Test
    fun toolOpensItsIntroThenThePicker() {
        // Cleared so the enhance row shows its intro; the second tap below expects the picker
        // straight away, so the intro visit must change this state.
        SessionManager.instance.isEnhanceIntroShown = false
        val (host, list) = toolsTab()
        list.tap(1)
        val introIntent = shadowOf(host).nextStartedActivity
        assertEquals(AiToolsIntroActivity::class.java.name, introIntent.component!!.className)

        // Built from the captured intent so the intro gets whatever extras the home put in it.
        val intro = Robolectric.buildActivity(AiToolsIntroActivity::class.java, introIntent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(Host.tap(intro.binding<ResultCardBinding>().container))
        val picker = shadowOf(intro).nextStartedActivity
        assertEquals(PickPhotoActivity::class.java.name, picker.component!!.className)
        assertEquals("Enhance", picker.getStringExtra("KEY_OPEN_FEATURE"))
        assertTrue(intro.isFinishing)

        // Same row again: this time the started activity is the picker, with no intro between.
        list.tap(1)
        assertEquals(PickPhotoActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    /** Expand has its own intro, which opens the picker for expanding. */
    @Test
    fun expandOpensItsIntroThenThePicker() {
        SessionManager.instance.isExpandIntroShown = false
        val (host, list) = toolsTab()
        list.tap(0)
        val introIntent = shadowOf(host).nextStartedActivity
        assertEquals(SyneVanIntroActivity::class.java.name, introIntent.component!!.className)
        val intro = Robolectric.buildActivity(SyneVanIntroActivity::class.java, introIntent).setup().get()
        assertTrue(Host.tap(intro.binding<CardInfoBinding>().headerLayout))
        assertEquals("Expand", shadowOf(intro).nextStartedActivity.getStringExtra("KEY_OPEN_FEATURE"))

        // Closing the tab stops its slide animation and slider loads.
        val adapter = list.adapter as ToolAdapter
        // commitNow removes the fragment synchronously, so its teardown has run before the check.
        host.supportFragmentManager.run { beginTransaction().remove(findFragmentByTag(ToolsFragment::class.java.simpleName)!!).commitNow() }
        // isActive is the kotlinx.coroutines CoroutineScope extension, so the adapter is a
        // coroutine scope and this checks that its job was cancelled along with the fragment.
        assertFalse(adapter.isActive)
    }
}
