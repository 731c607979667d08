/*
 * Describes one editing tool entry: a thumbnail resource id, a title int, a tag string and whether
 * the entry has been edited. It is parcelled as two ints, a string and a 0/1 flag, in that order.
 */
package app.beauty.model

import android.os.Parcel
import android.os.Parcelable

data class ToolsBeautyModel(
    val thumbResId: Int,
    val title: Int,
    val tag: String,
    val isEdited: Boolean
) : Parcelable {
    /**
     * Reads fields in writeToParcel's order. A null tag string in the parcel makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(thumbResId)
        dest.writeInt(title)
        dest.writeString(tag)
        // isEdited is stored as 1 or 0, and any nonzero value reads back as true.
        dest.writeInt(if (isEdited) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ToolsBeautyModel(thumbResId=$thumbResId, title=$title, tag=$tag, isEdited=$isEdited)"
    }

    companion object CREATOR : Parcelable.Creator<ToolsBeautyModel> {
        override fun createFromParcel(parcel: Parcel): ToolsBeautyModel {
            return ToolsBeautyModel(parcel)
        }

        override fun newArray(size: Int): Array<ToolsBeautyModel?> {
            return arrayOfNulls(size)
        }
    }
}
