package mediation

/**
 * The layout a native ad from one network is shown in.
 */
class AdSource(val network: AdNetwork, val layoutId: Int)
