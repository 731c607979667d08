/*
 * Process-wide singleton, reachable from Java as a field or a static getter, that reports premium
 * status from PurchaseManager's purchase check.
 */
package ui.purchase

import billing.PurchaseManager
import android.content.Context

class PremiumState {
    companion object {
        @JvmField
        val instance = PremiumState()

        @JvmStatic
        fun getInstance(): PremiumState = instance
    }

    fun isPremium(context: Context?): Boolean {
        return PurchaseManager.getInstance().isPurchased()
    }
}
