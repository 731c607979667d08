/*
 * Models a beauty setting value as one of three Parcelable variants, holding an Int, a String or a
 * Boolean. Each variant writes only its value and reads it back through its own CREATOR, so
 * unparceling needs the concrete class. A holder that uses writeParcelable also records the class
 * name, and readParcelable uses that name to find the matching CREATOR.
 */
package app.beauty.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Because the class is sealed, a when over a BeautyParam can cover IntParam, StringParam and
 * BooleanParam with no else branch.
 */
sealed class BeautyParam: Parcelable {
    data class IntParam(val value: Int): BeautyParam() {
        constructor(parcel: Parcel) : this(parcel.readInt())

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(value)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<IntParam> {
            override fun createFromParcel(parcel: Parcel): IntParam {
                return IntParam(parcel)
            }

            override fun newArray(size: Int): Array<IntParam?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class StringParam(val value: String): BeautyParam() {
        /**
         * The !! throws if the parcel holds a null string, which keeps value non-null.
         */
        constructor(parcel: Parcel) : this(parcel.readString()!!)

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(value)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<StringParam> {
            override fun createFromParcel(parcel: Parcel): StringParam {
                return StringParam(parcel)
            }

            override fun newArray(size: Int): Array<StringParam?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class BooleanParam(val value: Boolean): BeautyParam() {
        /**
         * Booleans are stored as ints, with 1 for true and 0 for false, and any nonzero int reads
         * back as true.
         */
        constructor(parcel: Parcel) : this(parcel.readInt() != 0)

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (value) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<BooleanParam> {
            override fun createFromParcel(parcel: Parcel): BooleanParam {
                return BooleanParam(parcel)
            }

            override fun newArray(size: Int): Array<BooleanParam?> {
                return arrayOfNulls(size)
            }
        }
    }
}
