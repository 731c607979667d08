/*
 * Opens the settings (MainActivity) from the home's back button under Robolectric, building it
 * from the intent the home started after checking its target. The tests store or read the
 * LanguageAppCode entry through PreferenceStore. A picked language is saved and applied to a newly
 * built settings screen; saving with no pick leaves the entry unset; an English code hides the
 * rate entry.
 */
package com.elrino.artimindchatbox.classes.main

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.prefs4.PreferenceStore
import com.cyrilix.control.dialog.RateAppEmojiDialog
import com.elrino.artimindchatbox.R
import com.main.coreai.more.pickstyle.PickStyleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.Host

/** Settings and language change: the home opens the settings; a picked language is saved and followed. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {

    private fun settings(): MainActivity {
        val home = Robolectric.buildActivity(PickStyleActivity::class.java).setup().get()
        home.findViewById<View>(R.id.back_button).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    @Test
    fun aPickedLanguageIsSavedAndTheSettingsFollowItWithTheirRateEntry() {
        val activity = settings()
        assertTrue(Host.tap(activity.findViewById(R.id.btnLanguage)))
        val list = activity.findViewById<RecyclerView>(R.id.itemList)
        Host.waitFor { list.findViewHolderForAdapterPosition(0) != null }
        assertTrue(Host.tap(list.findViewHolderForAdapterPosition(0)!!.itemView)) // the first row: French
        // rightIcon saves the choice and sends the user back to the home, as checked below.
        assertTrue(Host.tap(activity.findViewById(R.id.rightIcon)))

        assertEquals("fr", PreferenceStore(activity).getString("LanguageAppCode"))
        assertEquals(PickStyleActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // A new settings screen reads the stored code when it is created, so its configuration
        // shows French.
        val again = settings()
        assertEquals("fr", again.resources.configuration.locales[0].language)
        assertTrue(Host.tap(again.findViewById(R.id.btnRate)))
        assertTrue(ShadowDialog.getLatestDialog() is RateAppEmojiDialog)
    }

    @Test
    fun savingTheLanguagesWithoutAPickKeepsTheLanguage() {
        val activity = settings()
        assertTrue(Host.tap(activity.findViewById(R.id.btnLanguage)))
        val list = activity.findViewById<RecyclerView>(R.id.itemList)
        Host.waitFor { list.findViewHolderForAdapterPosition(0) != null }
        assertTrue(Host.tap(activity.findViewById(R.id.rightIcon)))
        // null means the entry was never written, not written with a default.
        assertEquals(null, PreferenceStore(activity).getString("LanguageAppCode"))
    }

    @Test
    fun inEnglishTheSettingsOfferNoRating() {
        // Stored before the screens are built so that they start in English.
        PreferenceStore(RuntimeEnvironment.getApplication()).putString("LanguageAppCode", "en-US")
        val settings = settings()
        assertEquals(View.GONE, settings.findViewById<View>(R.id.btnRate).visibility)
        // The other entries show, each where a finger can tap it.
        for (entry in listOf(R.id.btnShare, R.id.btnPolicy, R.id.layoutBannerSub, R.id.btnBack)) {
            assertTrue(Host.tap(settings.findViewById(entry)))
        }
    }
}
