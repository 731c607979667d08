/*
 * View model that holds the picker's launch parameters and produces its native ad configuration.
 * The three string properties read and write SavedStateHandle keys that share their names with the
 * activity's intent extras, and return "" when a key is unset. createNativeAdConfig returns an
 * anonymous NativeAdsConfig whose init block starts a coroutine. That coroutine turns the registry
 * ad's load state into LoadState values on a replaying shared flow, exposed as nativeAds. The
 * other members choose ad units from SessionManager checks and remove the registry entry on
 * release.
 */
package com.main.coreai.pickphotosdk

import app.ads.display2.AdDisplayTarget
import adstore.NativeAdRegistry
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.ads.control.helper.adnative.params.LoadState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import photopicker.config.NativeAdsConfig
import res.LayoutIds
import app.ads5.SessionManager

class PickPhotoViewModel(private val saveStateHandler: SavedStateHandle) : ViewModel() {

    companion object {
        /**
         * ViewModelFactory for PickPhotoViewModel
         * This properly provides SavedStateHandle to the ViewModel
         */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // createSavedStateHandle builds the handle from the creation extras that the
                // viewModels delegate supplies.
                PickPhotoViewModel(this.createSavedStateHandle())
            }
        }
    }

    // Replays the latest native ad state to new collectors
    private val eventFlow = MutableSharedFlow<LoadState>(
        replay = 1
    )


    /**
     * Written once from the launch intent, then matched against feature names in the activity's
     * navigateToFeature.
     */
    var openFeature: String
        get() = saveStateHandler["KEY_OPEN_FEATURE"] ?: ""
        set(value) {
            saveStateHandler["KEY_OPEN_FEATURE"] = value
        }

    var categoryId: String
        get() = saveStateHandler["KEY_ID_CATEGORY"] ?: ""
        set(value) {
            saveStateHandler["KEY_ID_CATEGORY"] = value
        }

    var styleId: String
        get() = saveStateHandler["KEY_ID_STYLE"] ?: ""
        set(value) {
            saveStateHandler["KEY_ID_STYLE"] = value
        }

    /**
     * Every call creates a new object and a new collector, but all of them emit into the single
     * eventFlow, so the replayed value comes from whichever collector emitted last.
     */
    fun createNativeAdConfig(): NativeAdsConfig {
        return object : NativeAdsConfig {

            init {
                // Runs in viewModelScope, so collection continues until the view model is cleared.
                viewModelScope.launch {
                    // With no registry entry under this key, nothing is ever emitted and nativeAds
                    // has no value to replay.
                    val wrapper = NativeAdRegistry.getAds()["key_native_select_photo"]
                        ?: return@launch

                    // Fast path: the ad is already loaded
                    AdDisplayTarget.getInstance().findResult(wrapper)?.let {
                        // Uses the non-suspending tryEmit before returning; the reactive path
                        // below uses the suspending emit.
                        eventFlow.tryEmit(LoadState.Loaded(it))
                        return@launch
                    }

                    // Reactive path
                    val flow = AdDisplayTarget.getInstance().observeLoadState(wrapper)
                        ?: return@launch

                    // Maps the display LoadState onto the helper LoadState. Consume becomes Loaded
                    // when a result exists and Loading otherwise, Empty becomes Destroyed, and
                    // every other state becomes Failed.
                    flow.collect {
                        when (it) {

                            is app.ads.display2.LoadState.Consume ->
                                AdDisplayTarget.getInstance().findResult(wrapper)?.let { result ->
                                    eventFlow.emit(LoadState.Loaded(result))
                                } ?: eventFlow.emit(LoadState.Loading)

                            is app.ads.display2.LoadState.Empty ->
                                eventFlow.emit(LoadState.Destroyed)

                            else ->
                                eventFlow.emit(LoadState.Failed)
                        }
                    }
                }
            }

            /**
             * isPrimary is checked first, so when both checks are true the first unit is chosen.
             */
            private val adUnit : String = when {
                SessionManager.instance.isPrimary() -> "ca-app-pub-0000000000000000/1111111111"
                SessionManager.instance.isSecondary() -> "ca-app-pub-0000000000000000/2222222222"
                else -> ""
            }

            /**
             * The flag is true when either session check is true.
             */
            private val adUnitPair: Pair<String, Boolean> =
                adUnit to (SessionManager.instance.isSecondary() || SessionManager.instance.isPrimary())

            /**
             * A mediation unit is offered only when both session checks are true at once;
             * otherwise this is null.
             */
            private val mediationPair: Pair<String, Boolean>? =
                if (SessionManager.instance.isSecondary() && SessionManager.instance.isPrimary())
                    "ca-app-pub-0000000000000000/2222222222" to true
                else null

            override fun adUnitWithFlag(): Pair<String, Boolean> = adUnitPair

            override fun release() {
                // Removes the same key that the init block looks up.
                NativeAdRegistry.remove("key_native_select_photo")
            }

            override fun layoutRes(): Int = LayoutIds.iad_container

            override fun mediationUnit(): Pair<String, Boolean>? = mediationPair

            override fun mediationLayoutRes(): Int = LayoutIds.iad_medium

            /**
             * Read-only view of the shared eventFlow; because of replay = 1, a late collector
             * immediately receives the latest state.
             */
            override val nativeAds: SharedFlow<LoadState> =
                eventFlow.asSharedFlow()
        }
    }


}
