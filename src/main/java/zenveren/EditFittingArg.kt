/*
 * Wraps an origin image path as a Parcelable, so it can travel inside a Bundle.
 */
package zenveren

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditFittingArg(val pathImageOrigin: String) : Parcelable
