/*
 * Drives the subscription screen under Robolectric, where no billing service is connected. One
 * test starts from the home's subscription icon, reads the plan rows and buys without a price. It
 * then closes the screen, passes its result code back to the home and works through the sale
 * dialog that follows. The other test opens the screen directly and follows the
 * billing-unavailable dialog until the screen finishes. Both check PurchaseManager's purchased
 * flag, which is shared state, to confirm nothing was bought.
 */
package com.main.coreai.more.sub

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.home.HomeFragment
import app.ui.binding2.ActivityMainBinding
import app.ui.binding2.CompareBinding
import app.ui.binding2.ItemCountdownBinding
import app.ui.binding2.ItemHeaderBinding
import app.ui.binding2.ItemIconBinding
import billing.PurchaseManager
import com.main.coreai.more.pickstyle.PickStyleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.Host
import testing.Host.tap
import ui.purchase.ClosableDialog
import ui.purchase.PurchaseDialog

@RunWith(RobolectricTestRunner::class)
class InAppJobTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * setup() runs create, start and resume, so the screen's dialogs and list exist on return. The
     * extra gives the screen a source other than the home icon.
     */
    private fun open() = Robolectric.buildActivity(InAppActivity::class.java,
        Intent(app, InAppActivity::class.java).putExtra("open_sub_from", "home_screen_banner")).setup().get()

    /**
     * The layout's root is the first child of the content frame, and the binding registered on
     * that root is returned. The !! fails fast if the layout has no binding.
     */
    private val InAppActivity.binding: CompareBinding
        get() = DataBindingUtil.getBinding(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    /**
     * From the home's subscription icon: the screen lists the plans, weekly first; buying leaves the user unpaid, and
     * closing returns to the home, which then offers its sale-off dialog, where claiming leaves the user unpaid too.
     */
    @Test
    fun showsThePlansAndStaysUnpaidOnBuy() {
        val home = Robolectric.buildActivity(PickStyleActivity::class.java).setup().get()
        val homeTab = home.supportFragmentManager.findFragmentByTag(HomeFragment::class.java.simpleName)!!
        // Clicking the icon only records an intent in the shadow; no activity starts until the
        // test builds one from that intent.
        DataBindingUtil.getBinding<ActivityMainBinding>(homeTab.requireView())!!.icSub.performClick()
        val opened = shadowOf(home).nextStartedActivityForResult
        assertEquals("home_screen_icon_sub", opened.intent.getStringExtra("open_sub_from"))
        val screen = Robolectric.buildActivity(InAppActivity::class.java, opened.intent).setup().get()

        val list = screen.binding.recyclerView
        // RecyclerView creates holders only for laid-out positions, so each row is scrolled into
        // view and awaited before its view is read.
        val row = { position: Int ->
            list.scrollToPosition(position)
            Host.waitFor { list.findViewHolderForAdapterPosition(position) != null }
            list.findViewHolderForAdapterPosition(position)!!.itemView
        }
        assertEquals(listOf("Weekly", "Monthly", "Yearly"), (0..2).map { DataBindingUtil.getBinding<ItemHeaderBinding>(row(it))!!.packageNameText.text.toString() })

        // Position 2 is the Yearly row, chosen before Continue, which tries to buy it.
        assertTrue(tap(row(2)))
        assertTrue(tap(screen.binding.layoutContinue))
        // The store gave no price (no billing service here), so nothing is bought.
        assertEquals("Get price error", ShadowToast.getTextOfLatestToast())
        assertFalse(PurchaseManager.getInstance().isPurchased())
        assertFalse(screen.isFinishing)

        assertTrue(tap(screen.binding.imageView))
        assertTrue(screen.isFinishing)
        // The screen's result is handed back to the home by hand, because Robolectric does not
        // route results between separately built activities. The home reacts to it by showing the
        // sale dialog.
        shadowOf(home).receiveResult(opened.intent, shadowOf(screen).resultCode, null)
        val offer = ShadowDialog.getLatestDialog()
        assertTrue(offer is PurchaseDialog && offer.isShowing)
        // The dialog's content root carries the countdown layout's binding, found the same way as
        // the screen's.
        val countdown = DataBindingUtil.getBinding<ItemCountdownBinding>(offer.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        assertTrue(tap(countdown.btnClaim))
        assertFalse(PurchaseManager.getInstance().isPurchased())
        assertTrue(tap(countdown.iconRight))
        assertFalse(offer.isShowing)
    }

    /** Without a billing service the screen says so in its dialog, and closing the dialog closes the screen. */
    @Test
    fun billingUnavailableClosesTheScreenWithItsDialog() {
        val screen = open()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is ClosableDialog && dialog.isShowing)
        // Its only way out is its text: tapping it dismisses the dialog.
        DataBindingUtil.getBinding<ItemIconBinding>(dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.nameText.let { assertTrue(tap(it)) }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
    }
}
