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
 * finds and removes it. With START_EDITOR=enhance, expand, restore, makeup, clothes or beautify in the environment it opens that
 * editor instead, the way its module's entry opens it, and runs it once (expand to 3:2, makeup with the first template,
 * clothes with the first hair style, beautify with the lips' first colour). Not part of the test run (surefire leaves
 * start/ out unless -Dtest names it).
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
        val image = System.getProperty("start.image")?.takeIf { it.isNotEmpty() }?.let(::File) ?: Host.photo(app.cacheDir)
        when (System.getenv("START_EDITOR")) {
            "enhance" -> return enhance(app, image)
            "expand" -> return expand(app, image)
            "restore" -> return restore(app, image)
            "makeup" -> return makeup(app, image)
            "clothes" -> return clothes(app, image)
            "beautify" -> return beautify(app, image)
        }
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
