/*
 * Carries four font resource ids through a Parcel by hand: writeToParcel writes title, subtitle,
 * body and caption in that order, and CREATOR reads them back in the same order into the
 * constructor.
 */
package photopicker.config

import android.os.Parcel
import android.os.Parcelable

/**
 * Font resource ids of the picker and its dialogs.
 */
data class FontConfig(
    val title: Int,
    val subtitle: Int,
    val body: Int,
    val caption: Int,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the reads in createFromParcel, or fonts land in the wrong
        // slots with no error.
        dest.writeInt(title)
        dest.writeInt(subtitle)
        dest.writeInt(body)
        dest.writeInt(caption)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FontConfig> = object : Parcelable.Creator<FontConfig> {
            override fun createFromParcel(source: Parcel) =
                FontConfig(source.readInt(), source.readInt(), source.readInt(), source.readInt())

            override fun newArray(size: Int): Array<FontConfig?> = arrayOfNulls(size)
        }
    }
}
