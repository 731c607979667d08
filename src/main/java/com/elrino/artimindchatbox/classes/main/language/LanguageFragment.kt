/*
 * Lets the user pick an app language from a fixed list and save it. setupLanguageList reads the
 * stored code, publishes it in onChooseLanguage and gives LanguageAdapter the position of the
 * matching row. On save, the adapter's selected position is mapped back into the same list, two
 * analytics events are logged, the code goes to the activity-scoped LanguageViewModel, and the
 * pick-style screen opens.
 */
package com.elrino.artimindchatbox.classes.main.language

import K3.AdManager
import analytics5.AnalyticsEventTracker
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.ui.base2.BaseFragment
import app.binding2.RecyclerLayoutBinding
import resources.LanguageDrawables
import resources.StringResIds
import app.language4.Language
import app.prefs4.PreferenceStore
import res.ColorIds
import res.LayoutIds
import app.language3.LanguageViewModel

class LanguageFragment : BaseFragment<RecyclerLayoutBinding>(),
    LanguageAdapter.ItemSelectListener {

    /**
     * Shared with the host activity, so the PreferenceStore assigned in initViews stays on the
     * instance the activity also sees.
     */
    private val viewModel by activityViewModels<LanguageViewModel>()
    /**
     * Lazy because getString needs an attached fragment. The list is first built inside
     * setupLanguageList, and its order fixes the row positions the adapter reports.
     */
    private val languages by lazy { createLanguageList() }
    private lateinit var settingLanguageAdapter: LanguageAdapter

    override fun getLayoutId(): Int = LayoutIds.fragmentLanguage

    override fun onItemSelected(item: Language) {
        // The selection is read from the adapter when saving
    }

    override fun initViews() {
        // The application context keeps the activity-scoped view model from holding the fragment's
        // context.
        viewModel.sharedPrefsApi = PreferenceStore(requireContext().applicationContext)

        setupWindow()
        setupLanguageList()
    }

    override fun onResume() {
        super.onResume()
        // Turns AdManager's app-resume handling back on each time this fragment returns to the
        // foreground.
        AdManager.getInstance().enableAppResume()
    }

    override fun onFragmentReady() {
        super.onFragmentReady()
        binding.rightIcon.setOnClickListener { view ->
            onSaveClicked(view)
        }
    }

    // Creates language list with translated strings and drawables
    private fun createLanguageList(): List<Language> = listOf(
        Language("fr", getString(StringResIds.french), LanguageDrawables.flagFrance),
        Language("en-US", getString(StringResIds.english), LanguageDrawables.flagUs),
        Language("hi", getString(StringResIds.hindi), LanguageDrawables.flagIndia),
        Language("es", getString(StringResIds.spanish), LanguageDrawables.flagSpain),
        Language("zh", getString(StringResIds.chinese), LanguageDrawables.flagChina),
        Language("pt-PT", getString(StringResIds.portuguese), LanguageDrawables.flagPortugal),
        Language("ru", getString(StringResIds.russian), LanguageDrawables.flagRussia),
        Language("in", getString(StringResIds.indonesian), LanguageDrawables.flagIndonesia),
        Language("en-PH", getString(StringResIds.english), LanguageDrawables.flagPhilippines),
        Language("bn", getString(StringResIds.bengali), LanguageDrawables.flagBangladesh),
        Language("pt-BR", getString(StringResIds.portuguese), LanguageDrawables.flagBrazil),
        Language("af-ZA", getString(StringResIds.afrikaans), LanguageDrawables.flagSouthAfrica),
        Language("de", getString(StringResIds.german), LanguageDrawables.flagGermany),
        Language("en-CA", getString(StringResIds.english), LanguageDrawables.flagCanada),
        Language("en-GB", getString(StringResIds.english), LanguageDrawables.flagUk),
        Language("ko", getString(StringResIds.korean), LanguageDrawables.flagKorea),
        Language("nl", getString(StringResIds.dutch), LanguageDrawables.flagNetherlands)
    )

    // Initializes language list with current selection
    private fun setupLanguageList() {
        val context = requireContext()
        val currentLanguageCode =
            PreferenceStore(context).getStringOrDefault("LanguageAppCode", "en")
        // Assigned before the adapter is built and bound.
        onChooseLanguage = currentLanguageCode
        val selectedPosition = languages.indexOfFirst { it.codeLanguage == currentLanguageCode }

        settingLanguageAdapter = LanguageAdapter(context, this).apply {
            replaceData(languages, selectedPosition)
        }
        binding.itemList.adapter = settingLanguageAdapter
    }

    // Handles save button click
    private fun onSaveClicked(view: View) {
        val selectedLanguage =
            languages.getOrNull(settingLanguageAdapter.getSelectedPosition())?.codeLanguage ?: return
        AnalyticsEventTracker.getInstance().logSimpleEvent("language_first_open_scr_click_save")
        AnalyticsEventTracker.getInstance().logEventWithValue(
            "language_first_open_scr_choose_language",
            "language",
            selectedLanguage
        )
        viewModel.saveLanguage(selectedLanguage, "")
        // The screen changes only after the code has been passed to the view model.
        AnalyticsEventTracker.getInstance().openPickStyleFromOnboarding(requireActivity())
    }

    private fun onBackClicked(clickedView: View) {
        findNavController().navigateUp()
    }

    private fun setupWindow() {
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireContext(), ColorIds.statusBar)
        // The left icon navigates up through the navigation controller, and the right one, wired
        // in onFragmentReady, saves.
        binding.leftIcon.setOnClickListener { clickedView ->
            onBackClicked(clickedView)
        }
    }

    companion object {
        /** The stored language's code, which SettingLanguageAdapter shows checked until a row is tapped. */
        var onChooseLanguage: String = ""
    }
}
