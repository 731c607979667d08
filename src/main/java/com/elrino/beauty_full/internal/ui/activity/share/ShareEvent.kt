/*
 * Events ShareActivity sends to ShareViewModel; ShareImage holds the activity weakly together with
 * the chosen share type.
 */
package com.elrino.beauty_full.internal.ui.activity.share

import android.app.Activity
import app.share.ShareType
import java.lang.ref.WeakReference

sealed class ShareEvent {
    data class ShareImage(val activity: WeakReference<Activity>, val type: ShareType) : ShareEvent()
}
