package adrequest

import android.os.Parcel
import android.os.Parcelable

/**
 * Extra targeting sent with an ad request. The stand-in ad service takes none, so it carries
 * nothing through the parcel.
 */
class AdRequestParams : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AdRequestParams> {
        override fun createFromParcel(parcel: Parcel) = AdRequestParams()

        override fun newArray(size: Int): Array<AdRequestParams?> = arrayOfNulls(size)
    }
}
