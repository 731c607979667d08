/*
 * A named target size with an optional icon resource id.
 */
package app.expand

import android.util.Size

data class ExpandRatio(val displayName: String, val size: Size, val iconRes: Int?)
