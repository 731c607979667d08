/*
 * Stand-in for Google Mobile Ads' native ad view (play-services-ads' nativead package, not served): the frame
 * that holds a native ad's views.
 */
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
