/*
 * Loads the paywall config and design system, preferring JSON from the remote ConfigHolder and
 * falling back to bundled raw resources when the remote string is empty or fails to parse, logging
 * errors through VslLogger. It also formats product prices from PurchaseManager data and opens
 * links with an ACTION_VIEW intent.
 */
package app.paywall2

import app.billing.R
import billing.PurchaseManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.elrino.billing.model.VslPayWallConfig
import com.elrino.billing.model.VslPayWallSystem
import com.google.gson.Gson
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

object PayWallRepository {

    /**
     * An empty remote string skips straight to the local bundle; a remote parse exception is
     * logged and then the local bundle is tried, so the result is null when the local read fails
     * as well.
     */
    fun getConfig(context: Context): VslPayWallConfig? {
        return if (config.remote.ConfigHolder.getPayWallConfig().isNotEmpty()) {
            try {
                Gson().fromJson(
                    config.remote.ConfigHolder.getPayWallConfig(),
                    VslPayWallConfig::class.java
                )
            } catch (e: Exception) {
                VslLogger.logError(
                    "PayWallConfig",
                    "Get from remote error: $e",
                    e
                )
                loadLocalConfig(context)
            }
        } else {
            loadLocalConfig(context)
        }
    }

    fun getDesignSystem(context: Context): VslPayWallSystem? {
        // Same remote-then-local order as getConfig, with the empty check written first.
        return if (config.remote.ConfigHolder.getPayWallDesignSystem().isEmpty()) loadLocalSystem(context)
        else {
            try {
                Gson().fromJson(
                    config.remote.ConfigHolder.getPayWallDesignSystem(),
                    VslPayWallSystem::class.java
                )
            } catch (e: Exception) {
                VslLogger.logError(
                    "PayWallDesignSystem",
                    "Get from remote error: $e",
                    e
                )
                loadLocalSystem(context)
            }
        }
    }

    fun getRemoteVersion(): String {
        return config.remote.ConfigHolder.getPayWallVersion()
    }

    fun formatPrice(
        productId: String,
        priceMicros: Int,
        currency: Double
    ): String {
        // The micros value from PurchaseManager is divided by one million, then by currency.
        val amount =
            PurchaseManager.getInstance().getPriceMicros(productId, priceMicros) / 1000_000 / currency
        var formatPrice = PurchaseManager.getInstance()
            .getCurrency(productId, priceMicros)
        val currencyFormat = NumberFormat.getCurrencyInstance().apply {
            // With zero fraction digits, an amount of 9.99 formats as whole units, e.g. "$10" for
            // USD in a US locale.
            maximumFractionDigits = 0
            // An empty currency code falls back to USD; a non-empty code that is not an ISO 4217
            // code makes Currency.getInstance throw IllegalArgumentException, which is not caught
            // here.
            if (formatPrice.isEmpty()) {
                this.currency = Currency.getInstance(Locale("en", "US"))
            } else {
                this.currency = Currency.getInstance(formatPrice)
            }
        }
        return currencyFormat.format(amount.toDouble())

    }

    fun openLink(context: Context, link: String) {
        // Only ActivityNotFoundException is caught, turning a link with no handling app into a
        // short toast instead of a crash.
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(link)
                )
            )
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                context,
                "Cannot find any application to open it !",
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }


    /**
     * Reads the whole raw resource into a string (use closes the reader) and parses it; any
     * failure is logged and returns null, so callers must handle null.
     */
    fun loadLocalConfig(context: Context): VslPayWallConfig? {
        return try {
            val inputStream = context.resources.openRawResource(R.raw.style_bundle_js)
            val jsonString = inputStream.bufferedReader().use { it.readText() }
            Gson().fromJson(jsonString, VslPayWallConfig::class.java)
        } catch (e: Exception) {
            VslLogger.logError(
                "PayWallConfig",
                "Get from local error: $e",
                e
            )
            null
        }
    }

    /**
     * Same as loadLocalConfig, but for the design-system resource and type.
     */
    fun loadLocalSystem(context: Context): VslPayWallSystem? {
        return try {
            val inputStream = context.resources.openRawResource(R.raw.style_bundle_styles)
            val jsonString = inputStream.bufferedReader().use { it.readText() }
            Gson().fromJson(jsonString, VslPayWallSystem::class.java)
        } catch (e: Exception) {
            VslLogger.logError(
                "PayWallDesignSystem",
                "Get from local error: $e",
                e
            )
            null
        }
    }
}
