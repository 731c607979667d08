/*
 * Holds the three subscription plans for a purchase screen and keeps exactly one of them selected
 * after loading, pushing the whole list to a registered callback whenever plans load or the
 * selection moves. Prices come from PurchaseManager when loadPlans runs, and purchaseSelected
 * reads the price again before starting PurchaseManager's subscribe flow. Set the callback before
 * loadPlans to receive the first list, and call loadPlans before selecting or buying, since the
 * list starts empty.
 */
package ui.purchase

import android.content.Context
import android.widget.Toast
import app.style2.ProductOption
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import com.main.coreai.AiGeneratorState
import billing.PurchaseManager
import res.StringRes

class PlanSelector : BaseViewModel() {

    /**
     * Filled only by loadPlans; until then selectPlan returns at once and findSelectedPlan returns
     * null.
     */
    private var plans: ArrayList<ProductOption> = arrayListOf()
    private var ready = false
    private var busy = false
    private var onSelectionChanged: ((ArrayList<ProductOption>) -> Unit)? = null

    val isReady: Boolean get() = ready
    val isBusy: Boolean get() = busy

    fun loadPlans(context: Context) {
        // The weekly plan starts selected; a missing price becomes an empty string, so the list
        // still shows all three plans.
        plans = arrayListOf(
            ProductOption(
                subId = "artrix.vip.weekly.v121",
                packageName = context.resources.getString(StringRes.planWeekly),
                price = PurchaseManager.getInstance().getSubscriptionPrice("artrix.vip.weekly.v121") ?: "",
                isSelected = true
            ),
            ProductOption(
                subId = "artrix.vip.monthly.v121",
                packageName = context.resources.getString(StringRes.planMonthly),
                price = PurchaseManager.getInstance().getSubscriptionPrice("artrix.vip.monthly.v121") ?: "",
                isSelected = false
            ),
            ProductOption(
                subId = "artrix.vip.yearly.v121",
                packageName = context.resources.getString(StringRes.planYearly),
                price = PurchaseManager.getInstance().getSubscriptionPrice("artrix.vip.yearly.v121") ?: "",
                isSelected = false
            )
        )
        // Passes the same list instance that selectPlan later changes in place, so holders of it
        // see the updated flags.
        onSelectionChanged?.invoke(plans)
    }

    /**
     * Example: with weekly selected, selectPlan(2) clears every flag, marks yearly and notifies;
     * selectPlan(0) returns without notifying because weekly is already selected.
     */
    fun selectPlan(position: Int) {
        if (position >= plans.size) return
        if (plans[position].isSelected) return
        plans.forEach { it.isSelected = false }
        plans[position].isSelected = true
        onSelectionChanged?.invoke(plans)
    }

    fun findSelectedPlan(): ProductOption? {
        return plans.firstOrNull { it.isSelected }
    }

    fun purchaseSelected(activity: BaseActivity) {
        val tracker = AiGeneratorState.getInstance().getDelegate()
        tracker?.logPurchaseClick()
        busy = false
        // With no selected plan nothing more happens after the click is logged.
        val plan = plans.firstOrNull { it.isSelected }
        plan?.let { selected ->
            val rawPrice = PurchaseManager.getInstance().getSubscriptionPrice(selected.subId)
            // The price is read again here rather than from the list, so a price that failed to
            // load shows a toast instead of opening billing.
            if (!rawPrice.isNullOrEmpty()) {
                PurchaseManager.getInstance().subscribe(activity, selected.subId)
            } else {
                Toast.makeText(activity, "Get price error", Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun setOnSelectionChanged(callback: ((ArrayList<ProductOption>) -> Unit)?) {
        onSelectionChanged = callback
    }
}
