/*
 * Adds ImageView loaders, a Glide load by URL or a direct drawable set, plus a helper switching a
 * view between VISIBLE and GONE.
 */
package com.main.coreai.widget.slide

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide

fun ImageView.loadImage(imgUrl: String?) {
  Glide.with(context).load(imgUrl).into(this)
}

fun ImageView.loadImage(imgDrawable: Drawable?) {
  setImageDrawable(imgDrawable)
}

fun View.stayVisibleOrGone(stay: Boolean) {
  visibility = if (stay) View.VISIBLE else View.GONE
}
