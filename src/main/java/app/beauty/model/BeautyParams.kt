/*
 * Carries the image path and the optional edit settings for one beauty request, parcels them, and
 * converts them to BeautyOptions. Each nullable int or boolean is written as a presence int, 0
 * when null and 1 otherwise, and the value follows only when it is present. Lips is written as a
 * nullable string. The Parcel constructor must read the same sequence in the same order.
 */
package app.beauty.model

import android.os.Parcel
import android.os.Parcelable
import app.beauty.BeautyOptions

data class BeautyParams(
    val pathImage: String,
    val eyes: Int? = null,
    val vLine: Int? = null,
    val lips: String? = null,
    val smile: Int? = null,
    val teeth: Boolean? = null,
    val denoise: Boolean? = null,
    val smooth: Boolean? = null
) : Parcelable {
    /**
     * Arguments are matched by position to BeautyOptions' parameter order, which differs from this
     * class: here smile comes before lips and smooth before denoise.
     */
    fun toParams(): BeautyOptions {
        return BeautyOptions(
            pathImage, eyes, vLine, smile, lips, teeth, smooth, denoise
        )
    }

    /**
     * Each if reads the presence marker first and reads the value only when the marker is nonzero.
     * For example, eyes = 5 is stored as 1, 5, while eyes = null is a single 0. Dropping or
     * reordering any read shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0)  null else parcel.readInt(),
        if (parcel.readInt() == 0)  null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0)  null else parcel.readInt(),
        if (parcel.readInt() == 0)  null else parcel.readInt() != 0,
        if (parcel.readInt() == 0)  null else parcel.readInt() != 0,
        if (parcel.readInt() == 0)  null else parcel.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pathImage)
        if (eyes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(eyes)
        }

        if (vLine == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(vLine)
        }

        // writeString accepts null itself, so lips needs no presence marker.
        dest.writeString(lips)

        if (smile == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(smile)
        }

        if (teeth == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A present boolean takes two ints, so teeth = false is written as 1, 0.
            dest.writeInt(if (teeth) 1 else 0)
        }

        if (denoise == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (denoise) 1 else 0)
        }

        if (smooth == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (smooth) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BeautyParams> {
        override fun createFromParcel(parcel: Parcel): BeautyParams {
            return BeautyParams(parcel)
        }

        override fun newArray(size: Int): Array<BeautyParams?> {
            return arrayOfNulls(size)
        }
    }
}
