package app.ads.core

/**
 * Where one ad request stands.
 */
enum class AdStatus { AD_LOADING, AD_LOADED, AD_FAILED }
