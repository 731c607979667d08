/*
 * Builds a transient bar whose content is an inflated CustomSnackBarView; make inflates the
 * layout, sets the message text and pins the bar to the top of the parent.
 */
package com.main.coreai.widget

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.main.coreai.R

class CustomSnackBar (parent: ViewGroup, content: CustomSnackBarView) :
  BaseTransientBottomBar<CustomSnackBar>(
    parent,
    content,
    content
  ) {

  companion object {
    fun make(viewGroup: ViewGroup, message: String): CustomSnackBar {
      val customView = LayoutInflater.from(viewGroup.context).inflate(R.layout.ai_layout_custom_snackbar, viewGroup, false)
        as CustomSnackBarView

      customView.setMessage(message)

      val snackBar = CustomSnackBar(viewGroup, customView)
      // The cast requires the bar's view to carry FrameLayout.LayoutParams, otherwise it throws
      // ClassCastException.
      val trendViewLayout = snackBar.view.layoutParams as FrameLayout.LayoutParams
      trendViewLayout.gravity = Gravity.TOP
      snackBar.view.layoutParams = trendViewLayout
      return snackBar
    }
  }

  init {

    // The transparent background leaves only the custom content visible, and the large top padding
    // pushes that content down from the top edge chosen in make.
    getView().apply {
      setBackgroundColor(
        ContextCompat.getColor(
          view.context,
          android.R.color.transparent
        )
      )

      setPadding(
        dp2px(8f),
        dp2px(180f),
        dp2px(8f),
        dp2px(0f)
      )
    }
  }
}
