package app.image2

import android.content.Context
import android.widget.Toast

/**
 * Extension function for Context to show a Toast.
 */
fun Context.showToast(messageRes: Int) {
    // messageRes must be a string resource id. Otherwise getString throws
    // Resources.NotFoundException.
    Toast.makeText(this, this.getString(messageRes), Toast.LENGTH_SHORT).show()
}
