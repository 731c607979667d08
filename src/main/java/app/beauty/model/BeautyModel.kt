/*
 * Holds one named beauty option with its thumbnail, an optional result image path, a BeautyParam
 * setting and an enabled flag, and passes it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must agree on one order: three strings, the nested
 * param, then the flag as an int.
 */
package app.beauty.model

import android.os.Parcel
import android.os.Parcelable

data class BeautyModel(
    val name: String,
    val thumbnail: String,
    val imageResultPath: String? = null,
    val param: BeautyParam,
    val isEnable: Boolean
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel wrote them. A null name or thumbnail makes the !!
     * throw, but imageResultPath may be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readParcelable(BeautyModel::class.java.classLoader)!!,
        parcel.readInt() != 0
    )

    override fun toString(): String {
        return "BeautyModel(name=$name, thumbnail=$thumbnail, imageResultPath=$imageResultPath, param=$param, isEnable=$isEnable)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(thumbnail)
        dest.writeString(imageResultPath)
        dest.writeParcelable(param, flags)
        // The flag is stored as 1 or 0, and any nonzero int reads back as true.
        dest.writeInt(if (isEnable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BeautyModel> {
        override fun createFromParcel(parcel: Parcel): BeautyModel {
            return BeautyModel(parcel)
        }

        override fun newArray(size: Int): Array<BeautyModel?> {
            return arrayOfNulls(size)
        }
    }
}
