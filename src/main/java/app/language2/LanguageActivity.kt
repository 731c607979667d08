/*
 * Runs the first-open language picker on top of LanguageSelectActivity, supplying its layout,
 * views, adapter, preference store and initial list. The initial state orders the languages around
 * the device locale and preselects the first entry. A flow over uiStateFlow keeps the next button
 * enabled only while a language is chosen. On next, the subclass hook runs, the choice is saved,
 * and the activity opens either the question screen or the onboarding screen and then finishes.
 */
package app.language2

import kotlinx.coroutines.flow.distinctUntilChanged
import ads.LayoutIds
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.beauty.support.LanguageItemFactory
import app.core.AppSingleton
import app.flags.RemoteConfig
import app.language.ui.LanguageSelectActivity
import app.language.ui.LanguageSelectActivity.LanguageUiState
import app.model.VslTemplate3LanguageModel
import app.prefs3.AppPreferences
import app.ui.adapter.ItemListAdapter
import com.elrino.firstopen.vsltemplate3.onboarding.VslTemplate3OnboardingActivity
import com.elrino.firstopen.vsltemplate3.question.VslTemplate3Question1Activity
import com.facebook.shimmer.ShimmerFrameLayout
import components.AppComponents
import firstopen.AppIds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import language.ui.LanguageAdapter

abstract class LanguageActivity : LanguageSelectActivity() {

    /**
     * Lazy, so AppComponents is first read when getLayoutResId needs the layout, not when the
     * activity is constructed.
     */
    private val configLazy = lazy { createConfig() }

    private fun createConfig() = AppComponents.getConfig.languageConfig

    /**
     * Called first in onNextClicked, before the choice is saved and the next screen starts.
     */
    protected abstract fun onLanguageConfirmed()

    private val config get() = configLazy.value

    override fun getLayoutResId(): Int {
        return config.layoutId
    }

    override fun createAdapter(): ItemListAdapter {
        return LanguageAdapter()
    }

    override fun getShimmerLayout(): ShimmerFrameLayout =
        findRequiredView(LayoutIds.shimmerContainerNative, "shimmer_container_native")

    override fun getAdLayout(): FrameLayout? =
        findViewById<FrameLayout>(AppIds.nativeAdView)

    override fun getRecyclerView(): RecyclerView =
        findRequiredView(AppIds.recyclerViewLanguageList, "recyclerViewLanguageList")

    override fun getLanguageRepository(): AppPreferences {
        return AppSingleton.getInstance()
    }

    /**
     * Each required view is checked up front, so a layout missing an id fails immediately with a
     * message naming that id.
     */
    override fun bindViews(savedInstanceState: Bundle?) {
        findViewById<RecyclerView>(AppIds.recyclerViewLanguageList)
            ?: throw IllegalArgumentException("Require id recyclerViewLanguageList as RecyclerView for activity_language.xml")

        findViewById<View>(AppIds.buttonLanguageNext)
            ?: throw IllegalArgumentException("Require id buttonLanguageNext as View for activity_language.xml")

        findViewById<FrameLayout>(AppIds.nativeAdView)
            ?: throw IllegalArgumentException("Require id nativeAdView as FrameLayout for activity_language.xml")

        findViewById<ShimmerFrameLayout>(LayoutIds.shimmerContainerNative)
            ?: throw IllegalArgumentException("Require id shimmer_container_native as ShimmerFrameLayout for activity_language.xml")

        // Because the enable flow below drives isEnabled, the button only receives clicks while a
        // language is selected, which onNextClicked relies on.
        findViewById<View>(AppIds.buttonLanguageNext).setOnClickListener { onNextClicked(it) }

        // The next button is enabled only while a language is selected
        SelectionFlow(flow = uiStateFlow)
            .distinctUntilChanged()
            .onEach { enabled -> findViewById<View>(AppIds.buttonLanguageNext).apply {
                isEnabled = enabled
                alpha = if (enabled) 1f else 0.5f
            } }
            .launchIn(lifecycleScope)
    }

    /**
     * Requires a selected language of type VslTemplate3LanguageModel; the !! and the cast throw
     * otherwise. It marks the language screen as shown and stores the chosen languageCode before
     * navigating.
     */
    private fun onNextClicked(view: View) {
        onLanguageConfirmed()

        getLanguageRepository().setLfoShown(true)
        val currentState = uiStateFlow.value
        val languageSelected = currentState.languageSelected!! as VslTemplate3LanguageModel

        getLanguageRepository().setSelectedLanguage(languageSelected.languageCode)
        openNextScreen()
    }

    override fun getInitialState(): LanguageUiState {
        // Uses the language of the first system locale, independent of any locale set on this app.
        var currentLang: String = Resources.getSystem().configuration
            .locales
            .get(0)
            .language

        var itemLanguages =
            LanguageItemFactory.buildItems(this, RemoteConfig.listLanguages, VslTemplate3LanguageModel::class).filterNotNull().toMutableList()

        // Example: [en-US, fr, hi, de] becomes [hi, en-US, fr, de]. All three codes must be
        // present, or the !! throws.
        if(currentLang == "fr") {
            // French devices list Hindi, English (US) and French first
            val frItem = itemLanguages.firstOrNull { (it as VslTemplate3LanguageModel).languageCode == "fr" }!!

            val usItem = itemLanguages.firstOrNull { (it as VslTemplate3LanguageModel).languageCode == "en-US" }!!

            val hiItem = itemLanguages.firstOrNull { (it as VslTemplate3LanguageModel).languageCode == "hi" }!!

            val prefixList = arrayListOf(hiItem, usItem, frItem)

            val remainingItems = itemLanguages.filter { (it as VslTemplate3LanguageModel).languageCode !in listOf("fr", "en-US", "hi") }
            itemLanguages = (prefixList + remainingItems).toMutableList()

        } else if (currentLang != "en-US") {
            // Move the device language to the third position
            val currentLangItem = itemLanguages.firstOrNull { (it as VslTemplate3LanguageModel).languageCode == currentLang }
            if (currentLangItem != null) {
                itemLanguages.remove(currentLangItem)
                itemLanguages.add(2, currentLangItem)
            }
        }

        // distinct keeps the first occurrence of equal items, so the moved entries stay where they
        // were placed.
        val distinctList = itemLanguages.distinct()

        // languageSelected takes the first entry of the reordered list, so a language is
        // preselected and the next button starts enabled.
        return LanguageUiState(
            listLanguage = distinctList,
            languageSelected = itemLanguages[0]
        )
    }

    /**
     * RemoteConfig.isShowQuestionScreen picks the destination. finish removes this screen, so back
     * does not return to it.
     */
    private fun openNextScreen() {
        val intent =  if(RemoteConfig.isShowQuestionScreen) {
            Intent(this, VslTemplate3Question1Activity::class.java)
        } else {
            Intent(this, VslTemplate3OnboardingActivity::class.java)
        }
        startActivity(intent)
        finish()
    }

    /**
     * Maps each LanguageUiState to whether languageSelected is non-null by wrapping the downstream
     * collector. bindViews applies distinctUntilChanged to it, so the button updates only when
     * that boolean flips.
     */
    class SelectionFlow(private val flow: Flow<LanguageUiState>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            flow.collect(SelectionEmitter(collector))
        }

        private class SelectionEmitter(private val delegate: FlowCollector<Boolean>) : FlowCollector<LanguageUiState> {
            override suspend fun emit(value: LanguageUiState) {
                delegate.emit(value.languageSelected != null)
            }
        }
    }

}
