/*
 * Sends analytics events to Firebase Analytics through one shared instance, which init must set
 * before anything is logged. Each named helper builds a map with fixed keys and hands it to
 * logEvent. logEvent copies the values into a Bundle and forwards it under the event name. Until
 * init has run, every event is dropped without error.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsLogger {
    @JvmField
    var firebaseAnalytics: FirebaseAnalytics? = null

    fun init(context: Context) {
        // Only the first call fetches the instance; later calls keep it, whatever context they
        // pass.
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        }
    }

    @JvmStatic
    fun logEvent(eventName: String, params: Map<String, Any>) {
        // Events sent before init return here, so they are lost rather than queued.
        if (firebaseAnalytics == null) return

        // Only String and Int values are forwarded
        val bundle =  Bundle().apply {
            for ((key, value) in params) {
                when (value) {
                    is String -> putString(key, value)
                    is Int -> putInt(key, value)
                }
            }
        }

        firebaseAnalytics?.logEvent(eventName, bundle)
    }

    fun logIapExit(convertNumber: Int, source: String) {
        val params = mapOf(
            "convert_number" to convertNumber,
            "source" to source
        )
        logEvent("iap_exit", params)
    }

    fun logIapView(convertNumber: Int, source: String) {
        val params = mapOf(
            "convert_number" to convertNumber,
            "source" to source
        )
        logEvent("iap_view", params)
    }

    fun logIapButtonClick(convertNumber: Int, source: String, packageId: String) {
        val params = mapOf(
            "convert_number" to convertNumber,
            "package_id" to packageId,
            "source" to source
        )
        logEvent("iap_btn_click", params)
    }

    fun logPurchaseSuccess(convertNumber: Int, packageId: String, purchaseOrderId: String, purchaseToken: String) {
        // Handle purchase token splitting
        val purchaseTokenPart1: String
        val purchaseTokenPart2: String

        // A token longer than 100 characters is cut in two: a 250-character token gives a
        // 100-character part 1 and a 150-character part 2. A token of 100 characters or fewer is
        // kept whole, and part 2 is the literal EMPTY.
        if (purchaseToken.length > 100) {
            purchaseTokenPart1 = purchaseToken.substring(0, 100)
            purchaseTokenPart2 = purchaseToken.substring(100)
        } else {
            purchaseTokenPart1 = purchaseToken
            purchaseTokenPart2 = "EMPTY"
        }

        val params = mapOf(
            "convert_number" to convertNumber,
            "package_id" to packageId,
            "purchase_order_id" to purchaseOrderId,
            "purchase_token_part_1" to purchaseTokenPart1,
            "purchase_token_part_2" to purchaseTokenPart2
        )
        logEvent("iap_successfull", params)
    }

    fun logPurchaseConfirmed(purchaseOrderId: String, purchaseTokenPart1: String, purchaseTokenPart2: String, packageId: String) {
        // Unlike the other helpers, this one puts the package under purchase_package_id, and it
        // receives the token parts already split.
        val params = mapOf(
            "purchase_order_id" to purchaseOrderId,
            "purchase_token_part_1" to purchaseTokenPart1,
            "purchase_token_part_2" to purchaseTokenPart2,
            "purchase_package_id" to packageId
        )
        logEvent("confirm_purchased_with_google", params)
    }
}
