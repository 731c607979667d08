package app.beauty.support

import android.content.Context
import billing.PurchaseManager

/**
 * Whether ads may show to this user at all: not to someone who bought premium.
 */
object AdEligibility {
    fun isEligible(context: Context): Boolean = !PurchaseManager.getInstance().isPurchased()
}
