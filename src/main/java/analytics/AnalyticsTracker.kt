/*
 * Logs each paywall event through Analytics.instance() under a fixed event name, with its
 * parameters packed into a Bundle by the private log helper.
 */
package analytics

import androidx.core.os.bundleOf
import app.analytics.Analytics

/**
 * The paywall's events: each view of it, its close, the buy tap and a completed purchase.
 */
class AnalyticsTracker private constructor() {

    fun logScreenStart(viewCount: Int, screenName: String) {
        log("paywall_view", "view_count" to viewCount, "screen" to screenName)
    }

    fun logScreenStop(viewCount: Int, screenName: String) {
        log("paywall_close", "view_count" to viewCount, "screen" to screenName)
    }

    fun logPaywallPaid(viewCount: Int, screenName: String, placement: String) {
        log("paywall_paid_click", "view_count" to viewCount, "screen" to screenName, "placement" to placement)
    }

    fun logPurchaseSuccess(viewCount: Int, placement: String, orderId: String, purchaseToken: String) {
        log("purchase_success", "view_count" to viewCount, "placement" to placement, "order_id" to orderId)
    }

    fun logPurchaseDetail(orderId: String, tokenPart1: String, tokenPart2: String, placement: String) {
        log("purchase_detail", "order_id" to orderId, "token_1" to tokenPart1, "token_2" to tokenPart2, "placement" to placement)
    }

    /**
     * bundleOf takes the name-value pairs in order, so the view count goes in as an Int and the
     * ids and names as Strings.
     */
    private fun log(name: String, vararg params: Pair<String, Any>) {
        Analytics.instance().logEvent(name, bundleOf(*params))
    }

    companion object {
        /**
         * One shared tracker, created with the class; the private constructor leaves it as the
         * only instance.
         */
        val instance = AnalyticsTracker()
    }
}
