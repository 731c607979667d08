/*
 * Runs the in-app purchase screen. It lists plans from the PlanSelector view model, lets the user
 * pick one, and asks the view model to buy it, with outcomes arriving through PurchaseManager
 * callbacks. On create it reads the source extra and inflates the layout. initialize then
 * registers this activity as the billing listener, pauses app-resume ads and builds the plan list
 * before observeSubscriptions loads plans. Each button logs an analytics event through the
 * optional delegate before acting. A success logs the plan and purchase token and finishes, an
 * error logs and shows a toast, and onDestroy turns app-resume ads back on.
 */
package com.main.coreai.more.sub

import K3.AdManager
import adapters.PlanAdapter
import tracking.AnalyticsLogger
import analytics.PlanNames
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseActivity
import callback.BillingListener
import app.ui.binding2.CompareBinding
import com.google.gson.Gson
import com.main.coreai.AiGeneratorState
import com.main.coreai.model.TransactionDetails
import app.style2.ProductOption
import billing.PurchaseManager
import res.LayoutIds
import ui.purchase.ClosableDialog
import ui.purchase.PlanSelector

class InAppActivity : BaseActivity(), BillingListener {
    fun onBillingReady() {
    }

    private val viewModel: PlanSelector by viewModels()
    private lateinit var adapter: PlanAdapter
    private lateinit var inAppBinding: CompareBinding
    private val gaAnalytics: AnalyticsLogger? = AiGeneratorState.getInstance().getDelegate()
    /**
     * Source tag taken from the open_sub_from extra, or empty when the extra is absent; it is sent
     * with both success events.
     */
    private var sourceFrom = ""

    // The extra is read, but the result is always true.
    private val buySubRequested by lazy {
        intent.getBooleanExtra(
            "buy_sub",
            false,
        )
        true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sourceFrom = intent.getStringExtra("open_sub_from") ?: ""
        inAppBinding =
            DataBindingUtil.setContentView(
                this,
                LayoutIds.activity_compare,
            )
        // The order matters: initialize creates the adapter that the plan callback registered in
        // observeSubscriptions writes to, and both need the binding set just above.
        initialize()
        bindClickListeners()
        observeSubscriptions()
    }

