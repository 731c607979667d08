/*
 * Adapts the shared beauty editing view model for this editor. All constructor dependencies pass
 * straight to BeautyEditViewModel, and only the config provider is kept here. A tool selection is
 * normalized, sent to the configured option-click callback, and then reported as an event. That
 * event carries the time since the "choose_option" mark on the EventTimer singleton. A download
 * result marks "share" on that same timer.
 */
package editor.viewmodel

import ads.display.InterstitialAdManager
import androidx.lifecycle.SavedStateHandle
import app.analytics11.EventTimer
import app.beauty.preview.BeautyEditViewModel
import app.config4.AppConfigProvider
import app.prefs2.AppPreferences
import app.ui.util2.normalizeType
import events.EditEvent
import app.repository.ConfigRepository
import app.download.Downloader
import app.preferences.PreferenceStore

class EditViewModel(
    private val configV2: AppConfigProvider,
    savedStateHandle: SavedStateHandle,
    beautifyPlusRepo: ConfigRepository,
    eventTracker: PreferenceStore,
    imageRepository: Downloader,
    rewardAdUtils: InterstitialAdManager,
    pref: AppPreferences
) : BeautyEditViewModel(
    savedStateHandle,
    imageRepository,
    eventTracker,
    beautifyPlusRepo,
    rewardAdUtils,
    pref
) {
    private fun dispatchEvent(event: EditEvent) {
        eventTracker.track(event)
    }
    private fun trackEvent(name: String?, value: String?) {
    }
    override fun onOriginSet(origin: String?, path: String?) {
        trackEvent(origin, path)
    }
    override fun onDownloadResult(
        success: Boolean,
        isStart: Boolean,
        id: String?
    ) {
        // Marks "share" for every reported result, whatever the success, start and id values are.
        EventTimer.getInstance().markTime("share")
    }
    override fun onToolSelected(tool: String?) {
        tool?.let {
            // A null tool, or one that normalizeType maps to null, is dropped, so neither the
            // callback nor the event fires.
            it.normalizeType()?.let { type ->
                configV2.getCallbacks().onClickOption.invoke(type)
                dispatchEvent(
                    EditEvent.ToolSelected(
                        type = type,
                        timeSinceLastStep = EventTimer.getInstance()
                            .elapsedSince("choose_option")
                    )
                )
            }
        }
    }
    override fun trackAction(action: String?, screen: String?) {}
}
