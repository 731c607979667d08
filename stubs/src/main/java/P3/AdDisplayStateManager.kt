/* Stand-in for the ad SDK's full-screen ad state (obfuscated package P3): whether a full-screen ad is on screen. */
package P3

class AdDisplayStateManager private constructor() {
    var isAdShowing: Boolean = false
        private set

    fun setAdShowing(showing: Boolean) {
        isAdShowing = showing
    }

    companion object {
        private val instance = AdDisplayStateManager()

        @JvmStatic
        fun getInstance(): AdDisplayStateManager = instance
    }
}
