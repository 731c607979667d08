/*
 * Puts a spinning progress bar and a "downloading" label side by side in a dialog that back
 * presses and outside taps can't close.
 */
package app.update

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.elrino.artimindchatbox.R

/** Shown while a flexible update downloads; AppUpdater closes it when the download ends. */
class UpdateDialog(activity: Activity) : Dialog(activity) {
    init {
        // Without this the user could dismiss it mid-download; it stays until code dismisses it.
        setCancelable(false)
        setContentView(LinearLayout(activity).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding(48, 48, 48, 48)
            addView(ProgressBar(activity))
            // The left padding separates the label from the spinner.
            addView(TextView(activity).apply { setText(R.string.home_update_downloading); setPadding(32, 0, 0, 0) })
        })
    }
}
