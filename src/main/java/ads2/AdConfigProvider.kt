/*
 * Supplies UI settings: a suspend click action that loads the style repository's data, and an ad
 * reload limit read from preferences on every access.
 */
package ads2

import app.gallery2.StyleRepository
import com.elrino.artimindchatbox.utils.BasePrefers
import uiconfig.UiConfig

/**
 * Adapter that satisfies [UiConfig] from the shared preferences.
 */
internal class AdConfigProvider : UiConfig {

    private val pref: BasePrefers = BasePrefers.getInstance()

    override val onItemClicked: suspend () -> Any? = {
        StyleRepository.getInstance().loadData()
    }

    override val maxTimeReloadAdMs: Int
        get() = pref.getMaxTimeReloadAdMs()
}
