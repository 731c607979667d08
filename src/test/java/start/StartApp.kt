package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.databinding.DataBindingUtil
import android.view.ViewGroup
import app.databinding.RemoveObjectBinding
import app.erase.nav.EraseNavigator
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testing.Host
import java.io.File

/**
 * The start command (build/start IMAGE): starts the app under Robolectric as Android would, through the manifest's
 * application, and opens the erase screen the way its navigator opens it, with the given image. It prints each
 * screen that shows and saves a PNG of it under target/start/, then marks the first object the backend stand-in
 * finds and removes it. Not part of the test run (surefire leaves start/ out unless -Dtest names it).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val out = File(System.getProperty("start.out", "target/start")).apply { mkdirs() }

    private fun show(activity: Activity, name: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(out, "$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${activity.javaClass.name} ($name) -> ${file.absolutePath}")
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name}")
        Host.start(app)
        val image = System.getProperty("start.image")?.takeIf { it.isNotEmpty() }?.let(::File) ?: Host.photo(app.cacheDir)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        EraseNavigator().openEraseScreen(host, image.absolutePath, false)
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get()
        val binding = DataBindingUtil.findBinding<RemoveObjectBinding>(
            activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        )!!
        Host.waitFor(60) { (binding.optionList.adapter?.itemCount ?: 0) > 0 || binding.toolbar.isShown }
        show(activity, "erase-detected")
        val first = binding.optionList.getChildAt(0) ?: return println("no object found in the image")
        val before = binding.eraseView.previewBitmap
        first.performClick()
        binding.applyButton.performClick()
        Host.waitFor(120) { binding.eraseView.previewBitmap !== before || binding.statusText.isShown }
        show(activity, "erase-removed")
    }
}
