package callbacks

/**
 * What the host hands the billing module to open its own paywall from the tools screen.
 */
interface PaywallLoader
