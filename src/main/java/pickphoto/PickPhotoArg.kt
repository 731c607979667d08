package pickphoto

import android.os.Parcelable
import app.model2.PhotoAction
import kotlinx.parcelize.Parcelize

/**
 * What the fitting photo picker does with the picked photo: go on to generation or hand the path back.
 */
@Parcelize
data class PickPhotoArg(val action: PhotoAction) : Parcelable
