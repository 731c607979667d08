/*
 * Carries the settings of one ad preload request across an Android Parcel: ad unit, load index, an
 * optional limit, auto-load and show-on-ready flags, and a preload key. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, or later values are read from
 * the wrong slots.
 */
package app.ads.result

import android.os.Parcel
import android.os.Parcelable
import app.ads4.AdUnitId

open class PreloadRequest(
    open val adUnitId: AdUnitId,
    val loadIndex: Int,
    val limit: Int? = null,
    val autoLoad: Boolean,
    val preloadKey: String,
    val showOnReady: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(adUnitId, flags)
        parcel.writeInt(loadIndex)
        // A leading 0/1 marks whether the optional limit follows
        if (limit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(limit)
        }
        // Booleans are stored as 1 or 0 ints, and createFromParcel turns any non-zero value back
        // into true.
        parcel.writeInt(if (autoLoad) 1 else 0)
        parcel.writeString(preloadKey)
        parcel.writeInt(if (showOnReady) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PreloadRequest> {
        override fun createFromParcel(parcel: Parcel): PreloadRequest {
            // Arguments are read in write order. The 0/1 marker decides whether a second int is
            // read for limit, so a null limit uses one int and a set limit uses two.
            return PreloadRequest(
                parcel.readParcelable<AdUnitId>(PreloadRequest::class.java.classLoader)!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PreloadRequest?> {
            return arrayOfNulls(size)
        }
    }
}
