package com.elrino.artimindchatbox.classes.main

import android.os.Looper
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

/** Settings and language change (job 15): the home opens the settings; a picked language is saved and followed. */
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
        activity.findViewById<View>(R.id.btnLanguage).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.itemList)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // the first row: French
        activity.findViewById<View>(R.id.rightIcon).performClick()

        assertEquals("fr", PreferenceStore(activity).getString("LanguageAppCode"))
        assertEquals(PickStyleActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        val again = settings()
        assertEquals("fr", again.resources.configuration.locales[0].language)
        again.findViewById<View>(R.id.btnRate).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is RateAppEmojiDialog)
    }

    @Test
    fun inEnglishTheSettingsOfferNoRating() {
        PreferenceStore(RuntimeEnvironment.getApplication()).putString("LanguageAppCode", "en-US")
        assertEquals(View.GONE, settings().findViewById<View>(R.id.btnRate).visibility)
    }
}
