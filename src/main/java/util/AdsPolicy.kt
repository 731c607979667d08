package util

import android.content.Context
import com.google.android.ump.UserMessagingPlatform

/** Whether ads may be requested: the user's ad consent (Google's User Messaging Platform) allows it. */
object AdsPolicy {
    fun canShow(context: Context): Boolean = UserMessagingPlatform.getConsentInformation(context).canRequestAds()
}
