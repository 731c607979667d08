package billing

import android.app.Activity
import android.content.Context
import callback.BillingListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import listener.ConsentFinishListener
import purchase.PackageInfo
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Whether the user has bought premium, through Google Play Billing. The user counts as paid only when the
 * billing library reports a purchased product of the paywall's packages; with no Play Store reachable (as
 * here) nothing is ever reported, so every check answers unpaid and a purchase can't succeed.
 */
class PurchaseManager private constructor() : PurchasesUpdatedListener {

    @Volatile
    private var purchased = false
    private var packages: List<PackageInfo> = emptyList()
    private var sdkReady = false
    private var billingClient: BillingClient? = null
    private val productDetails = HashMap<String, ProductDetails>()
    private val billingListeners = CopyOnWriteArrayList<BillingListener>()
    private var consentFinishListener: ConsentFinishListener? = null
    private var setupResponse: Int? = null

    fun isPurchased(): Boolean = purchased

    fun isPremium(): Boolean = isPurchased()

    @get:JvmName("isPremiumValue")
    val isPremium: Boolean get() = isPurchased()

    fun isSdkReady(): Boolean = sdkReady

    /** Whether the billing service is connected, so the store's purchase screen can open. */
    fun isBillingAvailable(): Boolean = billingClient?.isReady == true

    fun setSdkReady(ready: Boolean) {
        sdkReady = ready
    }

    /** The products the paywall sells; connects to the billing service to learn their prices and what was bought. */
    fun setPackages(context: Context, packages: List<PackageInfo>) {
        this.packages = packages
        val client = billingClient ?: BillingClient.newBuilder(context.applicationContext)
            .setListener(this)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
            .also { billingClient = it }
        if (client.isReady) {
            queryPackages(client)
            return
        }
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode == BillingClient.BillingResponseCode.OK) queryPackages(client)
                finishSetup(result.responseCode)
            }

            override fun onBillingServiceDisconnected() {
                finishSetup(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
            }
        })
    }

    /** Called back once the billing setup has answered; at once if it already has. */
    fun setConsentFinishListener(listener: ConsentFinishListener) {
        val response = setupResponse
        if (response != null) listener.onConsentFinished(response) else consentFinishListener = listener
    }

    fun addBillingListener(listener: BillingListener) {
        billingListeners.add(listener)
    }

    /** Starts the store's purchase screen for [productId]; without the product's details the purchase fails. */
    fun subscribe(activity: Activity, productId: String) {
        val client = billingClient
        val details = productDetails[productId]
        if (client == null || !client.isReady || details == null) {
            billingListeners.forEach { it.onError("Billing unavailable for $productId") }
            return
        }
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        details.subscriptionOfferDetails?.firstOrNull()?.let { params.setOfferToken(it.offerToken) }
        val result = client.launchBillingFlow(
            activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params.build())).build()
        )
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            billingListeners.forEach { it.onError(result.debugMessage) }
        }
    }

    /** The subscription's price as the store shows it, null while its details are unknown. */
    fun getSubscriptionPrice(productId: String): String? = productDetails[productId]?.subscriptionOfferDetails
        ?.lastOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()?.formattedPrice

    /** The subscription's price under the name coreai's dialogs call it by. */
    fun getPriceSub(productId: String): String? = getSubscriptionPrice(productId)

    /** The one-time product's price as the store shows it, null while its details are unknown. */
    fun getInAppPrice(productId: String): String? = productDetails[productId]?.oneTimePurchaseOfferDetails?.formattedPrice

    /** The product's price in micros, 0 while its details are unknown. */
    fun getPriceMicros(productId: String, type: Int): Long = price(productId, type)?.first ?: 0L

    /** The product's ISO 4217 currency code, "" while its details are unknown. */
    fun getCurrency(productId: String, type: Int): String = price(productId, type)?.second ?: ""

    private fun price(productId: String, type: Int): Pair<Long, String>? {
        val details = productDetails[productId] ?: return null
        return if (type == PackageInfo.TYPE_INAPP) {
            details.oneTimePurchaseOfferDetails?.let { it.priceAmountMicros to it.priceCurrencyCode }
        } else {
            details.subscriptionOfferDetails?.lastOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()
                ?.let { it.priceAmountMicros to it.priceCurrencyCode }
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> purchases.orEmpty().forEach { purchase ->
                if (updatePurchased(purchase)) {
                    billingListeners.forEach { it.onSuccess(purchase.products.first(), purchase.originalJson) }
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> billingListeners.forEach { it.onCancel() }
            else -> billingListeners.forEach { it.onError(result.debugMessage) }
        }
    }

    /** True when [purchase] is a bought product of the paywall's packages, which makes the user premium. */
    private fun updatePurchased(purchase: Purchase): Boolean {
        val ids = packages.map { it.id }
        val bought = purchase.purchaseState == Purchase.PurchaseState.PURCHASED && purchase.products.any { it in ids }
        if (bought) purchased = true
        return bought
    }

    private fun finishSetup(response: Int) {
        setupResponse = response
        consentFinishListener?.onConsentFinished(response)
        consentFinishListener = null
    }

    private fun queryPackages(client: BillingClient) {
        listOf(BillingClient.ProductType.SUBS to PackageInfo.TYPE_SUBS, BillingClient.ProductType.INAPP to PackageInfo.TYPE_INAPP)
            .forEach { (productType, type) ->
                val products = packages.filter { it.type == type }.map {
                    QueryProductDetailsParams.Product.newBuilder().setProductId(it.id).setProductType(productType).build()
                }
                if (products.isNotEmpty()) {
                    client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build()) { _, list ->
                        list.forEach { productDetails[it.productId] = it }
                    }
                }
                client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(productType).build()) { result, list ->
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) list.forEach { updatePurchased(it) }
                }
            }
    }

    companion object {
        @JvmField
        val instance = PurchaseManager()

        @JvmStatic
        fun getInstance(): PurchaseManager = instance
    }
}
