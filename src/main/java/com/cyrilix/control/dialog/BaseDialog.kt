/*
 * Base for dialogs built from a view binding. onCreate removes the title and background, asks the
 * subclass for its binding, sets it as content and then calls initViews. onStart resizes the
 * window to 80% of the screen width with a light dim, so a 1080px-wide screen gives 864px.
 */
package com.cyrilix.control.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window

import androidx.viewbinding.ViewBinding

abstract class BaseDialog<T : ViewBinding>(context: Context) : Dialog(context) {
    protected lateinit var binding: T

    override fun onStart() {
        super.onStart()
        val displayMetrics = context.resources.displayMetrics
        val width = (displayMetrics.widthPixels * 0.8).toInt()
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setDimAmount(0.3f)  // Opacity level
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window!!.setGravity(Gravity.CENTER)
        // binding is lateinit and assigned only here, so subclasses must not read it before
        // onCreate; initViews runs after setContentView so the views are attached.
        binding = createBinding()
        setContentView(binding.root)
        initViews()
    }

    abstract fun createBinding(): T
    abstract fun initViews()
}
