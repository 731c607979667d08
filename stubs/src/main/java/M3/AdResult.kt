/* Stand-in for the ad SDK's loaded-ad result (obfuscated package M3): a native ad taken from the preloads under its key. */
package M3

import com.ads.control.helper.adnative.params.NativeResult

class AdResult(val key: String, val nativeResult: NativeResult.Loaded)
