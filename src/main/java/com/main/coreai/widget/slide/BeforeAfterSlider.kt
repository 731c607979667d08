/*
 * Pairs a before image with an after image whose visible width follows a seek bar. The constructor
 * inflates the layout, finds the two image views and the seek bar, then applies the thumb and both
 * images from XML attributes. The after image goes through ImageLoadTask, which ties the seek bar
 * to the image's clip and reports the result through onImageLoaded.
 */
package com.main.coreai.widget.slide

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import res.LayoutIds
import res.StyleableIds
import res.ViewIds

class BeforeAfterSlider : RelativeLayout, ImageLoadTask.LoadCallback {

    lateinit var before_image_view_id: ImageView

    lateinit var after_image_view_id: ImageView

    lateinit var seekbar_id: SeekBar

    /**
     * ImageLoadTask calls this with whether the after image was loaded and bound, and that flag
     * goes to stayVisibleOrGone on the seek bar.
     */
    override fun onImageLoaded(loaded: Boolean) {
        seekbar_id.stayVisibleOrGone(loaded)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(
            LayoutIds.layout_slidable_image,
            this
        )
        before_image_view_id = findViewById(ViewIds.before)
        after_image_view_id = findViewById(ViewIds.after)
        seekbar_id = findViewById(ViewIds.slider)
        val a = context.theme.obtainStyledAttributes(
            attrs,
            StyleableIds.before_after_style, 0, 0
        )
        // try/finally recycles the TypedArray even if applying a drawable throws.
        try {
            val thumbDrawable = a.getDrawable(StyleableIds.before_after_style_before_after_thumb)
            val beforeImageDrawable = a.getDrawable(StyleableIds.before_after_style_before_after_before_drawable)
            val afterImageDrawable = a.getDrawable(StyleableIds.before_after_style_before_after_after_drawable)
            this.setSliderThumb(thumbDrawable)
            this.setBeforeImage(beforeImageDrawable)
            this.setAfterImage(afterImageDrawable)
        } finally {
            a.recycle()
        }
    }

    fun setBeforeImage(drawable: Drawable?): BeforeAfterSlider {
        before_image_view_id.loadImage(drawable)
        return this
    }

    fun setAfterImage(drawable: Drawable?) {
        ImageLoadTask(after_image_view_id, seekbar_id, context, this).execute(drawable)
    }

    fun setAfterImage(imageUri: String) {
        // Casting to Any passes the String to the task as one argument, and doInBackground tells
        // it apart from a drawable by its type.
        ImageLoadTask(after_image_view_id, seekbar_id, context, this).execute(imageUri as Any)
    }

    /**
     * A null drawable, as from a missing XML attribute, leaves the current thumb in place.
     */
    fun setSliderThumb(drawable: Drawable?) {
        if (drawable != null) {
            seekbar_id.thumb = drawable
        }
    }
}
