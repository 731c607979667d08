package fitting.sdk

/**
 * The service API key the host hands to the fitting editor when it opens it.
 */
class FittingAuthConfig(val apiKey: String)
