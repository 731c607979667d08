/*
 * Sends one Firebase Analytics event per tier, named paid_ad_impression_ followed by the tier
 * text, with the same bundle on each event. Nothing is logged when context is null.
 */
package app.analytics9

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

data class TrackingLabel(
    private val userTiers: List<String>?,
    private val fullTiers: List<String>
) {

    constructor(fullTiers: Array<String>) : this(null, fullTiers.toList())

    fun logPaidAdImpression(context: Context?, bundle: Bundle) {
        context?.let {
            if (userTiers == null) {
                fullTiers.forEach {
                    FirebaseAnalytics.getInstance(context).logEvent("paid_ad_impression_${it}", bundle)
                }
            } else {
                // With userTiers set, events go out only if the list is non-empty and its first
                // entry is not user_default; a null userTiers falls back to every entry in
                // fullTiers.
                if (userTiers.isNotEmpty() && userTiers[0] != "user_default") {
                    userTiers.forEach {
                        FirebaseAnalytics.getInstance(context).logEvent("paid_ad_impression_${it}", bundle)
                    }
                }
            }
        }
    }

    companion object {
        val defaultTiers = arrayOf("user_tier1", "user_tier2", "user_tier3")
    }
}
