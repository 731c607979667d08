package mediation

/**
 * The native-ad layout to use when an ad of [network] fills the slot.
 */
data class AdSource(val network: AdNetwork, val layoutId: Int)
