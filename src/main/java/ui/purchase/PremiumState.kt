package ui.purchase

import billing.PurchaseManager
import android.content.Context

class PremiumState {
    companion object {
        @JvmStatic
        val instance = PremiumState()
    }

    /**
     * Premium status comes solely from PurchaseManager's purchased flag.
     */
    fun isPremium(context: Context?): Boolean {
        return PurchaseManager.getInstance().isPurchased()
    }
}
