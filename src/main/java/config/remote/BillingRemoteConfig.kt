/*
 * Singleton store for billing settings. Each getter returns the stored string for one key, or that
 * key's default. fetchRemoteValues copies five keys from a fetched remote config into the store.
 */
package config.remote

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object BillingRemoteConfig : BasePrefs() {

    override val prefsName: String = "vsl_billing_remote_config"

    fun getPrimaryOffer(): String {
        return getValue(PrimaryOfferKey)
    }

    fun getSecondaryOffer(): String {
        return getValue(SecondaryOfferKey)
    }

    fun getTrialOffer(): String {
        return getValue(TrialOfferKey)
    }

    fun getPaywallVariant(): String {
        return getValue(PaywallVariantKey)
    }

    /**
     * Call after init and after the remote config has fetched. A key whose remote value is empty
     * keeps its previously stored value.
     */
    fun fetchRemoteValues(remoteConfig: FirebaseRemoteConfig) {
        cacheRemoteValue(remoteConfig, SecondaryOfferKey)
        cacheRemoteValue(remoteConfig, TrialOfferKey)
        cacheRemoteValue(remoteConfig, PrimaryOfferKey)
        cacheRemoteValue(remoteConfig, PaywallVariantKey)
        cacheRemoteValue(remoteConfig, BillingExtraKey)
    }
}
