/*
 * Describes one native ad slot by its ad unit ids and one or two layout resources. It writes
 * itself to a Parcel, and CREATOR reads the fields back in the same order.
 */
package app.config5

import android.os.Parcel
import android.os.Parcelable
import app.remoteconfigbase.LayoutType

data class NativeAdConfig(
    val nativeAdIds: List<String>,
    val layoutId: Int,
    val layoutId2: Int? = null,
) : Parcelable {
    /**
     * Only LAYOUT_2 selects layoutId2, and even then it falls back to layoutId when layoutId2 is
     * null.
     */
    fun resolveLayoutId(remoteLayoutValue: LayoutType = LayoutType.LAYOUT_1): Int =
        if (remoteLayoutValue == LayoutType.LAYOUT_2) {
            layoutId2 ?: layoutId
        } else {
            layoutId
        }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeStringList(nativeAdIds)
        dest.writeInt(layoutId)
        // When layoutId2 is present, a 1 flag is written and then the value; when it is absent, a
        // lone 0 is written. createFromParcel reads that flag to decide whether another int
        // follows.
        dest.writeInt(
            layoutId2?.let {
                dest.writeInt(1)
                it
            } ?: 0,
        )
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NativeAdConfig> =
            object : Parcelable.Creator<NativeAdConfig> {
                override fun createFromParcel(parcel: Parcel): NativeAdConfig =
                    NativeAdConfig(
                        parcel.createStringArrayList(),
                        parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                    )

                override fun newArray(size: Int): Array<NativeAdConfig?> = arrayOfNulls(size)
            }
    }
}
