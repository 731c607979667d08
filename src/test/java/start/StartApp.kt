package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.databinding.DataBindingUtil
import android.view.ViewGroup
import app.databinding.RemoveObjectBinding
import app.databinding.EditorPanelBinding
import app.databinding.VslExpandActivityPhotoExpandPreviewBinding
import app.di2.DiContainer
import app.di5.DIContainer
import app.erase.nav.EraseNavigator
import app.expand3.ExpandEditViewModel
import app.imagegen.GenerateViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.imagegen.LoadState
import app.module2.ModuleInitializer
import restore.BeautifyRestoreSdk
import vsl.module.VslModuleEnhanceEntry
import android.view.View
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.main.coreai.more.pickstyle.PickStyleActivity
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
 * application, then its launcher activity from the launcher intent, and goes on as a new user: the first-open flow
 * (the paywall closed, unpaid; the first language; the onboarding pages), the home with the stand-in's styles, the
 * first style, the picker with the image in the device's gallery, AI art and its result screen. It prints each
 * screen that shows and saves a PNG of it under target/start/. With START_EDITOR=erase it opens the erase screen the
 * way its navigator does and removes the first object the stand-in finds; with START_EDITOR=enhance, expand, restore, makeup, clothes or beautify in the environment it opens that
 * editor instead, the way its module's entry opens it, and runs it once (expand to 3:2, makeup with the first template,
 * clothes with the first hair style, beautify with the lips' first colour). Not part of the test run (surefire leaves
 * start/ out unless -Dtest names it).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val out = File(System.getProperty("start.out", "target/start")).apply { mkdirs() }

    private fun show(activity: Activity, name: String) = show(activity.window.decorView, activity.javaClass.name, name)

    private fun show(root: View, title: String, name: String) {
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(out, "$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: $title ($name) -> ${file.absolutePath}")
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name}")
        val image = System.getProperty("start.image")?.takeIf { it.isNotEmpty() }?.let(::File) ?: Host.photo(app.cacheDir)
        when (System.getenv("START_EDITOR")) {
            "enhance" -> return enhance(app, image)
            "expand" -> return expand(app, image)
            "restore" -> return restore(app, image)
            "makeup" -> return makeup(app, image)
            "clothes" -> return clothes(app, image)
            "beautify" -> return beautify(app, image)
            "erase" -> return erase(app, image)
        }
        launcher(app, image)
    }

    /** Runs the main looper and its clock while background work goes on, until the condition holds. */
    private fun runUntil(seconds: Int = 60, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting")
    }

    private fun <T : Activity> open(intent: android.content.Intent): T {
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return activity
    }

    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) && view.isShown -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    /** The Compose node a user would tap, by its description. */
    private fun tapCompose(activity: Activity, description: String): Boolean {
        val root = find(activity.window.decorView, androidx.compose.ui.platform.AbstractComposeView::class.java)
            ?.getChildAt(0) as? androidx.compose.ui.platform.ViewRootForTest ?: return false
        fun search(node: androidx.compose.ui.semantics.SemanticsNode): androidx.compose.ui.semantics.SemanticsNode? =
            if (node.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.ContentDescription)?.contains(description) == true) node
            else node.children.firstNotNullOfOrNull(::search)
        val node = search(root.semanticsOwner.unmergedRootSemanticsNode) ?: return false
        node.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        return true
    }

    /** From the launcher, as a new user goes, to the AI-art result. */
    private fun launcher(app: android.app.Application, image: File) {
        Host.start(app)
        // The remote flags of this run (the Remote Config stand-in): the paywall first; no fifth onboarding screen,
        // which waits for a full-screen native ad that never fills here.
        Host.remoteConfig("paywall_version" to "inter_lfo", "enable_onb5_screen" to false)
        // The device's gallery holds the photo, and the user lets the app read it.
        testing.MediaStoreProvider.install().put(image, "Camera")
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        var screen: Activity = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        show(screen, "1-launcher")
        var step = 2
        while (screen !is PickStyleActivity) {
            var next: android.content.Intent? = null
            runUntil { next = generateSequence { shadowOf(app).nextStartedActivity }.lastOrNull { it.component != null }; next != null }
            screen = open(next!!)
            runUntil(10) { screen.window.decorView.width > 0 }
            show(screen, "${step++}-${screen.javaClass.simpleName}")
            // Each first-open screen: closed, a language picked, or its pages gone through with Next.
            val languages = screen.findViewById<RecyclerView>(com.elrino.artimindchatbox.R.id.recyclerViewLanguageList)
            val pages = screen.findViewById<androidx.viewpager.widget.ViewPager>(com.elrino.artimindchatbox.R.id.viewPagerOnboarding)
            when {
                screen is com.elrino.billing.ui.VslBillingActivity -> runUntil { tapCompose(screen, "Close Billing Screen") }
                languages != null -> {
                    runUntil { languages.getChildAt(0) != null }
                    languages.getChildAt(0).performClick()
                    screen.findViewById<View>(com.elrino.artimindchatbox.R.id.buttonLanguageNext)?.takeIf { it.isShown }?.performClick()
                }
                pages != null -> {
                    val onboarding = screen
                    runUntil { (pages.adapter?.count ?: 0) > 0 }
                    while (!onboarding.isFinishing) {
                        runUntil { find(onboarding.window.decorView, com.elrino.firstopen.vsltemplate4.VslOnboardingNextButton::class.java) != null || onboarding.isFinishing }
                        find(onboarding.window.decorView, com.elrino.firstopen.vsltemplate4.VslOnboardingNextButton::class.java)?.performClick()
                        shadowOf(android.os.Looper.getMainLooper()).idle()
                    }
                }
            }
        }
        val home = screen
        val styles = home.findViewById<RecyclerView>(com.elrino.artimindchatbox.R.id.item_list)
        runUntil { styles.findViewHolderForAdapterPosition(0) != null }
        // Glide loads the style's thumbnail from the stand-in in the background.
        runUntil { styles.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.widget.ImageView>(com.elrino.artimindchatbox.R.id.thumbnail)?.drawable != null }
        show(home, "${step++}-home")
        styles.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val picker = open<Activity>(Host.started(com.main.coreai.pickphotosdk.PickPhotoActivity::class.java))
        val photos = picker.findViewById<RecyclerView>(com.elrino.artimindchatbox.R.id.picker_photo_list)
        // The camera button, the sample photo, then the gallery's photo.
        runUntil { photos.findViewHolderForAdapterPosition(2) != null }
        show(picker, "${step++}-picker")
        photos.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val nextButton = picker.findViewById<View>(com.elrino.artimindchatbox.R.id.picker_next)
        runUntil { nextButton.isEnabled }
        nextButton.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let {
            show(it.window!!.decorView, it.javaClass.name, "${step++}-ai-art-generating")
        }
        val result = open<Activity>(Host.started(com.main.coreai.AIGeneratorResultActivity::class.java, 120))
        runUntil { result.findViewById<android.widget.ImageView>(com.elrino.artimindchatbox.R.id.shapeImageOne).drawable != null }
        show(result, "${step}-ai-art-result")
    }

    /** The erase screen, as its navigator opens it, removing the first object the stand-in finds. */
    private fun erase(app: android.app.Application, image: File) {
        Host.start(app)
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

    /** Opens the editor [intent] names, as a started activity, and shows it once it has drawn. */
    private fun <T : Activity> launch(host: Activity, name: String): T {
        val intent = shadowOf(host).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        show(activity, name)
        return activity
    }

    private fun enhance(app: android.app.Application, image: File) {
        Host.startEnhance(app)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        VslModuleEnhanceEntry.createEngine().openEnhanceEdit(host, image.absolutePath, false)
        val activity = launch<Activity>(host, "enhance-opened")
        val binding = DataBindingUtil.findBinding<EditorPanelBinding>(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        binding.zoomInButton.performClick()
        Host.waitFor(120) { binding.zoomOutButton.isShown || binding.statusText.isShown }
        show(activity, "enhance-result")
    }

    private fun expand(app: android.app.Application, image: File) {
        Host.startExpand(app)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ModuleInitializer.createHandler().openExpandEdit(host, image.absolutePath, false)
        val activity = launch<Activity>(host, "expand-opened")
        val binding = DataBindingUtil.findBinding<VslExpandActivityPhotoExpandPreviewBinding>(
            activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        )!!
        binding.layoutQuickPrompt.recyclerViewMenu.getChildAt(2)?.performClick() // 3:2
        binding.layoutQuickPrompt.btnGenerate.performClick()
        val viewModel = DIContainer.viewModelCreator.getViewModel(activity as ViewModelStoreOwner, ExpandEditViewModel::class.java)
        Host.waitFor(120) { viewModel.pathAfterGen != null || binding.tvGenerateFailed.isShown }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        show(activity, "expand-result")
    }

    private fun restore(app: android.app.Application, image: File) {
        Host.startRestore(app)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        BeautifyRestoreSdk.getSdk().open(host, image.absolutePath)
        val activity = launch<androidx.activity.ComponentActivity>(host, "restore-opened")
        val viewModel = DiContainer.viewModelCreator.createViewModel(activity, GenerateViewModel::class.java)
        Host.waitFor(60) { viewModel.originalBitmap.value != null }
        viewModel.onReset()
        Host.waitFor(120) { viewModel.resultBitmap.value != null || viewModel.uiState.value.status is LoadState.ErrorState }
        show(activity, "restore-result")
    }

    private fun makeup(application: android.app.Application, image: File) {
        Host.startTemplate(application)
        // Animations off, so the endless loading animation doesn't keep the looper busy.
        android.provider.Settings.Global.putFloat(application.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        beautify.sdk.BeautifyTemplate.getBeautifier().launchBeautifyTemplate(host, image.absolutePath)
        val activity = launch<androidx.activity.ComponentActivity>(host, "makeup-opened")
        val viewModel = app.di3.DiContainer.viewModelLoader.getViewModel(
            activity, com.elrino.beautify_template.internal.ui.activity.BeautifyTemplateViewModel::class.java
        )
        Host.waitFor(60) { viewModel.uiState.value.styleItems.isNotEmpty() }
        viewModel.generate(viewModel.uiState.value.styleItems.first(), java.lang.ref.WeakReference(activity)) { viewModel.loadOriginalBitmap(activity) }
        Host.waitFor(120) { viewModel.originalBitmapState.value != null || viewModel.uiState.value.numGenFail > 0 }
        show(activity, "makeup-result")
    }

    private fun clothes(app: android.app.Application, image: File) {
        Host.startClothes(app)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        clothes.ClothesSdk.openEditClothes(host, image.absolutePath, feature.FeatureType.HAIR)
        val activity = launch<Activity>(host, "clothes-opened")
        val binding = DataBindingUtil.findBinding<app.databinding.LottieRecyclerBinding>(
            activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        )!!
        Host.waitFor(60) { binding.toolList.getChildAt(0) != null }
        binding.toolList.getChildAt(0).performClick()
        Host.waitFor(120) { binding.helpIcon.isShown || binding.hintText.isShown }
        show(activity, "clothes-result")
    }

    private fun beautify(application: android.app.Application, image: File) {
        Host.startBeautify(application)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        app.beautify3.BeautySdk.openBeautify(host, image.absolutePath)
        val preview = launch<Activity>(host, "beautify-opened")
        val tools = preview.findViewById<androidx.recyclerview.widget.RecyclerView>(com.elrino.artimindchatbox.R.id.rv_tools)
        Host.waitFor(60) { tools.getChildAt(3) != null }
        tools.getChildAt(3).performClick()
        val intent = shadowOf(preview).nextStartedActivityForResult.intent
        val editor = Robolectric.buildActivity(com.elrino.beauty_full.common.beautify.template2.ui.edit.BeautyEditActivityV2::class.java, intent).setup().get()
        val styles = editor.findViewById<androidx.recyclerview.widget.RecyclerView>(com.elrino.artimindchatbox.R.id.recycler_view)
        Host.waitFor(60) { styles.getChildAt(0) != null }
        show(editor, "beautify-styles")
        styles.getChildAt(0).performClick()
        Host.waitFor(120) { editor.getViewModel().processState.value.let { it is app.beautify.editor.BeautifyResult.Success || it is app.beautify.editor.BeautifyResult.Error } }
        show(editor, "beautify-result")
    }
}
