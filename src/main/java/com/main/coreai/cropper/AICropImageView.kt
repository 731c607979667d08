package com.main.coreai.cropper

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * coreai's crop view as the crop screen's binding (ai_crop_image_activity) names it. The crop screen is not in
 * this program and nothing calls a member of it, so it shows its image only.
 */
class AICropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs)
