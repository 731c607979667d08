/*
 * Shows a free-trial offer for the weekly subscription and fills in its price when the UI is set
 * up. Both the close and the continue button dismiss the dialog first and then call their
 * listener. Continue hands the weekly product id to the caller, which starts the purchase.
 */
package com.main.coreai.more.sub

import billing.PurchaseManager as AppPurchase
import com.main.coreai.R
import com.main.coreai.base.BaseDialogFragment
import com.main.coreai.databinding.DialogStartFreeTrialBinding

class InAppFreeTrialDialog : BaseDialogFragment<DialogStartFreeTrialBinding>() {

    private val subId = SubConstants.PACKAGE_WEEKLY
    var onCloseListener: (() -> Unit)? = null
    var onDoneListener: ((String) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_start_free_trial
    }

    override fun setupUI() {
        super.setupUI()
        binding.tvPricePerWeek.text = context?.resources?.getString(R.string.popup_sub_8, AppPurchase.getInstance().getPriceSub(subId))
    }

    override fun setupListener() {
        super.setupListener()
        binding.imgClose.setOnClickListener {
            dismiss()
            onCloseListener?.invoke()
        }
        binding.llContinue.setOnClickListener {
            dismiss()
            onDoneListener?.invoke(subId)
        }
    }
}
