package com.elrino.billing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The products the paywall offers; a missing one is not offered.
 */
@Keep
data class Packages(
    @field:SerializedName("weekly") val weekly: Weekly?,
    @field:SerializedName("monthly") val monthly: Monthly?,
    @field:SerializedName("quarterly") val quarterly: Quarterly?,
    @field:SerializedName("yearly") val yearly: Yearly?,
    @field:SerializedName("lifetime") val lifetime: Lifetime?,
)
