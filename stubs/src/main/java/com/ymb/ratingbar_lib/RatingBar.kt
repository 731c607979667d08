/* Stand-in for the ymb RatingBar library's star rating view (not served): the platform's rating bar. */
package com.ymb.ratingbar_lib

import android.content.Context
import android.util.AttributeSet

class RatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    android.widget.RatingBar(context, attrs)
