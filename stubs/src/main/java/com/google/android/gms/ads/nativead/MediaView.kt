/*
 * Stand-in for Google Mobile Ads' media view (play-services-ads' nativead package, not served): where a native
 * ad's image or video would show.
 */
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
