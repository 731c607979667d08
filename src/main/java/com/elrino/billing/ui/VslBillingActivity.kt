/*
 * Hosts the Compose paywall screen. Each launch counts a view, registers a billing listener and
 * renders PaywallContent, whose callbacks either start a purchase through the view model or report
 * the launch source to StyleSettings.configListener and finish. A successful purchase reaches the
 * listener, which logs it with its order data and closes the screen. Analytics events carry the
 * view count and a screen name derived from the source.
 */
package com.elrino.billing.ui

import androidx.compose.ui.graphics.Color
import ads.AdManager
import base.ComposeBaseActivity
import counter.ViewCounter
import billing.PurchaseManager
import kotlinx.coroutines.flow.distinctUntilChanged
import callback.BillingListener
import collector.PaywallStateCollector
import analytics.AnalyticsTracker
import app.paywall.PaywallViewModel
import app.paywall.ui.PaywallContent
import app.paywall2.PayWallRepository
import app.paywall2.VslLogger
import app.sdk.StyleSettings
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.elrino.billing.model.TransactionDetail
import com.google.gson.Gson
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import android.content.Context
import android.content.Intent
import android.os.Bundle

class VslBillingActivity : ComposeBaseActivity() {
    override var shown: Boolean = false

    private var source = ""
    /**
     * Ordinal of this opening among all paywall views, set once in onCreate and reused by every
     * analytics call.
     */
    private var viewCount = 0
    override var startTime: Long = Color.Unspecified.value.toLong()

    /**
     * Guards onSuccess so that a repeated success callback neither logs the purchase twice nor
     * calls finish again.
     */
    private var isPaying = false
    private fun isIgnorableError(message: String): Boolean {
        return message.contains("Not found item with id: ") || message == "Billing test" || message == "Can't found offer for this subscription!" || message == "" || message == "Product ID invalid"
    }

    private val viewModel: PaywallViewModel by viewModels<PaywallViewModel>()
    private fun trackPurchase(message: String) {
        // A parse exception yields null, so orderId and purchaseToken below fall back to "EMPTY".
        val transaction = try {
            Gson().fromJson(
                message,
                TransactionDetail::class.java
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        val orderId = transaction?.orderId  ?: "EMPTY"
        val purchaseToken = transaction?.purchaseToken ?: "EMPTY"
        val placement = viewModel.placement
        AnalyticsTracker.instance.logPurchaseSuccess(viewCount, placement, orderId, purchaseToken)
        // Tokens longer than 100 characters are split at index 100. For example, a 150-character
        // token is sent as a 100-character part and a 50-character part. Shorter tokens go whole,
        // with "EMPTY" as the second part.
        if (purchaseToken.length > 100) {
            val purchaseTokenPartOne = purchaseToken.take(100)
            val purchaseTokenPartTwo = purchaseToken.substring(100)
            AnalyticsTracker.instance.logPurchaseDetail(orderId, purchaseTokenPartOne, purchaseTokenPartTwo, placement)
        } else {
            AnalyticsTracker.instance.logPurchaseDetail(orderId, purchaseToken, "EMPTY", placement)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel.attach(this)
        super.onCreate(savedInstanceState)
        // When the activity is recreated from saved state, it relaunches the app's launcher entry
        // in a new, cleared task and ends the process. The return keeps the listener, counter and
        // analytics setup from running for the restored instance.
        if (savedInstanceState != null) {
            val intent =
                packageManager.getLaunchIntentForPackage(packageName)?.apply {
                    addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                }
            startActivity(intent)
            Runtime.getRuntime().exit(0)
            return
        }
        AdManager.getInstance().registerScreen(VslBillingActivity::class.java)
        // count view of activity
        viewCount = ViewCounter.instance.getCount() + 1
        ViewCounter.instance.setCount(ViewCounter.instance.getCount() + 1)
        // A missing extra, including a null source passed to start, becomes an empty string, which
        // getScreenName maps to "icon_top_bar".
        source = intent.getStringExtra("source") ?: ""
        PurchaseManager.getInstance().addBillingListener(object : BillingListener {
            override fun onSuccess(productId: String, message: String?) {
                VslLogger.logInfo("Debug_Paying", "Success in ${this@VslBillingActivity} - count view $viewCount")
                if (isPaying) {
                   return
                }
                isPaying = true
                VslLogger.logInfo("Paying", "Success")
                trackPurchase(message.orEmpty())
                StyleSettings.configListener?.onPurchased(source)
                finish()
            }

            override fun onError(message: String) {
                VslLogger.logError("Paying", "Error: $message", null)
            }

            override fun onCancel() {
                VslLogger.logInfo("Paying", "Cancel Paying")
            }
        })
        // An enabled callback with an empty body swallows the system back action, so the screen
        // closes only through onClose, onContinueWithAd or a purchase success.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        })
        AnalyticsTracker.instance.logScreenStart(viewCount, getScreenName())

        // Only changes in isPurchased reach PaywallStateCollector, and collection pauses while the
        // lifecycle is below STARTED.
        viewModel.events.flowWithLifecycle(lifecycle).map {
            it.isPurchased
        }.distinctUntilChanged().onEach(PaywallStateCollector(this)).launchIn(lifecycleScope)
    }

    fun getScreenName(): String {
        // Maps the launch source to an analytics screen name, and any unlisted or empty source
        // falls through to "icon_top_bar".
        return when (source) {
            "splash_inter" -> "after_splash"
            "inter_lfo" -> "after_inter_splash_new"
            "after_inter_old" -> "after_inter_splash_old"
            "after_onboarding" -> "after_onboarding"
            "setting" -> "setting"
            else -> "icon_top_bar"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AnalyticsTracker.instance.logScreenStop(viewCount, getScreenName())
    }

    @Composable
    override fun Content() {
        // onContinue only logs the tap and starts the purchase, and its result arrives through the
        // BillingListener registered in onCreate. onClose and onContinueWithAd tell
        // configListener, if one is set, before finishing.
        PaywallContent(
            viewModel = viewModel,
            onClose = {
                StyleSettings.configListener?.onClose(source)
                finish()
            },
            onContinue = {
                // track button purchase
                AnalyticsTracker.instance
                    .logPaywallPaid(viewCount, getScreenName(), viewModel.placement)
                viewModel.purchase(this@VslBillingActivity)
            },
            onContinueWithAd = {
                StyleSettings.configListener?.onContinue(source)
                finish()
            },
            onOpenTerms = {
                PayWallRepository.openLink(this@VslBillingActivity, StyleSettings.termUrl)
            },
            onOpenPolicy = {
                PayWallRepository.openLink(this@VslBillingActivity, StyleSettings.policyUrl)
            }
        )
    }

    companion object {
        /**
         * Puts source in the "source" extra that onCreate reads.
         */
        fun start(context: Context, source: String?) {
            Intent(context, VslBillingActivity::class.java).apply {
                putExtra("source", source)
            }.also {
                context.startActivity(it)
            }
        }
    }
}
