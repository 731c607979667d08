/*
 * Models a beautify request's outcome as a parcelable sealed type: success with an image path,
 * loading, or error.
 */
package app.beautify.editor

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface BeautifyResult : Parcelable {
    @Parcelize
    data class Success(private val imagePath: String) : BeautifyResult
    @Parcelize
    data object Loading : BeautifyResult
    @Parcelize
    data class Error(private val message: String, val errorCode: Int?) : BeautifyResult
}
