package app.ads5

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Which of the picker's native ad units this session shows, as Remote Config turns them on: the all-price unit
 * (primary) and the high-floor one (secondary).
 */
class SessionManager private constructor() {
    /** The beauty editor's native ad flags (all-price, high floor), as the splash's last remote sync set them. */
    var beautyNative = false
        private set
    var beautyNativeHigh = false
        private set

    fun setShowBeautySlpANative(show: Boolean) { beautyNative = show }

    fun setShowBeautySlpANativeHigh(show: Boolean) { beautyNativeHigh = show }

    fun isPrimary(): Boolean = FirebaseRemoteConfig.getInstance().getBoolean("native_select_photo")

    fun isSecondary(): Boolean = FirebaseRemoteConfig.getInstance().getBoolean("native_select_photo_high")

    /** Whether the tools tab's intros (enhance, remove objects, expand) have been shown in this run. */
    var isEnhanceIntroShown = false
    var isRemoveObjectIntroShown = false
    var isExpandIntroShown = false

    companion object {
        val instance = SessionManager()
    }
}
