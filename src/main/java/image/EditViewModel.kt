package image

import android.view.View

/** The save screens' loading view. */
object EditViewModel {
    fun hideLoading(view: View) {
        view.visibility = View.GONE
    }
}
