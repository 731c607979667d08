package remote

import app.ads5.SessionManager

/**
 * The remote flag of the photo picker's native ad, which the splash preloads: its name, and whether Remote
 * Config turns it on (the all-price or the high-floor unit).
 */
class AppRemoteConfig private constructor() {
    val moduleName = "native_select_photo"

    val moduleState: Boolean
        get() = SessionManager.instance.isPrimary() || SessionManager.instance.isSecondary()

    companion object {
        private val instance = AppRemoteConfig()

        fun getInstance() = instance
    }
}
