/*
 * Carries six drawable ids through a Parcel by hand, in the same way as FontConfig.
 */
package photopicker.config

import android.os.Parcel
import android.os.Parcelable

/**
 * Drawable ids of the picker's controls.
 */
data class IconConfig(
    val back: Int,
    val camera: Int,
    val check: Int,
    val close: Int,
    val done: Int,
    val delete: Int,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order back, camera, check, close, done, delete must match the six positional reads
        // in createFromParcel, or icons swap silently.
        dest.writeInt(back)
        dest.writeInt(camera)
        dest.writeInt(check)
        dest.writeInt(close)
        dest.writeInt(done)
        dest.writeInt(delete)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IconConfig> = object : Parcelable.Creator<IconConfig> {
            override fun createFromParcel(source: Parcel) = IconConfig(
                source.readInt(), source.readInt(), source.readInt(), source.readInt(), source.readInt(), source.readInt()
            )

            override fun newArray(size: Int): Array<IconConfig?> = arrayOfNulls(size)
        }
    }
}
