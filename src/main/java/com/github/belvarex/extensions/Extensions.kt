/*
 * Helpers for loading images into an ImageView and for showing or hiding views.
 */
package com.github.belvarex.extensions

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide

fun ImageView.loadImage(imgUrl: String?) {
    Glide.with(context).load(imgUrl).into(this)
}

fun ImageView.loadImage(imgDrawable: Drawable?) {
    this.setImageDrawable(imgDrawable)
}

fun View.stayVisibleOrGone(stay: Boolean) {
    // GONE, unlike INVISIBLE, leaves a hidden view taking no layout space.
    visibility = if (stay) View.VISIBLE else View.GONE
}
