package billing

/**
 * Whether the user has bought premium. No store is reachable in this build, so the stand-in never
 * sees a purchase: every check answers unpaid.
 */
class PurchaseManager private constructor() {

    fun isPurchased(): Boolean = false

    fun isPremium(): Boolean = isPurchased()

    companion object {
        private val instance = PurchaseManager()

        @JvmStatic
        fun getInstance(): PurchaseManager = instance
    }
}
