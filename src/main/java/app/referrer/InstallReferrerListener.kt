/*
 * Receives the Play install-referrer result from the Adjust SDK. On success it logs the referrer
 * string and install version as an analytics event and marks the referrer as fetched in storage.
 * On failure it logs a failure event and leaves that flag unset, so a later
 * InstallReferrerTracker.fetchInstallReferrer call queries again.
 */
package app.referrer

import analytics.EventLogger
import android.content.Context
import android.os.Bundle
import android.util.Log
import app.compat.BundleBuilder
import com.adjust.sdk.GooglePlayInstallReferrerDetails
import com.adjust.sdk.OnGooglePlayInstallReferrerReadListener
import prefs.ReferrerStorage

class InstallReferrerListener(private val context: Context) :
    OnGooglePlayInstallReferrerReadListener {

    override fun onInstallReferrerRead(referrerDetails: GooglePlayInstallReferrerDetails) {
        Log.i("AppReferrer", "onInstallReferrerRead: ${referrerDetails.installReferrer}")
        Log.i("AppReferrer", "onInstallReferrerRead: ${referrerDetails.installVersion}")
        val bundle: Bundle = BundleBuilder.createEmptyBundle()
        bundle.putString("referrer", referrerDetails.installReferrer)
        bundle.putString("version", referrerDetails.installVersion)
        EventLogger.logEvent("tracking_install_adjust", bundle)
        ReferrerStorage.setReferrerFetched(context, true)
    }

    override fun onFail(error: String?) {
        // The error text is dropped, and the event carries no parameters.
        EventLogger.logEvent("tracking_install_fail", null)
    }
}
