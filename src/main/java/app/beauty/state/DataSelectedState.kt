/*
 * Carries one selected style tag across a Parcel, written and read back as a single string.
 */
package app.beauty.state

data class DataSelectedState(val tagStyleSelected: String) : android.os.Parcelable {
    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<DataSelectedState> = DataSelectedStateCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(tagStyleSelected)
    }

    class DataSelectedStateCreator : android.os.Parcelable.Creator<DataSelectedState> {
        /**
         * writeToParcel always writes a non-null tag, so the !! holds for parcels written here,
         * but a null string at this spot throws.
         */
        override fun createFromParcel(parcel: android.os.Parcel): DataSelectedState =
            DataSelectedState(parcel.readString()!!)

        override fun newArray(size: Int): Array<DataSelectedState?> = arrayOfNulls(size)
    }
}
