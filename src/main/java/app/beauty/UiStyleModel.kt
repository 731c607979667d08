/*
 * Parcelable UI form of a style that holds four non-null strings, written to and read from the
 * parcel by hand in a fixed order.
 */
package app.beauty

import android.os.Parcel
import android.os.Parcelable

data class UiStyleModel(
    val image: String,
    val styleName: String,
    val serviceStyle: String,
    val styleConfigImage: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order must match the read order in createFromParcel, because a parcel stores
     * values by position and not by name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(image)
        dest.writeString(styleName)
        dest.writeString(serviceStyle)
        dest.writeString(styleConfigImage)
    }

    companion object CREATOR : Parcelable.Creator<UiStyleModel> {
        override fun createFromParcel(parcel: Parcel): UiStyleModel {
            // Each !! throws if the string stored at that position was null.
            return UiStyleModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }


        override fun newArray(size: Int): Array<UiStyleModel?> {
            return arrayOfNulls(size)
        }
    }
}
