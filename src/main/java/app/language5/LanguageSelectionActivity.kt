/*
 * An abstract language-picker screen that builds the language list, checks that its layout has the
 * views it needs, and saves the chosen language before moving on. It overrides the base activity's
 * hooks to supply the layout, adapter, views, ad container and initial state. The selected
 * language in uiStateFlow is the shared state: it enables or disables the next button, and it is
 * read when the choice is saved. Subclasses supply prepareSelection, which runs before the
 * repository is updated.
 */
package app.language5

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.adresources.LayoutIds
import app.ads4.InterstitialAdManager
import app.beauty.support.LanguageItemFactory
import app.beauty.support.restartApp
import app.compat.BundleBuilder
import app.config5.LanguageConfig
import app.language.ui.LanguageSelectActivity
import app.language6.LanguageAdapter
import app.model3.LanguageItem
import app.remoteconfig3.RemoteConfig
import app.resources.AppIds
import splash.SplashConfigProvider
import app.ui.adapter.ItemListAdapter
import app.elroto.VslTemplate4Sdk
import com.elrino.firstopen.vsltemplate4.onboarding.VslTemplate4OnboardingActivity
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

abstract class LanguageSelectionActivity : LanguageSelectActivity() {

    /**
     * Read lazily, on first use rather than at construction.
     */
    private val configLazy: LanguageConfig by lazy {
        VslTemplate4Sdk.getConfig.languageConfig
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val sdk = VslTemplate4Sdk
        // If the SDK is not both initialized and configured, restartApp is called before the base
        // setup runs.
        if (!sdk.isInitialized || !sdk.isConfigured) {
            restartApp()
        }
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutResId(): Int {
        return configLazy.layoutId
    }

    /**
     * Bind views and set click listeners.
     *
     * Note: the views with ids
     * [AppIds.recyclerViewLanguageList]
     * [AppIds.buttonLanguageNext]
     * [AppIds.nativeAdView]
     * [LayoutIds.shimmer_container_native]
     * should not be null
     */
    override fun bindViews(savedInstanceState: Bundle?) {
        // Each required view is checked up front, so a layout missing one fails with a message
        // naming that id.
        if (findViewById<View>(AppIds.recyclerViewLanguageList) == null) {
            throw IllegalArgumentException("Require id recyclerViewLanguageList as RecyclerView for activity_language.xml")
        }

        if (findViewById<View>(AppIds.buttonLanguageNext) == null) {
            throw IllegalArgumentException("Require id buttonLanguageNext as View for activity_language.xml")
        }

        if (findViewById<View>(AppIds.nativeAdView) == null) {
            throw IllegalArgumentException("Require id nativeAdView as FrameLayout for activity_language.xml")
        }

        if (findViewById<View>(LayoutIds.shimmer_container_native) == null) {
            throw IllegalArgumentException("Require id shimmer_container_native as ShimmerFrameLayout for activity_language.xml")
        }

        findViewById<View>(AppIds.buttonLanguageNext).setOnClickListener {
            // The block passed here does the saving and the navigation, and prepareSelection runs
            // before the repository writes.
            InterstitialAdManager.showAdOrContinue(this, RemoteConfig.isShowInterSplashOb1) {
                prepareSelection()
                getLanguageRepository().setLfoShown(true)
                // The non-null assertion relies on the next button being enabled only while a
                // language is selected.
                getLanguageRepository().setSelectedLanguage((uiStateFlow.value.languageSelected!! as LanguageItem).label)
                openNextScreen()
            }
        }
        // Emits only when selection presence flips, so the button state is updated on changes and
        // not on every state emission; collection is bound to lifecycleScope.
        uiStateFlow
            .map { it.languageSelected != null }
            .distinctUntilChanged()
            .onEach {
                setNextButtonEnabled(it)
            }
            .launchIn(lifecycleScope)
    }

    override fun getAdLayout(): FrameLayout {
        return findViewById(AppIds.nativeAdView)
    }

    private fun openNextScreen() {
        // If the flag is set, the onboarding activity is started. Otherwise the incoming extras,
        // or an empty bundle, get the selected code under the SDK's key and go to onReady.
        if (getLanguageRepository().isLfoShown()) {
            startActivity(
                Intent(
                    this,
                    VslTemplate4OnboardingActivity::class.java
                )
            )
        } else {
            val bundle = intent.extras ?: BundleBuilder.createEmptyBundle()
            VslTemplate4Sdk.apply {
                bundle.putString(languageCodeKey, getLanguageRepository().getSelectedLanguage())
                onReady(this@LanguageSelectionActivity, bundle)
            }
        }
        // Runs on both branches, so this screen is finished whichever way the flow continues.
        finish()
    }

    override fun createAdapter(): ItemListAdapter {
        return LanguageAdapter()
    }

    override fun getShimmerLayout(): ShimmerFrameLayout {
        return findRequiredView(LayoutIds.shimmer_container_native, "shimmer_container_native") as ShimmerFrameLayout
    }

    override fun getRecyclerView(): RecyclerView {
        return findRequiredView(AppIds.recyclerViewLanguageList, "recyclerViewLanguageList") as RecyclerView
    }

    override fun getInitialState(): LanguageSelectActivity.LanguageUiState {
        val systemCode =
            Resources.getSystem().configuration.locales[0].language

        var language = LanguageItemFactory
            .buildItems(
                context = this@LanguageSelectionActivity,
                listLangCode = RemoteConfig.languages,
                clazz = LanguageItem::class
            )
            .filterNotNull().toMutableList()

        // French system locale puts Hindi, US English and French first;
        // any other locale except en-US moves the system language to the third place
        if (systemCode == "fr") {
            // Each assertion requires that label to be among the items built from
            // RemoteConfig.languages.
            val french = language.firstOrNull { it.label == "fr" }!!
            val usa = language.firstOrNull { it.label == "en-US" }!!
            val hindi = language.firstOrNull { it.label == "hi" }!!

            val top3 = arrayListOf(hindi, usa, french)

            // The three promoted items are filtered out so they do not appear twice.
            val remainingItems = language.filter { it.label !in listOf("fr", "en-US", "hi") }
            language = (top3 + remainingItems).toMutableList()

        } else if (systemCode != "en-US") {
            val systemLang = language.firstOrNull { it.label == systemCode }
            if (systemLang != null) {
                language.remove(systemLang)
                // Example: with [a, b, c, d] and system language d, the list becomes [a, b, d].
                // Inserting at index 2 then gives [a, b, d, c]. This needs at least two other
                // items, or add throws.
                language.add(2, systemLang)
            }
        }

        // distinct drops duplicate items, and the first item starts out selected; an empty list
        // would throw here.
        return LanguageUiState(language.distinct(), language[0])
    }

    open fun setNextButtonEnabled(enabled: Boolean) {
        val button = findViewById<View>(AppIds.buttonLanguageNext)
        button.isEnabled = enabled
        // A disabled button is dimmed to half opacity.
        button.alpha = if (enabled) 1f else 0.5f
    }

    override fun getLanguageRepository(): SplashConfigProvider {
        return SplashConfigProvider
    }

    /**
     * Subclass hook, run inside the next-button continuation before the selection is stored.
     */
    protected abstract fun prepareSelection()
}
