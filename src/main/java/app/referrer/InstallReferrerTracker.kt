/*
 * Handles install attribution in two ways. fetchInstallReferrer asks Adjust for the Play install
 * referrer, but skips the request once storage says it was fetched; the listener sets that flag.
 * trackInstall takes an attribution map and, on a first launch, copies every entry as a string
 * into an analytics event, then logs whether the install was organic. Any exception, including a
 * missing or non-boolean first-launch value, is reported as a failure event.
 */
package app.referrer

import analytics.EventLogger
import android.content.Context
import android.os.Bundle
import android.util.Log
import app.compat.BundleBuilder
import com.adjust.sdk.Adjust
import prefs.ReferrerStorage

object InstallReferrerTracker {
    fun fetchInstallReferrer(context: Context) {
        if (ReferrerStorage.isReferrerFetched(context)) {
            return
        }

        // Adjust gets the application context, while the listener keeps the given context for its
        // storage write.
        Adjust.getGooglePlayInstallReferrer(context.applicationContext, InstallReferrerListener(context)
        )
    }

    fun trackInstall(conversionData: Map<String, Any>?, context: Context) {
        try {
            val bundle: Bundle = BundleBuilder.createEmptyBundle()
            // A null map, a missing key or a non-boolean value makes this cast throw, and the
            // catch reports it. Passing the cast also means the map is non-null, which is why
            // later lookups need no safe call.
            val firstOpen = conversionData?.get("is_first_launch") as Boolean
            Log.d(
                "AppReferrer",
                "registerInstallByAppsFly firstOpen: $firstOpen"
            )
            if (firstOpen) {
                if (conversionData != null) {
                    for (key in conversionData.keys) {
                        Log.i("AppReferrer", "$key: ${conversionData[key]}")
                        bundle.putString(key, conversionData[key].toString())
                    }
                }
                EventLogger.logEvent("tracking_install_af", bundle)
                val status = conversionData.get("af_status") as? String
                // Any other status, including a missing one, is logged as organic.
                if (status == "Non-organic") {
                    val mediaSource =
                        conversionData.get("media_source") as? String
                    val campaign = conversionData.get("campaign") as? String
                    Log.d(
                        "AppReferrer",
                        "Non-organic install: media source = $mediaSource, campaign = $campaign"
                    )
                } else {
                    Log.d("AppReferrer", "Organic install")
                }
            }
        } catch (e: Exception) {
            val bundle: Bundle = BundleBuilder.createEmptyBundle()
            bundle.putString("error", e.message)
            EventLogger.logEvent("tracking_install_fail", bundle)
            e.printStackTrace()
        }
    }
}
