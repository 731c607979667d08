/*
 * Carries a style id and an input image path in a Bundle as a Parcelable. The fields are written
 * and read in the same order, long then string.
 */
package app.fitting3

import android.os.Parcel
import android.os.Parcelable

data class GenerationArg(
    val styleId: Long,
    val inputPath: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(styleId)
        parcel.writeString(inputPath)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GenerationArg> {
        override fun createFromParcel(parcel: Parcel): GenerationArg {
            // A null string from the parcel throws here instead of building an argument with a
            // null path.
            return GenerationArg(parcel.readLong(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GenerationArg?> {
            return arrayOfNulls(size)
        }
    }
}
