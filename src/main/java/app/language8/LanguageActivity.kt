/*
 * Sets up a language picker on top of LanguageSelectActivity. It checks the layout for the list,
 * next button, ad frame and shimmer views, then builds the starting list and selection from the
 * SDK language config and the system locale. The next button is enabled only while a language is
 * selected. Pressing next runs the subclass hook, saves the shown flag and the chosen label, opens
 * onboarding and closes this screen.
 */
package app.language8

import ads.LayoutIds
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import firstopen.AppIds
import com.elrino.firstopen.vsltemplate1.onboarding.VslFOOnboardingActivity
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.language9.LanguageAdapter
import app.language.ui.LanguageSelectActivity
import app.language.ui.LanguageSelectActivity.LanguageUiState
import app.config5.LanguageConfig
import ui.language.LanguageModel as VslFOLanguageModel
import app.ui.adapter.ItemListAdapter
import app.prefs3.AppPreferences
import instance.AppSingleton
import app.callback.FirstOpenSdk

abstract class LanguageActivity : LanguageSelectActivity()  {

    /**
     * Read from the SDK on first access and reused after that, including for the layout id.
     */
    private val configHolder: LanguageConfig by lazy {
        createDefaultConfig()
    }

    protected abstract fun onLanguageConfirmed()

    private val config get() = configHolder

    override fun getLayoutResId(): Int = config.layoutId

    /**
     * Each require throws IllegalArgumentException with its message when the layout lacks that id,
     * and this happens before any listener is attached.
     */
    override fun bindViews(savedInstanceState: Bundle?) {
        require(findViewById<View?>(AppIds.recyclerViewLanguageList) != null) {
            "Require id recyclerViewLanguageList as RecyclerView for activity_language.xml"
        }

        require(findViewById<View?>(AppIds.buttonLanguageNext) != null) {
            "Require id buttonLanguageNext as View for activity_language.xml"
        }

        require(findViewById<View?>(AppIds.nativeAdView) != null) {
            "Require id nativeAdView as FrameLayout for activity_language.xml"
        }

        require(findViewById<View?>(LayoutIds.shimmerContainerNative) != null) {
            "Require id shimmer_container_native as ShimmerFrameLayout for activity_language.xml"
        }
        findViewById<View>(AppIds.buttonLanguageNext)
            .setOnClickListener(::onNextClicked)

        // Turns each UI state into whether a language is chosen; distinctUntilChanged skips
        // repeats so the button is only updated when that answer flips, and collection stops when
        // lifecycleScope is cancelled.
        NextEnabledFlow(uiStateFlow)
            .distinctUntilChanged()
            .onEach { enabled ->
                findViewById<View>(AppIds.buttonLanguageNext).apply {
                    isEnabled = enabled
                    alpha = if (enabled) 1f else 0.5f
                }
            }
            .launchIn(lifecycleScope)
    }

    private fun createDefaultConfig(): LanguageConfig = FirstOpenSdk.getConfig.languageConfig

    /**
     * The subclass hook runs before the choice is saved, and finish follows startActivity so this
     * screen does not stay behind onboarding. The !! relies on the button being enabled only while
     * languageSelected is non-null, and the cast assumes the selected item is a
     * VslFOLanguageModel.
     */
    private fun onNextClicked(view: View) {
        onLanguageConfirmed()
        getLanguageRepository().setLfoShown(true)
        getLanguageRepository().setSelectedLanguage((uiStateFlow.value.languageSelected!! as VslFOLanguageModel).label)
        startActivity(Intent(this, VslFOOnboardingActivity::class.java))
        finish()
    }

    override fun createAdapter(): ItemListAdapter = LanguageAdapter()

    override fun getShimmerLayout(): ShimmerFrameLayout =
        findRequiredView(LayoutIds.shimmerContainerNative, name = "shimmer_container_native")

    override fun getAdLayout(): FrameLayout? = findViewById(AppIds.nativeAdView)

    override fun getRecyclerView(): RecyclerView =
        findRequiredView(AppIds.recyclerViewLanguageList, name = "recyclerViewLanguageList")

    /**
     * In every branch the selection is the first item of the reordered list, so an empty config
     * list makes finalList[0] throw IndexOutOfBoundsException.
     */
    override fun getInitialState(): LanguageUiState {
        val deviceLang = systemCurrentLanguage()

        val fullList = config.listLanguage.map {
            it as VslFOLanguageModel
        }.toMutableList()

        when (deviceLang) {
            "fr" -> {
                // fr, en and hi must all be in the config or !! throws. Example: config [en, fr,
                // hi, es] becomes [hi, en, fr, es] with hi selected.
                val fr = fullList.firstOrNull { it.label == "fr" }!!
                val en = fullList.firstOrNull { it.label == "en" }!!
                val hi = fullList.firstOrNull { it.label == "hi" }!!

                val orderedTop = arrayListOf(hi, en, fr)

                val rest = fullList.filter { it.label !in listOf("fr", "en", "hi") }

                val finalList = (orderedTop + rest).toMutableList()

                return LanguageUiState(
                    listLanguage = finalList.distinct(),
                    languageSelected = finalList[0]
                )
            }

            "en" -> {
                val finalList = fullList.toMutableList()
                return LanguageUiState(
                    listLanguage = finalList.distinct(),
                    languageSelected = finalList[0]
                )
            }

            else -> {
                // Example: config [en, fr, hi, es] with system language es becomes [en, fr, es,
                // hi], with en still selected; a language that matches no label leaves the order
                // alone. add(2, …) throws if fewer than two items remain after the removal.
                val finalList = fullList.toMutableList()
                // Find if device language exists in the list
                val deviceLangModel = finalList.firstOrNull { it.label == deviceLang }
                if (deviceLangModel != null) {
                    finalList.remove(deviceLangModel)
                    // Insert at index 2
                    finalList.add(2, deviceLangModel)
                }
                return LanguageUiState(
                    listLanguage = finalList.distinct(),
                    languageSelected = finalList[0]
                )
            }
        }
    }


    override fun getLanguageRepository(): AppPreferences = AppSingleton.obtain()

    /**
     * Uses the system-wide configuration rather than the app's own resources and takes the
     * language code of the first locale, such as fr.
     */
    private fun systemCurrentLanguage(): String = Resources.getSystem().configuration.locales[0].language


    /**
     * Hand-written map: collecting it collects the source and emits, for each state and in the
     * collector's coroutine, whether languageSelected is non-null.
     */
    private class NextEnabledFlow(
        private val source: Flow<LanguageUiState>,
    ) : Flow<Boolean> {

        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(NextEnabledCollector(collector))
        }

        private class NextEnabledCollector(
            private val collector: FlowCollector<Boolean>,
        ) : FlowCollector<LanguageUiState> {

            override suspend fun emit(value: LanguageUiState) {
                collector.emit(
                    value.languageSelected != null
                )
            }
        }
    }
}
