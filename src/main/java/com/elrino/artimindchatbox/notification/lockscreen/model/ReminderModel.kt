/*
 * Carries one lock-screen reminder (a style id plus string and drawable resource ids) through an
 * Android Parcel. writeToParcel and the Parcel constructor must handle the fields in the same
 * order: the string first, then the four ints.
 */
package com.elrino.artimindchatbox.notification.lockscreen.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ReminderModel(
    val styleId: String,
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    @DrawableRes val thumbBefore: Int,
    @DrawableRes val thumbAfter: Int,
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. A null style string makes
     * the !! throw.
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

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReminderModel> =
            object : Parcelable.Creator<ReminderModel> {
                override fun createFromParcel(source: Parcel): ReminderModel =
                    ReminderModel(source)

                override fun newArray(size: Int): Array<ReminderModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
