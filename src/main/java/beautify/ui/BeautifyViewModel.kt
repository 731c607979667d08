/*
 * Beauty-edit screen view model that hooks into the lifecycle callbacks of BeautyEditViewModel and
 * passes all its dependencies straight to it. Style selection and generation results are tied to
 * the currently selected tool through its normalized type and the style's effect key. Timing marks
 * go to the shared EventTimer singleton, with "generate_result" set when a style is picked and
 * "download" set after a completed generation. On success, the selected style's value and name are
 * written back through the base class setters.
 */
package beautify.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.analytics11.EventTimer
import app.beauty.model.BeautyModel
import app.beautify.editor.BeautyEditViewModel
import app.repository.AnalyticsTracker
import app.repository.ConfigRepository
import app.storage.NetworkMonitor
import app.preferences.PreferenceStore
import app.ui.util2.getEffectKey
import app.ui.util2.normalizeType
import ads.display.InterstitialAdManager
import com.elrino.beauty_full.common.beautify.core.data.repository.ServerException
import java.net.SocketException

class BeautifyViewModel(
    savedStateHandle: SavedStateHandle,
    beautifyPlusRepo: ConfigRepository,
    apiRepo: AnalyticsTracker,
    sharedPrefRepo: NetworkMonitor,
    eventTracker: PreferenceStore,
    rewardAdUtils: InterstitialAdManager,
    context: Context
) : BeautyEditViewModel(
    savedStateHandle,
    beautifyPlusRepo,
    apiRepo,
    sharedPrefRepo,
    eventTracker,
    rewardAdUtils,
    context
) {

    override fun onPrepare() {

    }

    override fun onItemSelected(item: BeautyModel) {
    }

    /**
     * The base handling runs first, so the selection state it updates is in place before the
     * timing mark is set.
     */
    override fun onStyleSelected(style: String, index: Int) {
        super.onStyleSelected(style, index)
        val type = selectedTool
        val normalizedType = type?.let { it.normalizeType() }

        EventTimer.getInstance().markTime("generate_result")

        stylesState.value.styles.getOrNull(pendingPosition)?.let { style ->
            style.getEffectKey(selectedTool)
        }
    }

    /**
     * The style is looked up at pendingPosition, which is the position chosen in onStyleSelected;
     * an out-of-range index gives a null style and so a null effect key.
     */
    override fun onGenerateComplete(success: Boolean, error: Throwable?) {
        val type = selectedTool
        val normalizedType = type?.let { it.normalizeType() }
        val currentStyle = stylesState.value.styles.getOrNull(pendingPosition)
        val effectKey = currentStyle?.let { it.getEffectKey(type) }

        if (success) {
            // Missing values are stored as empty strings rather than left unchanged.
            setCurrentStyleValue(normalizedType ?: "")
            setCurrentStyleName(effectKey ?: "")
        }

        // Classification and the download mark happen only when both the tool type and the style's
        // effect key resolved, whether or not generation succeeded.
        if (normalizedType != null && effectKey != null) {
            // Error category of the generation result
            val isErrorServer = error is ServerException
            fun isErrorInternet(e: Throwable?): Boolean = e is SocketException
            fun isAppropriateResult(e: Throwable?): Boolean =
                (e as? ServerException)?.code == 9999

            // Branch order matters: a ServerException with code 9999 makes isErrorServer true, but
            // the second branch is skipped and the third yields "inappropriate_result". A
            // ServerException with code 500 yields "server_not_responding". A SocketException
            // yields "no_internet_connection", and a null error yields "".
            val errorCode = when {
                isErrorInternet(error) -> "no_internet_connection"
                isErrorServer && !isAppropriateResult(error) -> "server_not_responding"
                isAppropriateResult(error) -> "inappropriate_result"
                error == null -> ""
                else -> "not_define"
            }

            EventTimer.getInstance().markTime("download")
        }
    }

    override fun onCleanup() {
        // no-op
    }

    /**
     * Unlike the generation path, the style is looked up at lastPosition.
     */
    override fun onLoadComplete() {
        val type = selectedTool
        val normalizedType = type?.let { it.normalizeType() }
        if (normalizedType != null) {
            val currentStyle = stylesState.value.styles.getOrNull(lastPosition)
            currentStyle?.let { style -> style.getEffectKey(selectedTool) }
        }
    }
}
