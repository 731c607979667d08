/*
 * Carries a reminder's style id and four resource ids, and implements Parcelable by hand so it can
 * travel in a Bundle or Intent.
 */
package reminder

import android.os.Parcel
import android.os.Parcelable

data class ReminderModel(
    val styleId: String,
    val titleRes: Int,
    val descriptionRes: Int,
    val thumbBefore: Int,
    val thumbAfter: Int
) : Parcelable {
    /**
     * Fields are read in the order writeToParcel writes them. Changing one order without the other
     * assigns values to the wrong fields, and a null string for styleId throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(styleId)
        dest.writeInt(titleRes)
        dest.writeInt(descriptionRes)
        dest.writeInt(thumbBefore)
        dest.writeInt(thumbAfter)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReminderModel> {
        override fun createFromParcel(parcel: Parcel): ReminderModel {
            return ReminderModel(parcel)
        }

        override fun newArray(size: Int): Array<ReminderModel?> {
            return arrayOfNulls(size)
        }
    }
}
