/*
 * Stand-in for the private com.ads.control ad SDK's native-ad request parameter (not served): what a
 * native-ad helper is asked to do, here only a plain request for an ad.
 */
package com.ads.control.helper.adnative.params

sealed class NativeAdParam {
    class Request private constructor() : NativeAdParam() {
        companion object {
            fun create(): Request = Request()
        }
    }
}
