/*
 * Identifies an ad either by a unit id alone or by a unit id plus request parameters, and lets
 * both forms travel in a Parcel. Each subclass writes the id string first, and IdWithAdRequest
 * writes its request params after it. Its CREATOR reads them back in that same order, and
 * fromAdUnitId builds the id-only form.
 */
package app.ads.model

import adrequest.AdRequestParams
import android.os.Parcel
import android.os.Parcelable

// when identifying an ad, we need ad unit id while sometimes we may want to provide an ad request.
sealed class AdIdentifier : Parcelable {
    abstract val adUnitId: String
    data class OnlyId(override val adUnitId: String) : AdIdentifier() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(adUnitId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OnlyId> {
            override fun createFromParcel(parcel: Parcel): OnlyId {
                // Reads the string that writeToParcel wrote first; if the Parcel yields a null
                // string, the !! operator throws here.
                return OnlyId(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<OnlyId?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class IdWithAdRequest(
        override val adUnitId: String,
        val adRequestParam: AdRequestParams
    ) : AdIdentifier() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(adUnitId)
            // The params come after the id, so createFromParcel must read the id before the
            // params.
            adRequestParam.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<IdWithAdRequest> {
            override fun createFromParcel(parcel: Parcel): IdWithAdRequest {
                return IdWithAdRequest(
                    parcel.readString()!!,
                    AdRequestParams.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<IdWithAdRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object Factory {
        fun fromAdUnitId(adUnitId: String): AdIdentifier {
            return OnlyId(adUnitId = adUnitId)
        }
    }
}
