/*
 * Refreshes the User Messaging Platform consent information for the given activity and tells a
 * ConsentCheckListener whether that worked.
 */
package consent

import android.app.Activity
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import consentcheck.ConsentCheckListener

/**
 * The user's ad consent (GDPR), through Google's User Messaging Platform.
 */
class GenState(private val activity: Activity) {

    fun checkConsent(listener: ConsentCheckListener) {
        // The request uses default parameters. The success callback reports true and the failure
        // callback reports false, and no consent form is shown here.
        UserMessagingPlatform.getConsentInformation(activity).requestConsentInfoUpdate(
            activity,
            ConsentRequestParameters.Builder().build(),
            { listener.onConsentChecked(true) },
            { listener.onConsentChecked(false) },
        )
    }
}
