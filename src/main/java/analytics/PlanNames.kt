package analytics

/** The plan name the purchase events log for a subscription's product id ("artrix.vip.weekly.v121" -> "Weekly"). */
object PlanNames {
    fun fromSubId(subId: String): String = when {
        "weekly" in subId -> "Weekly"
        "monthly" in subId -> "Monthly"
        "yearly" in subId -> "Yearly"
        else -> subId
    }
}
