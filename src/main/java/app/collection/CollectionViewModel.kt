/*
 * Mirrors the style repository's group stream into a read-only state flow for the collection
 * screen. It also exposes whether the fitting tutorial preference is off.
 */
package app.collection

import repository.StyleRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import fittingdata.FittingPreferences

class CollectionViewModel(
    styleRepository: StyleRepository,
    private val fittingPref: FittingPreferences
): ViewModel() {

    private val _uiState = MutableStateFlow(CollectionUiState())
    val uiState: StateFlow<CollectionUiState> = _uiState.asStateFlow()

    init {
        // Collection runs in viewModelScope, so it stops when the view model is cleared; each
        // emission replaces only the category list through copy.
        styleRepository.observeStyleGroups().onEach { list ->
            _uiState.update { it.copy(styleCategories = list) }
        }.launchIn(viewModelScope)
    }

    /**
     * Read from the preferences on every access rather than cached; true when isShowTutorial()
     * returns false.
     */
    val isFittingPrefOff: Boolean
        get() = !fittingPref.isShowTutorial()
}
