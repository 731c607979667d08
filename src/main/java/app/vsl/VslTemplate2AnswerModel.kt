/*
 * Parcelable answer option with an Int title, an optional Int description and a mutable selected
 * flag. The parcel layout is title, a presence Int, the description when present, then the flag as
 * 1 or 0.
 */
package app.vsl

import android.os.Parcel
import android.os.Parcelable

data class VslTemplate2AnswerModel(
    val title: Int,
    val description: Int?,
    var isSelected: Boolean,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VslTemplate2AnswerModel> = VslTemplate2AnswerModelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        p0: Parcel,
        p1: Int,
    ) {
        p0.writeInt(this.title)
        // null 여부 표시 후 값 기록
        val description = this.description
        if (description == null) {
            p0.writeInt(0)
        } else {
            p0.writeInt(1)
            p0.writeInt(description)
        }
        p0.writeInt(if (this.isSelected) 1 else 0)
    }

    class VslTemplate2AnswerModelCreator : Parcelable.Creator<VslTemplate2AnswerModel> {
        /**
         * Reads in write order, so a presence 1 then 7 gives description 7, while a lone 0 gives
         * null.
         */
        override fun createFromParcel(p0: Parcel): VslTemplate2AnswerModel {
            return VslTemplate2AnswerModel(
                p0.readInt(),
                if (p0.readInt() == 0) null else p0.readInt(),
                p0.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<VslTemplate2AnswerModel?> {
            return arrayOfNulls(size)
        }
    }
}
