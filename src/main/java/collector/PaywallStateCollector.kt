package collector

import android.app.Activity

/**
 * Closes the paywall once the user has bought premium.
 */
class PaywallStateCollector(private val activity: Activity) : suspend (Boolean) -> Unit {
    override suspend fun invoke(isPurchased: Boolean) {
        if (isPurchased) activity.finish()
    }
}
