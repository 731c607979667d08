package app.ads7

import android.content.Context
import android.util.Log
import android.widget.Toast
import app.ads.model.AdLoader
import app.ads.types.AdType

/**
 * Ad logging utility that respects debug settings
 */
object AdLogger {
    
    /**
     * Logs error messages if debug is enabled
     */
    fun logError(tag: String, message: String) {
        // Settings are read on every call, so turning debug on or off applies to the next log
        // line.
        if (AdLoader.instance.isDebug) {
            // Tags are uppercased, so "ads" and "ADS" share one logcat tag.
            Log.e(tag.uppercase(), message)
        }
    }
    
    /**
     * Logs debug messages if debug is enabled
     */
    @JvmStatic
    fun logDebug(tag: String, message: String) {
        if (AdLoader.instance.isDebug) {
            Log.d(tag.uppercase(), message)
        }
    }
    
    /**
     * Logs info messages if debug is enabled
     */
    @JvmStatic
    fun logInfo(tag: String, message: String) {
        if (AdLoader.instance.isDebug) {
            Log.i(tag.uppercase(), message)
        }
    }
    /**
     * Logs ad loading info if debug is enabled
     */
    @JvmStatic
    fun logBannerAd(message: String) {
        // All four ad-type loggers share one tag, so one logcat filter shows every ad load.
        logDebug("FOR_TESTER_LOAD_AD", "Banner ad:$message")
    }
    @JvmStatic
    fun logInterstitialAd(message: String) {
        logDebug("FOR_TESTER_LOAD_AD", "Interstitial ad:$message")
    }
    @JvmStatic
    fun logNativeAd(message: String) {
        logDebug("FOR_TESTER_LOAD_AD", "Native ad:$message")
    }
    @JvmStatic
    fun logRewardAd(message: String) {
        logDebug("FOR_TESTER_LOAD_AD", "Reward ad:$message")
    }
    
    /**
     * Logs warning messages if debug is enabled
     */
    @JvmStatic
    fun logWarning(tag: String, message: String) {
        if (AdLoader.instance.isDebug) {
            Log.w(tag.uppercase(), message)
        }
    }

    fun logLoadFailure(adType: AdType, adUnit:String, reason:String?) {
        if( AdLoader.instance.isDebug) {
            // A null reason prints as "null" rather than being left out.
            Log.e("FOR_TESTER_LOAD_FAILURE", "$adType - $adUnit - $reason")
        }
    }

    fun logShowAd(context: Context, adType: AdType, adUnit: String) {
        if( AdLoader.instance.isDebug) {
            // Toast needs a thread with a Looper, so call this from the main thread.
            Toast.makeText(context, "Showing ad unit: $adUnit for $adType", Toast.LENGTH_SHORT).show()
            // Logged at error level so it shows even when logcat is filtered to errors.
            Log.e("FOR_TESTER_SHOW_AD", "$adType - $adUnit")
        }
    }
}
