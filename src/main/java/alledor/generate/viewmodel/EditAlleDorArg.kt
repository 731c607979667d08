/*
 * Parcelable value holding an image path, a single-feature flag, and category and style IDs.
 */
package alledor.generate.viewmodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditAlleDorArg(
    val pathImageOrigin: String,
    val isSingleFeature: Boolean,
    val idCategory: String,
    val idStyle: String
) : Parcelable
