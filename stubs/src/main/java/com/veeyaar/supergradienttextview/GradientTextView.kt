/*
 * Stand-in for SuperGradientTextView (com.veeyaar, not served): the bindings name it only as a view type, so it
 * is a plain TextView.
 */
package com.veeyaar.supergradienttextview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class GradientTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs)