    private fun openPrivacyPolicy() {
        try {
            val intent =
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://policy.example/privacy"),
                )
            // Any exception from the launch, such as no app able to open the page, is swallowed,
            // so the screen stays open.
            startActivity(intent)
        } catch (_: Exception) {}
    }

    private fun openTermsOfService() {
        try {
            val intent =
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://policy.example/terms"),
                )
            startActivity(intent)
        } catch (_: Exception) {}
    }

    private fun setupRecyclerView() {
        adapter = PlanAdapter(this)
        adapter.setOnItemClickListener { position -> onPlanSelected(this, position) }
        inAppBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        inAppBinding.recyclerView.adapter = adapter
    }

    private fun onPlanSelected(
        activity: InAppActivity,
        position: Int,
    ) {
        activity.viewModel.selectPlan(position)
    }

    private fun bindClickListeners() {
        inAppBinding.imageView.setOnClickListener { onExitClicked(this, it) }
        inAppBinding.layoutContinue.setOnClickListener { onContinueClicked(this, it) }
        inAppBinding.textTermsOfService.setOnClickListener { onTermsClicked(this, it) }
        inAppBinding.textPrivacyPolicy.setOnClickListener { onPrivacyClicked(this, it) }
    }

    private fun onExitClicked(
        activity: InAppActivity,
        view: View,
    ) {
        activity.gaAnalytics?.logSimpleEvent("iap_exit_click")
        activity.finish()
    }

    private fun onContinueClicked(
        activity: InAppActivity,
        view: View,
    ) {
        activity.gaAnalytics?.logSimpleEvent("iap_continue_click")
        activity.viewModel.purchaseSelected(activity)
    }

    private fun onTermsClicked(
        activity: InAppActivity,
        view: View,
    ) {
        activity.gaAnalytics?.logSimpleEvent("iap_term_of_service_click")
        activity.openTermsOfService()
    }

    private fun onPrivacyClicked(
        activity: InAppActivity,
        view: View,
    ) {
        activity.gaAnalytics?.logSimpleEvent("iap_privacy_policy_click")
        activity.openPrivacyPolicy()
    }

    private fun observeSubscriptions() {
        viewModel.setOnSelectionChanged { list -> onSubModelsLoaded(this, list) }
        viewModel.loadPlans(this)
    }

    private fun onSubModelsLoaded(
        activity: InAppActivity,
        subModels: ArrayList<ProductOption>,
    ) {
        // With billing unavailable, a dialog is shown whose dismissal finishes the screen; the
        // plans are still put into the list behind it.
        if (!PurchaseManager.getInstance().isBillingAvailable()) {
            activity.showExitDialog()
        }
        activity.adapter.setItems(subModels)
    }

    private fun showExitDialog() {
        val dialog = ClosableDialog(this)
        dialog.setOnDismissListener { d -> onDialogDismissed(this, d) }
        dialog.show()
    }

    private fun onDialogDismissed(
        activity: InAppActivity,
        d: DialogInterface,
    ) {
        activity.finish()
    }

    private fun initialize() {
        AiGeneratorState.getInstance().getDelegate()?.logIapView()
        // Registering here routes onSuccess and onError to this activity.
        PurchaseManager.getInstance().addBillingListener(this)
        // This is paired with enableAppResume in onDestroy, so app-resume ads stay off for the
        // whole life of this screen.
        AdManager.getInstance().disableAppResume()
        setupRecyclerView()
        // OR keeps the existing paint flags and only adds underlining.
        inAppBinding.textPrivacyPolicy.paintFlags = inAppBinding.textPrivacyPolicy.paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
        inAppBinding.textTermsOfService.paintFlags = inAppBinding.textTermsOfService.paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
    }

    override fun onSuccess(
        orderId: String,
        subId: String?,
    ) {
        // The plan label is Weekly when the view model is ready; otherwise it is the name derived
        // from the selected plan's subId, using an empty subId when no plan is selected.
        val idlySub =
            if (viewModel.isReady) "Weekly" else PlanNames.fromSubId(viewModel.findSelectedPlan()?.subId ?: "")
        val promoCode =
            try {
                // subId carries the transaction JSON here. A malformed string, or a null that
                // makes fromJson return null so the field access throws, falls back to EMPTY.
                val fromJson = Gson().fromJson(subId, TransactionDetails::class.java)
                fromJson.purchaseToken
            } catch (e: Exception) {
                "EMPTY"
            }

        val name1: String
        val name2: String

        // The token is split at 100 characters across two event fields: a 150-character token
        // gives 100 and 50, while a token of 100 or fewer goes whole into the first field with
        // EMPTY in the second.
        if (promoCode.length > 100) {
            name1 = promoCode.substring(0, 100)
            name2 = promoCode.substring(100)
        } else {
            name1 = promoCode
            name2 = "EMPTY"
        }
        gaAnalytics?.logPurchaseInfoEvent("purchase_success", sourceFrom, idlySub, name1, name2)
        gaAnalytics?.logPackagePurchaseEvent("iap_successfull", idlySub, sourceFrom, name1, name2)
        // The subscription-purchased event is logged only while the view model reports isBusy.
        if (viewModel.isBusy) {
            AiGeneratorState.getInstance().getDelegate()?.logSubscriptionPurchased()
        }

        if (buySubRequested) {
            setResult(RESULT_OK)
        }

        finish()
    }

    override fun onError(error: String) {
        // The failure source is popup when the view model is ready, otherwise sub_src; the plan
        // name uses the same fallback as in onSuccess.
        val normalizedSubSrc = if (viewModel.isReady) "popup" else "sub_src"
        gaAnalytics?.logPackageFailureEvent(
            "iap_fail",
            packageTime = PlanNames.fromSubId(viewModel.findSelectedPlan()?.subId ?: ""),
            reasonFail = error,
            source = normalizedSubSrc,
        )
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
    }

    /**
     * Cancelling logs nothing and keeps the screen open for another try.
     */
    override fun onCancel() {
    }

    override fun onDestroy() {
        super.onDestroy()
        AdManager.getInstance().enableAppResume()
    }
    companion object{

    }
}
