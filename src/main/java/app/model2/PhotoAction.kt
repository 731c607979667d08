/*
 * Parcelable photo actions: either pick a photo, or one selected by photoId.
 */
package app.model2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PhotoAction : Parcelable {
    @Parcelize
    data object PickPhotoAction : PhotoAction()
    @Parcelize
    class SelectedPhotoAction(val photoId: Long) : PhotoAction()
}
