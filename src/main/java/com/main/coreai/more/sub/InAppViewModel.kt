/*
 * Holds the two subscription options shown on the purchase screen and starts purchases through the
 * billing singleton. startFetchListSub must run before selectPackage or the first buySub, because
 * both work only on the list it builds. Each change to that list is pushed to
 * onFetchListSubCompletion. isBuySubYear records whether the last purchase started through
 * buySub(activity, subId) was the yearly one.
 */
package com.main.coreai.more.sub

import android.content.Context
import android.widget.Toast
import com.ads.control.billing.AppPurchase
import com.main.coreai.AIGeneratorConfiguration
import com.main.coreai.R
import com.main.coreai.base.BaseActivity
import com.main.coreai.base.BaseViewModel
import com.main.coreai.model.InAppModel

class InAppViewModel : BaseViewModel() {
    var onFetchListSubCompletion: ((ArrayList<InAppModel>) -> Unit)? = null
    private var listSub = arrayListOf<InAppModel>()

    private var isBuySubYear = false
    val isUserBoughtSubYear get() = isBuySubYear

    fun buySub(activity: BaseActivity<*>, activeFreeTrial: Boolean) {
        AIGeneratorConfiguration.shared.trackingDelegate?.eventClickButtonSub()
        isBuySubYear = false
        // If no entry is selected, for example before startFetchListSub has run, nothing is
        // bought, but the click event has already been tracked.
        val sub = listSub.firstOrNull { it.selected } ?: return
        AppPurchase.getInstance().apply {
            val checkPriceSub = AppPurchase.getInstance().getPriceSub(sub.subId)
            // A null or empty price stops the purchase and shows a toast instead.
            if (checkPriceSub.isNullOrEmpty()) {
                Toast.makeText(activity, "Get price error", Toast.LENGTH_SHORT).show()
            } else {
                subscribe(activity, sub.subId)
            }
        }
    }

    fun buySub(activity: BaseActivity<*>, subId: String) {
        AIGeneratorConfiguration.shared.trackingDelegate?.eventUserUse3DayTrial()
        if (subId == SubConstants.PACKAGE_YEARLY) {
            AIGeneratorConfiguration.shared.trackingDelegate?.eventUserBuySubYear()
        }
        isBuySubYear = subId == SubConstants.PACKAGE_YEARLY
        AppPurchase.getInstance().apply {
            subscribe(activity, subId)
        }
    }

    fun startFetchListSub(context: Context) {
        // Rebuilds the list each time with yearly preselected, so any earlier selection is lost.
        // Prices are read from billing at this moment.
        listSub = arrayListOf(
            InAppModel(SubConstants.PACKAGE_YEARLY, context.resources.getString(R.string.in_app_21), AppPurchase.getInstance().getPriceSub(SubConstants.PACKAGE_YEARLY), true),
            InAppModel(SubConstants.PACKAGE_WEEKLY, context.resources.getString(R.string.in_app_22), AppPurchase.getInstance().getPriceSub(SubConstants.PACKAGE_WEEKLY), false),
        )
        onFetchListSubCompletion?.invoke(listSub)
    }

    fun selectPackage(index: Int) {
        // Example: with yearly selected, selectPackage(1) clears it, selects weekly and notifies
        // the listener. selectPackage(2), or calling selectPackage(1) again, changes nothing and
        // sends no update.
        if (index >= listSub.size) {
            return
        }
        if (listSub[index].selected) {
            return
        }
        listSub.forEach { it.selected = false }
        listSub[index].selected = true
        onFetchListSubCompletion?.invoke(listSub)
    }
}
