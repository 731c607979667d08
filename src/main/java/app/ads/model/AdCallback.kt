package app.ads.model

import app.ads.core.AdError

/**
 * Ad events; override the ones you need.
 */
open class AdCallback {
    open fun onLoaded() {}

    open fun onFailed(error: AdError) {}

    open fun onShowed() {}

    open fun onShowFailed(error: AdError) {}

    open fun onAdClosed() {}
}
