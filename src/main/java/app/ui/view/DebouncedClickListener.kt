package app.ui.view

import android.view.View

abstract class DebouncedClickListener(private val intervalMillis: Long) : View.OnClickListener {

    /**
     * Starting at zero lets the first click through.
     */
    private var lastClickTime = 0L

    abstract fun onDebouncedClick(view: View)

    // Ignores clicks on disabled views and clicks arriving within intervalMillis of the last handled one.
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()

        if (v == null || !v.isEnabled || now - lastClickTime < intervalMillis)
            return

        // Only handled clicks reset the window, so ignored taps never extend it.
        lastClickTime = now
        onDebouncedClick(v)
    }

    companion object
}
