/*
 * Abstract language-picker screen that gives its base class the views, the preferences store and
 * an initial language list ordered by the device locale. The list and the layout come from the
 * language config taken from ConfigManager, and the first entry of the ordered list starts as the
 * selection. bindViews checks that the required views exist and wires the next button to save the
 * choice and move on. It also keeps that button's enabled state in step with uiStateFlow.
 * Subclasses supply onNextPressed, which runs before the choice is saved.
 */
package app.language10

import app.adresources.LayoutIds
import firstopen.AppIds
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.config5.LanguageConfig
import app.core3.SharedApp
import app.language.LanguageAdapter
import app.language.ui.LanguageSelectActivity
import app.ui.adapter.ItemListAdapter
import app.prefs3.AppPreferences
import app.vsl.VslTemplate2LanguageModel
import config.ConfigManager
import com.elrino.firstopen.vsltemplate2.onboarding.VslTemplate2OnboardingActivity
import com.elrino.firstopen.vsltemplate2.question.VslTemplate2Question1Activity
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import talmezo.TalmeZo

abstract class LanguageActivity : LanguageSelectActivity() {

    /**
     * Resolved on first use; the language list and the layout id both read from this one config
     * object.
     */
    private val repository by lazy { createRepository() }
    override fun getLanguageRepository(): AppPreferences = SharedApp.getInstance()

    override fun getShimmerLayout(): ShimmerFrameLayout =
        findRequiredView(LayoutIds.shimmer_container_native, "shimmer_container_native") as ShimmerFrameLayout

    override fun getAdLayout(): FrameLayout? = findViewById(AppIds.nativeAdView)

    override fun getRecyclerView(): RecyclerView =
        findRequiredView(AppIds.recyclerViewLanguageList, "recyclerViewLanguageList") as RecyclerView

    override fun getInitialState(): LanguageUiState {
        // Only the primary locale of the system configuration is used, as a bare language code
        // such as fr.
        val systemLanguage = Resources.getSystem().configuration.locales[0].language
        var languages: List<VslTemplate2LanguageModel> = repository.listLanguage
            .map { it as VslTemplate2LanguageModel }
            .toMutableList()

        languages = when (systemLanguage) {
            "fr" -> {
                // Hindi, English and French go first, the rest keep their order
                val french = languages.firstOrNull { it.languageCode == "fr" }!!
                val english = languages.firstOrNull { it.languageCode == "en" }!!
                val hindi = languages.firstOrNull { it.languageCode == "hi" }!!
                arrayListOf(hindi, english, french) +
                    languages.filterNot { listOf("fr", "en", "hi").contains(it.languageCode) }
            }

            "en" -> {
                languages // Ignore
            }

            else -> {
                // For other locales the matching entry moves to index 2, so de in [en, fr, hi, de,
                // es] gives [en, fr, de, hi, es]. add(2) needs at least two remaining entries, and
                // an unmatched locale leaves the list unchanged.
                val languageSelected =
                    languages.firstOrNull { it.languageCode == systemLanguage }
                languageSelected
                    ?.let {
                        languages.toMutableList().apply {
                            remove(languageSelected)
                            add(2, it)
                        }
                    }
                    ?: languages
            }
        }
        // Drops repeated entries and keeps the first occurrence of each.
        languages = languages.distinct()

        // languages[0] throws on an empty list; otherwise the first entry starts as the selection.
        return LanguageUiState(
            listLanguage = languages,
            languageSelected = languages[0],
        )
    }

    override fun getLayoutResId(): Int = repository.layoutId

    override fun bindViews(savedInstanceState: Bundle?) {
        // Each require throws IllegalArgumentException with its message when the layout lacks that
        // id.
        require(findViewById<View>(AppIds.recyclerViewLanguageList) != null) {
            "Require id recyclerViewLanguageList as RecyclerView for activity_language.xml"
        }
        require(findViewById<View>(AppIds.buttonLanguageNext) != null) {
            "Require id buttonLanguageNext as View for activity_language.xml"
        }
        require(findViewById<View>(AppIds.nativeAdView) != null) {
            "Require id nativeAdView as FrameLayout for activity_language.xml"
        }
        require(findViewById<View>(LayoutIds.shimmer_container_native) != null) {
            "Require id shimmer_container_native as ShimmerFrameLayout for activity_language.xml"
        }
        findViewById<View>(AppIds.buttonLanguageNext).setOnClickListener {
            onNextPressed()
            // Runs after onNextPressed; marks the picker as shown and stores the chosen code
            // before navigating.
            getLanguageRepository().setLfoShown(true)
            getLanguageRepository().setSelectedLanguage(
                (uiStateFlow.value.languageSelected!! as VslTemplate2LanguageModel).languageCode)
            openNextScreen()
        }
        // The next button is only usable once a language is selected
        uiStateFlow
            .map { it.languageSelected != null }
            .distinctUntilChanged()
            .onEach { isEnabled ->
                val button = findViewById<View>(AppIds.buttonLanguageNext)
                // Half alpha marks the disabled state; because of distinctUntilChanged this runs
                // only when the enabled value actually changes.
                button.isEnabled = isEnabled
                button.alpha = if (isEnabled) 1.0f else 0.5f
            }
            .launchIn(lifecycleScope)
    }

    protected abstract fun onNextPressed()

    private fun createRepository(): LanguageConfig = ConfigManager.getConfig.languageConfig

    private fun openNextScreen() {
        // TalmeZo decides whether the question flow or the onboarding screen comes next.
        val intent = if (TalmeZo.isShowQuestionScreen()) {
            Intent(
                this,
                VslTemplate2Question1Activity::class.java,
            )
        } else {
            Intent(
                this,
                VslTemplate2OnboardingActivity::class.java,
            )
        }
        startActivity(intent)
        // finish removes this screen, so pressing back does not return to it.
        finish()
    }

    override fun createAdapter(): ItemListAdapter = LanguageAdapter()

}
