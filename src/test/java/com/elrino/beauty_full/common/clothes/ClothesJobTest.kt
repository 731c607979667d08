/*
 * Exercises the clothes editor, opened through ClothesSdk with a drawn person whose hair and shirt
 * pixels are known. open builds the editor from the intent ClothesSdk started and waits for its
 * style list. binding reads the data binding of the content view's first child, and pickFirstStyle
 * clicks the first row once it exists. The tests cover a hair change that is handed on, a pick
 * past the free quota that goes through the rewarded-ad dialog, and a server failure. They use the
 * help icon, the hint text and the networkConfig counters as signals.
 */
package com.elrino.beauty_full.common.clothes

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.LottieRecyclerBinding
import clothes.ClothesSdk
import com.elrino.artimindchatbox.R
import com.elrino.beauty_full.common.clothes.ui.editclothes.VslEditClothesActivity
import feature.FeatureType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testing.Host
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ClothesJobTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var photo: File

    @Before
    fun setUp() {
        Host.startClothes(app)
        // A person on a light ground: dark hair above, a green shirt below.
        val bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.rgb(230, 230, 230))
            drawCircle(60f, 40f, 30f, Paint().apply { color = Color.rgb(40, 30, 20) })
            // The hair is a circle of radius 30 centred at (60, 40), and the shirt fills y 90 to
            // 160. So (60, 40) reads hair and (60, 130) reads shirt.
            drawRect(20f, 90f, 100f, 160f, Paint().apply { color = Color.rgb(40, 160, 60) })
        }
        photo = File(app.cacheDir, "person.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    /** Opens the editor the way the module's entry does, with the photo, and waits for the styles. */
    private fun open(type: FeatureType): VslEditClothesActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ClothesSdk.openEditClothes(host, photo.absolutePath, type)
        val activity = Robolectric.buildActivity(VslEditClothesActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // itemCount counts as 0 while the adapter is missing or empty, so the wait ends only once
        // styles are loaded.
        Host.waitFor { (activity.binding().toolList.adapter?.itemCount ?: 0) > 0 }
        return activity
    }

    private fun VslEditClothesActivity.binding(): LottieRecyclerBinding =
        DataBindingUtil.findBinding(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    private fun pickFirstStyle(activity: VslEditClothesActivity) {
        val list = activity.binding().toolList
        Host.waitFor { list.getChildAt(0) != null }
        list.getChildAt(0).performClick()
    }

    @Test
    fun changesTheHairAndHandsTheResultOn() {
        val activity = open(FeatureType.HAIR)
        pickFirstStyle(activity)
        // The help icon turning visible is the sign that the changed image is shown.
        Host.waitFor { activity.binding().helpIcon.visibility == View.VISIBLE }

        // This click hands the result on; afterwards Host.appliedPath names the saved output.
        activity.binding().redoIcon.performClick()
        Host.waitFor { Host.appliedPath != null }
        // The first hair style is blonde: the dark hair turns blonde, the shirt stays green.
        val result = BitmapFactory.decodeFile(Host.appliedPath)
        val hair = result.getPixel(60, 40)
        val shirt = result.getPixel(60, 130)
        // The drawn hair, rgb(40, 30, 20), has red only 20 above blue and red of exactly 40. It
        // fails both conditions, so only a changed colour passes.
        assertTrue(Integer.toHexString(hair), Color.red(hair) > Color.blue(hair) + 20 && Color.red(hair) > 40)
        // Full alpha is forced so that only the colour is compared, and the shirt must still match
        // the drawn green exactly.
        assertEquals(Color.rgb(40, 160, 60), shirt or 0xff000000.toInt())
    }

    @Test
    fun aStylePastTheFreeQuotaAsksForARewardedAdFirst() {
        val activity = open(FeatureType.HAIR)
        // Lowered after opening so that this pick falls past the free quota.
        ClothesSdk.container.networkConfig.countNumberGenHairFree = 1
        pickFirstStyle(activity)
        Host.waitFor { activity.supportFragmentManager.fragments.any { it is DialogFragment } }
        // While the dialog waits, no change is shown, so the help icon stays gone.
        assertEquals(View.GONE, activity.binding().helpIcon.visibility)

        // Its main button ("Watch ad") goes on to the ad, then the change.
        val dialog = activity.supportFragmentManager.fragments.first { it is DialogFragment }
        assertTrue(Host.tap(dialog.requireView().findViewById(R.id.card_header_layout)))
        Host.waitFor { activity.binding().helpIcon.visibility == View.VISIBLE }
    }

    @Test
    fun aFailedChangeShowsTheFailureAndCountsIt() {
        val activity = open(FeatureType.HAIR)
        Host.restartServer { route("POST", "/api/v5/clothes") { throw IllegalStateException("job failed") } }
        try {
            pickFirstStyle(activity)
            // The networkConfig failure counter reaches 1 after the one failed job, and the hint
            // text then shows the failure.
            Host.waitFor { ClothesSdk.container.networkConfig.countNumberHairGenFailure == 1 }
            assertEquals(View.VISIBLE, activity.binding().hintText.visibility)
        } finally {
            Host.restartServer()
        }
    }
}
