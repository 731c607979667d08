package com.elrino.billing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The store's record of a completed purchase, as its JSON names the fields.
 */
@Keep
data class TransactionDetail(
    @field:SerializedName("orderId") val orderId: String?,
    @field:SerializedName("purchaseToken") val purchaseToken: String?,
)
