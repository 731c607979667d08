/*
 * Shows a sale-offer dialog for one discounted subscription, chosen by a plan key from
 * LanguageReader that PlanCatalog maps to a product ID. Construction reads the plan, binds the
 * image, prices and styled text, starts the SaleOffTimer countdown and wires the clicks. The claim
 * button starts PurchaseManager's subscribe flow, and a BillingListener passes success or cancel
 * back to the caller's callbacks. The dialog closes itself when the countdown ends, on success, on
 * cancel or from the close icon, and dismiss stops the click subscriptions and the timer. Callers
 * go through showIfNeeded so it appears only when nothing is purchased, the sale is still running
 * and billing is available.
 */
package ui.purchase

import billing.PurchaseManager
import K3.AdManager
import io.reactivex.disposables.CompositeDisposable
import callback.BillingListener
import app.extensions.addTo
import app.extensions.clicks
import app.extensions.throttleClick
import app.saleoff.SaleOffTimer
import app.ui.binding2.ItemCountdownBinding
import tracking.AnalyticsLogger
import com.google.gson.Gson
import com.main.coreai.AiGeneratorState
import com.main.coreai.model.TransactionDetails
import app.ads5.LanguageReader
import app.ads5.LocaleHelper
import app.ads5.PlanCatalog
import androidx.appcompat.content.res.AppCompatResources as ImageResolver
import res.DrawableIds
import res.StringRes
import res.StyleRes
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import java.util.Locale

