package testing

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import backend.BackendServer
import app.feature2.ImageStateStore
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * What the host does before a job runs, for tests and the start command: the backend stand-in on this machine (the
 * one setting `backend.url` points the app at it); the app's own start (HostApplication) sets up Koin and every
 * feature module through BeautyFullEntry, and a feature's result lands in the image store as its callbacks put it.
 */
object Host {
    var server: BackendServer = BackendServer().start().also { System.setProperty("backend.url", it.url()) }

    /** A new stand-in in place of the running one, on the same address (the app's clients keep their base URL). */
    fun restartServer(configure: BackendServer.() -> Unit = {}) {
        val port = java.net.URI(server.url()).port
        server.stop()
        server = BackendServer().apply(configure).start(port)
    }

    /** The result image a feature last handed back (its callbacks put it in the image store), if any. */
    var appliedPath: String?
        get() = ImageStateStore.currentImage.ifEmpty { null }
        set(value) {
            ImageStateStore.currentImage = value.orEmpty()
        }

    /** The app's own start (the manifest's application, BeautyFullEntry) has set every module up; no result yet. */
    fun start(app: Application) {
        appliedPath = null
    }

    // The editors' modules, as the app's start (BeautyFullEntry) initialised them; each test starts without a result.
    fun startEnhance(app: Application) = start(app)

    fun startExpand(app: Application) = start(app)

    fun startRestore(app: Application) = start(app)

    fun startTemplate(app: Application) = start(app)

    /** The hair and outfit module keeps its counts in the app's first start; each test starts from none. */
    fun startClothes(app: Application) {
        start(app)
        clothes.ClothesSdk.container.networkConfig.apply {
            countNumberGenHairFree = 0
            countNumberHairGenFailure = 0
        }
    }

    /**
     * Host.start, then the beautify module started again as the app's start does (its settings), so that it fetches
     * the served values (stubs/remote-config.properties) and these remote flags; waits for them to be applied.
     */
    fun startBeautify(application: Application, vararg flags: Pair<String, Any>) {
        start(application)
        beautifyFlags = flags.toList()
        remoteConfig(*beautifyFlags.toTypedArray())
        initializeBeautifyAgain(application as com.elrino.artimindchatbox.ArtimindChatBoxApplication)
        waitFor { GlobalContext.get().get<app.repository.RemoteConfig>().isConfigReady() && GlobalContext.get().get<app.prefs2.AppPreferences>().getRenviLio().isNotEmpty() }
    }

    private var beautifyFlags = listOf<Pair<String, Any>>()

    /** The beautify module set up again with the app's settings (BeautySdk takes only its first initialize). */
    fun initializeBeautifyAgain(application: com.elrino.artimindchatbox.ArtimindChatBoxApplication) {
        app.beautify3.BeautySdk::class.java.getDeclaredField("_initialized").apply { isAccessible = true }.setBoolean(app.beautify3.BeautySdk, false)
        app.beautify3.BeautySdk.initialize(application.beautifyConfig)
    }

    /** Clears the remote flags startBeautify set, so later tests don't read them. */
    fun stopBeautify() = beautifyFlags.forEach { System.clearProperty("firebase.remoteconfig.${it.first}") }

    /** Remote Config values, as the stand-in serves them (`firebase.remoteconfig.<key>`). */
    fun remoteConfig(vararg values: Pair<String, Any>) =
        values.forEach { (key, value) -> System.setProperty("firebase.remoteconfig.$key", value.toString()) }

    /** The data binding of a screen's content. */
    fun <T : androidx.databinding.ViewDataBinding> binding(activity: android.app.Activity): T =
        androidx.databinding.DataBindingUtil.findBinding(activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))!!

    /** Waits until some screen starts one of [type] (the others started meanwhile are passed over), and gives its intent. */
    fun started(type: Class<*>, seconds: Int = 20): android.content.Intent {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        var found: android.content.Intent? = null
        waitFor(seconds) {
            found = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
            found != null
        }
        return found!!
    }

    /** What a screen last sent to other apps: the send intent, or the one a chooser offers. */
    fun sent(activity: android.app.Activity): android.content.Intent {
        val next = shadowOf(activity).nextStartedActivity
        return next.getParcelableExtra(android.content.Intent.EXTRA_INTENT, android.content.Intent::class.java) ?: next
    }

    /** A grey photo with a red square left of the middle and a blue one right of it: two objects. */
    fun photo(dir: File, size: Int = 240): File {
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.rgb(128, 128, 128))
            drawRect(size * 0.1f, size * 0.4f, size * 0.4f, size * 0.6f, Paint().apply { color = Color.RED })
            drawRect(size * 0.6f, size * 0.4f, size * 0.9f, size * 0.6f, Paint().apply { color = Color.BLUE })
        }
        return File(dir, "photo.png").also { f -> f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    /**
     * Checks that [view] shows a whole square photo (see [photo]) fitted to its size on the screen, between [above] and
     * [below]: the box of the pixels it paints is square, fills its width or its height, and lies in that band.
     */
    fun assertShowsWholeSquarePhoto(view: View, above: View, below: View) {
        var box: android.graphics.Rect? = null
        waitFor {
            box = null
            if (view.width > 0 && view.height > 0 && !view.isLayoutRequested) {
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                val pixels = IntArray(view.width * view.height).also { bitmap.getPixels(it, 0, view.width, 0, 0, view.width, view.height) }
                val painted = pixels.indices.filter { Color.alpha(pixels[it]) != 0 }
                if (painted.isNotEmpty()) box = android.graphics.Rect(painted.minOf { it % view.width }, painted.first() / view.width,
                    painted.maxOf { it % view.width } + 1, painted.last() / view.width + 1)
            }
            box != null
        }
        fun at(v: View) = IntArray(2).also { v.getLocationInWindow(it) }
        val drawn = box!!.apply { offset(at(view)[0], at(view)[1]) }
        val band = "$drawn between ${at(above)[1] + above.height} and ${at(below)[1]} in a window ${view.rootView.width} wide"
        org.junit.Assert.assertTrue(band, drawn.left >= 0 && drawn.right <= view.rootView.width)
        org.junit.Assert.assertTrue(band, drawn.top >= at(above)[1] + above.height && drawn.bottom <= at(below)[1])
        org.junit.Assert.assertTrue(band, Math.abs(drawn.width() - drawn.height()) <= 1)
        org.junit.Assert.assertTrue(band, drawn.width() >= view.width - 1 || drawn.height() >= view.height - 1)
    }

    /**
     * Runs the main looper while background work (network, Glide) goes on, until the condition holds; then runs it once
     * more, so what background work posted to the main thread as the condition came true (e.g. a state collector) is done.
     */
    fun waitFor(seconds: Int = 20, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting")
    }

    /**
     * Taps [view] as a finger does: a touch at its centre, sent through its window's root, so a view that shows no size
     * or lies under another takes no tap. Returns whether [view] is the one that took it.
     */
    fun tap(view: View): Boolean {
        shadowOf(Looper.getMainLooper()).idle() // what is pending is laid out and drawn before a finger sees it
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        var took = false
        val listener = View.OnTouchListener { _, _ -> took = true; false }
        view.setOnTouchListener(listener)
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, x, y, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        view.setOnTouchListener(null)
        shadowOf(Looper.getMainLooper()).idle()
        return took && view.width > 0 && view.height > 0
    }
}
