package util

import android.content.Context
import android.widget.Toast

/** A short toast of the given string resource. */
fun showToast(context: Context, messageRes: Int) {
    Toast.makeText(context, context.getString(messageRes), Toast.LENGTH_SHORT).show()
}