class PurchaseDialog(
    context: Activity,
    onPurchaseSuccessfully: () -> Unit,
    onClose: () -> Unit,
    onCancelBilling: () -> Unit,
    triggerFrom: String,
    onPolicyAndTermClick: (String) -> Unit
) :
    Dialog(context, StyleRes.purchaseDialog) {

    private val tag = PurchaseDialog::class.java.simpleName
    private lateinit var binding: ItemCountdownBinding
    private var countdownTimer: SaleOffTimer? = null
    /**
     * These three defaults stay in effect when setupPlan gets no plan key or the catalog has no
     * product for it.
     */
    private var planKey: String = "30_weekly"
    private var planDays: Int = 30
    private var productId: String = "artrix.vip.weekly.sale30.ver123"
    /**
     * Each tracker call uses a safe call, so a missing delegate only skips the logging.
     */
    private var tracker: AnalyticsLogger? = AiGeneratorState.getInstance().getDelegate()

    /**
     * Created on the first addTo in init; once dismiss disposes it, the same instance stays
     * disposed.
     */
    private val disposables: CompositeDisposable by lazy {
        createDisposables()
    }

    private fun createDisposables() = CompositeDisposable()

    init {
        Log.i(tag, "setupUI: trigger from $triggerFrom")
        setCancelable(false)
        binding = ItemCountdownBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // setupPlan must run first, because bindPlanUi and the claim click both read the planDays
        // and productId it sets.
        setupPlan()
        bindPlanUi()
        setupCountdown()
        tracker?.logEventWithValue("pop_up_iap_view", "source", triggerFrom)
        // Dismisses before calling onClose, so the caller's handler runs with the dialog already
        // closing.
        binding.iconRight.setOnClickListener {
            dismiss()
            onClose.invoke()
        }
        binding.valueText.setOnClickListener {
            onPolicyAndTermClick.invoke("https://policies.example/terms")
        }
        binding.hintText.setOnClickListener {
            onPolicyAndTermClick.invoke("https://policies.example/privacy")
        }
        // Ads are paused for the billing flow and are resumed here only in onCancel.
        binding.btnClaim.clicks().throttleClick().subscribe {
            AdManager.getInstance().disableAppResume()
            context.setIntent(Intent())
            PurchaseManager.getInstance().subscribe(context, productId)
        }.addTo(disposables)
        // Registered once per dialog at construction, so success or cancel from the billing flow
        // lands here.
        PurchaseManager.getInstance().addBillingListener(object : BillingListener {
            override fun onSuccess(productKey: String, purchaseJson: String?) {
                // Both tokens stay "EMPTY" when the JSON cannot be parsed into TransactionDetails.
                var purchaseToken = "EMPTY"
                var nextPurchaseToken = "EMPTY"
                try {
                    purchaseToken =
                        Gson().fromJson(purchaseJson, TransactionDetails::class.java).purchaseToken
                } catch (exception: Exception) {
                    // Ignore parse failures.
                }
                // Splits a long token across two logged values, for example 150 characters become
                // the first 100 and the remaining 50; a token of 100 characters or fewer leaves
                // the second value "EMPTY".
                if (purchaseToken.length > 100) {
                    nextPurchaseToken = purchaseToken.substring(100)
                    purchaseToken = purchaseToken.substring(0, 100)
                }
                tracker?.logPurchaseInfoEvent("purchase_success", triggerFrom, productId, purchaseToken, nextPurchaseToken)
                tracker?.logPackagePurchaseEvent("iap_successfull", productId, triggerFrom, purchaseToken, nextPurchaseToken)
                // The caller is told of success before the dialog closes.
                onPurchaseSuccessfully.invoke()
                dismiss()
            }

            override fun onError(error: String) {

            }

            // Re-enables app resume that the claim click turned off, then reports the cancel and
            // closes.
            override fun onCancel() {
                AdManager.getInstance().enableAppResume()
                tracker?.logPackageInfoEvent(
                    "purchase_cancel", triggerFrom, productId
                )
                onCancelBilling.invoke()
                dismiss()
            }

        })
    }

    private fun setupCountdown() {
        // checkAndStart starts the countdown; each tick writes the minute and second strings into
        // the countdown view.
        countdownTimer = SaleOffTimer(context)
        countdownTimer?.setListener(object : SaleOffTimer.CountdownListener {
            override fun onTick2(minutesUntilFinish: String, secondsUntilFinish: String) {
                binding.countdownView.setMinute(minutesUntilFinish)
                binding.countdownView.setSecond(secondsUntilFinish)
            }

            // When time runs out the display is set to zero and the offer closes itself.
            override fun onFinish() {
                binding.countdownView.setMinute("00")
                binding.countdownView.setSecond("00")
                dismiss()
            }
        })
        countdownTimer?.checkAndStart()
    }

    private fun setupPlan() {
        val languageReader = LanguageReader(context)
        planKey = languageReader.getSaleOffPlan() ?: "30_weekly"
        // Example: "50_yearly" gives 50, while null, "30_weekly" or any unlisted key gives 30.
        planDays = when (planKey) {
            "40_weekly", "40_yearly" -> 40
            "50_weekly", "50_yearly" -> 50
            "60_weekly", "60_yearly" -> 60
            "70_weekly", "70_yearly" -> 70
            else -> 30
        }
        // Keeps the current product ID when the catalog has no entry for the key.
        productId = PlanCatalog.getProductIds()[planKey] ?: productId
    }

    private fun bindPlanUi() {
        // Chooses the sale image by planDays, falling back to the 30 image for any other value.
        val imageRes = when (planDays) {
            40 -> ImageResolver.getDrawable(context, DrawableIds.imgSale40)
            50 -> ImageResolver.getDrawable(context, DrawableIds.imgSale50)
            60 -> ImageResolver.getDrawable(context, DrawableIds.imgSale60)
            70 -> ImageResolver.getDrawable(context, DrawableIds.imgSale70)
            else -> ImageResolver.getDrawable(context, DrawableIds.imgSale30)
        }
        binding.iconCenter.setImageDrawable(imageRes)
        binding.statusText.text = PurchaseManager.getInstance().getSubscriptionPrice(productId)
        // Keys listed by PlanCatalog as yearly get the yearly subtitle, every other key the weekly
        // one.
        binding.subtitleText.text = if (PlanCatalog.getYearlyPlans().contains(planKey)) {
            String.format(context.getString(StringRes.subtitleFormat), context.getString(StringRes.subtitleYearly))
        } else {
            String.format(context.getString(StringRes.subtitleFormat), context.getString(StringRes.subtitleWeekly))
        }
        binding.secondaryButton.paintFlags = binding.secondaryButton.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // Price before the sale, derived from the sale price and the discount percentage.
        val discountPercent = PurchaseManager.getInstance().getPriceMicros(productId, 2) / 1000000 * 100 / (100 - planDays)
        binding.secondaryButton.text = String.format(
            context.getString(StringRes.originalPriceFormat),
            PurchaseManager.getInstance().getCurrency(productId, 2),
            discountPercent.toInt()
        )
        binding.detailText.isSelected = true
        val daysLabel = String.format(context.getString(StringRes.discountFormat), planDays)
        val planInfo = if (PlanCatalog.getYearlyPlans().contains(planKey)) {
            String.format(context.getString(StringRes.planInfoFormat), context.getString(StringRes.planInfoYearly))
        } else {
            String.format(context.getString(StringRes.planInfoFormat), context.getString(StringRes.planInfoWeekly))
        }
        // The discount label comes first, so its length marks where the two span ranges meet.
        val merged = "$daysLabel ${planInfo.lowercase(Locale.ROOT)}"
        val spannableString = SpannableStringBuilder(merged)
        val boldSpan = StyleSpan(Typeface.BOLD)
        val highlightColor = ForegroundColorSpan(Color.parseColor("#FF4A4A"))
        // The label range gets red and bold, and the lowercased plan text after it gets a
        // translucent white.
        spannableString.setSpan(
            highlightColor,
            0,
            daysLabel.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(boldSpan, 0, daysLabel.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val muteColor = ForegroundColorSpan(Color.parseColor("#A3FFFFFF"))
        spannableString.setSpan(
            muteColor,
            daysLabel.length,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.detailText.text = spannableString
        binding.valueText.paintFlags = binding.valueText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.hintText.paintFlags = binding.hintText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    /**
     * Stops the click stream and the timer before the window closes, so a late tick or click
     * cannot act on a dismissed dialog.
     */
    override fun dismiss() {
        disposables.dispose()
        disposables.clear()
        countdownTimer?.cancelTimer()
        super.dismiss()
    }

    /**
     * Returns true only when it actually shows the dialog; a fresh SaleOffTimer is built just to
     * check whether the sale is over.
     */
    fun showIfNeeded(): Boolean {
        if (!PurchaseManager.getInstance().isPurchased() && !SaleOffTimer(context).isSaleOffOver() && PurchaseManager.getInstance()
                .isBillingAvailable()
        ) {
            // LocaleHelper is switched off before the dialog appears.
            LocaleHelper.setEnabled(false)
            show()
            return true
        }
        return false
    }
}
