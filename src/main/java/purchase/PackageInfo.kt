package purchase

/**
 * One product the paywall sells: its store id, the id of its free-trial offer ("" for none) and its
 * kind, [TYPE_INAPP] for a one-time purchase or [TYPE_SUBS] for a subscription.
 */
data class PackageInfo(val id: String, val trialId: String, val type: Int) {
    companion object {
        const val TYPE_INAPP = 1
        const val TYPE_SUBS = 2
    }
}
