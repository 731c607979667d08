/*
 * Holds the selected package's color, which Gson reads from JSON, and resolves it to an object
 * color by validating the raw key and then looking it up.
 */
package com.elrino.billing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName
import app.paywall2.PayWallHelper
import app.paywall2.PayWallKeys
import app.paywall2.PaywallConfigColors

@Keep
data class SelectedPackage(
    @JsonName("selected_package_object_color") val selectedPackageObjectColor: String?
) {
    fun getObjectColor(designSystem: VslPayWallSystem): Any {
        // The nullable value goes straight to validation, even when it is null.
        val key = PayWallKeys.validateObjectColorKey(
            selectedPackageObjectColor,
            PaywallConfigColors.selectedPackageObjectColor()
        )
        return PayWallHelper.getObjectColor(key, designSystem)
    }
}
