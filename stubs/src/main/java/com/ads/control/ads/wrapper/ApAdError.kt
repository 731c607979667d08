/* Stand-in for the private com.ads.control ad SDK's ad error (not served): why an ad did not load. */
package com.ads.control.ads.wrapper

class ApAdError(val message: String)
