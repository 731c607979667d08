/*
 * Stand-in for Google Mobile Ads' banner view (not served): a plain frame; no banner is ever delivered here.
 */
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

class AdView(context: Context) : FrameLayout(context) {
    fun destroy() {
        removeAllViews()
    }
}
