/*
 * Wraps one, two or three ad unit ID strings in a sealed type that can travel through a Parcel,
 * for example inside an Intent or Bundle. Each variant writes its strings in declaration order,
 * and its nested creator reads them back in that same order, so a variant's write and read methods
 * must change together. Callers such as the banner factory choose their behavior by matching on
 * the variant.
 */
package app.ads4

import android.os.Parcel
import android.os.Parcelable

/**
 * A [Parcelable] container for one, two, or three ad unit IDs with
 * different display priorities.
 */
sealed interface AdUnitId : Parcelable {

    /** A single ad unit ID. */
    data class AdUnitIdSingle(val adUnitId: String) : AdUnitId {
        /**
         * Zero because no file descriptors are written.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The creator's readString()!! depends on a non-null string being written at this
            // position.
            dest.writeString(adUnitId)
        }

        class SingleCreator : Parcelable.Creator<AdUnitIdSingle> {
            override fun createFromParcel(parcel: Parcel): AdUnitIdSingle {
                // The !! throws NullPointerException if the string read here is null.
                return AdUnitIdSingle(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<AdUnitIdSingle?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AdUnitIdSingle> = SingleCreator()
        }
    }

    /** Two ad unit IDs with different priorities. */
    data class AdUnitIdDouble(
        val adUnitIdHighPriority: String,
        val adUnitIdLowPriority: String,
    ) : AdUnitId {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // High priority is written first, and DoubleCreator's first readString() receives it;
            // reordering either side would swap the two IDs.
            dest.writeString(adUnitIdHighPriority)
            dest.writeString(adUnitIdLowPriority)
        }

        class DoubleCreator : Parcelable.Creator<AdUnitIdDouble> {
            override fun createFromParcel(parcel: Parcel): AdUnitIdDouble {
                return AdUnitIdDouble(
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<AdUnitIdDouble?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AdUnitIdDouble> = DoubleCreator()
        }
    }

    /** Three ad unit IDs with high/medium/low priorities. */
    data class AdUnitIdTriple(
        val adUnitIdHighPriority: String,
        val adUnitIdMediumPriority: String,
        val adUnitIdLowPriority: String,
    ) : AdUnitId {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Written high, medium, low, and TripleCreator passes its reads to the constructor in
            // the same order.
            dest.writeString(adUnitIdHighPriority)
            dest.writeString(adUnitIdMediumPriority)
            dest.writeString(adUnitIdLowPriority)
        }

        class TripleCreator : Parcelable.Creator<AdUnitIdTriple> {
            override fun createFromParcel(parcel: Parcel): AdUnitIdTriple {
                return AdUnitIdTriple(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<AdUnitIdTriple?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AdUnitIdTriple> = TripleCreator()
        }
    }
}
