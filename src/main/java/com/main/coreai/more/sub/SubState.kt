package com.main.coreai.more.sub

import android.content.Context
import billing.PurchaseManager

class SubState {
    companion object {
        val shared = SubState()
    }

    /**
     * The answer comes only from PurchaseManager's purchase flag.
     */
    fun appIsPurchased(context: Context?): Boolean {
        return PurchaseManager.getInstance().isPurchased()
    }
}
