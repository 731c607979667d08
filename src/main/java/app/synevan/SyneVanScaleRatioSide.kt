/*
 * Four float side values made Parcelable by hand.
 */
package app.synevan

import android.os.Parcel
import android.os.Parcelable

data class SyneVanScaleRatioSide(val left: Float, val right: Float, val up: Float, val down: Float) : Parcelable {
    override fun describeContents(): Int {
        // Returns zero, so no special contents such as file descriptors are reported.
        return 0
    }

    /**
     * Writes left, right, up and down in that order. CREATOR reads four floats back by position,
     * so both sides must keep the same order, or values are silently swapped.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(left)
        dest.writeFloat(right)
        dest.writeFloat(up)
        dest.writeFloat(down)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SyneVanScaleRatioSide> = object : Parcelable.Creator<SyneVanScaleRatioSide> {
            override fun createFromParcel(parcel: Parcel): SyneVanScaleRatioSide {
                return SyneVanScaleRatioSide(
                    parcel.readFloat(), parcel.readFloat(),
                    parcel.readFloat(), parcel.readFloat()
                )
            }

            override fun newArray(size: Int): Array<SyneVanScaleRatioSide?> {
                return arrayOfNulls(size)
            }
        }
    }
}
