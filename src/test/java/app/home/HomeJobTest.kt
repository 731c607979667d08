/*
 * Runs PickStyleActivity under Robolectric against the server Host runs. home waits until the
 * style list holds six rows, and row scrolls a position into view and waits for its holder. One
 * test taps a style and checks the photo picker intent and the choice kept in MediaPicker, one
 * reads the VIP, price and new marks row by row, and one swaps the styles route for a failing one
 * to check the error toast and the empty list.
 */
package app.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.gallery2.MediaPicker
import app.gallery2.StyleRepository
import com.elrino.artimindchatbox.R
import com.main.coreai.more.pickstyle.PickStyleActivity
import com.main.coreai.pickphotosdk.PickPhotoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.Host

/** Home and style browsing: the home shows the backend stand-in's styles; a pick goes on to the photo picker. */
@RunWith(RobolectricTestRunner::class)
class HomeJobTest {

    private fun home(): Pair<PickStyleActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(PickStyleActivity::class.java).setup().get()
        // Both findViewById and the adapter can be null before the list is set up, so the safe
        // calls keep the wait polling instead of throwing; six is the size of the served
        // catalogue.
        Host.waitFor { activity.findViewById<RecyclerView>(R.id.item_list)?.adapter?.itemCount == 6 }
        return activity to activity.findViewById(R.id.item_list)
    }

    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        Host.waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun showsTheBackendStylesAndPickingOneOpensThePhotoPickerForAiArt() {
        val (activity, list) = home()
        // Row 1 must show styles[1], so the list keeps the repository's order.
        val style = StyleRepository.instance.styles[1]
        // A good load shows no error.
        assertNull(ShadowToast.getTextOfLatestToast())

        assertTrue(Host.tap(row(list, 1)))

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PickPhotoActivity::class.java.name, next.component?.className)
        assertEquals("AI_Art", next.getStringExtra("KEY_OPEN_FEATURE"))
        assertEquals(style.id, next.getStringExtra("KEY_ID_STYLE"))
        // The pick is also kept in the MediaPicker singleton, not only passed in the intent.
        assertEquals(style, MediaPicker.getInstance().selectedStyle)
    }

    @Test
    fun anUnpaidUserSeesPremiumOnlyStylesMarkedVipTheNewOnesTaggedAndTheTrialsLeftOfTheOthers() {
        val (_, list) = home()
        // The stand-in's catalogue: free, free, 2 trials, 2 trials (new), premium only (new), premium only.
        fun mark(position: Int, id: Int) = row(list, position).findViewById<View>(id).visibility

        // The free style at row 0 shows neither mark; row 2, with trials, shows the price text;
        // row 4, premium only, shows the VIP icon and no price.
        assertEquals(View.GONE, mark(0, R.id.imgVip))
        assertEquals(View.GONE, mark(0, R.id.priceText))
        assertEquals(View.VISIBLE, mark(2, R.id.priceText))
        assertEquals(View.VISIBLE, mark(4, R.id.imgVip))
        assertEquals(View.GONE, mark(4, R.id.priceText))
        // The newest styles carry the new tag's word; the others no band.
        assertEquals(View.GONE, mark(0, R.id.titleText))
        assertEquals(list.context.getString(R.string.screens_new), row(list, 3).findViewById<TextView>(R.id.titleText).text)
        assertEquals(View.VISIBLE, mark(3, R.id.titleText))
    }

    @Test
    fun aFailedStyleListShowsTheErrorAndNoStyles() {
        // The route throws for GET /v2/styles, so the load fails on the server side instead of
        // returning a list.
        Host.restartServer { route("GET", "/v2/styles") { throw IllegalStateException("styles failed") } }
        try {
            val activity = Robolectric.buildActivity(PickStyleActivity::class.java).setup().get()
            Host.waitFor { ShadowToast.getTextOfLatestToast() != null }
            assertEquals(activity.getString(R.string.home_general_error), ShadowToast.getTextOfLatestToast())
            // Comparing with adapter?.itemCount also requires the adapter to exist: a null adapter
            // makes the value null and the check fail.
            assertEquals(0, activity.findViewById<RecyclerView>(R.id.item_list).adapter?.itemCount)
        } finally {
            // Restarted in finally so later tests get the normal routes even when an assertion
            // above fails.
            Host.restartServer()
        }
    }
}
