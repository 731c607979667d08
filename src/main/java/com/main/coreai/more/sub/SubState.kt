package com.main.coreai.more.sub

import android.content.Context
import com.ads.control.billing.AppPurchase

class SubState {
    companion object {
        val shared = SubState()
    }

    /**
     * The answer comes only from AppPurchase's purchase flag.
     */
    fun appIsPurchased(context: Context): Boolean {
        return AppPurchase.getInstance().isPurchased
    }
}
