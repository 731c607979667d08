/*
 * Holds the picker's system options and carries them through a Parcel. Equality, hashing and
 * toString are written by hand so that the mimeTypes array is compared, hashed and printed by
 * content rather than by reference. writeToParcel and the nested creator must keep the same field
 * order.
 */
package photopicker.config

import android.os.Parcel
import android.os.Parcelable

class PhotoPickerSystemConfig(
    val packageName: String,
    val mimeTypes: Array<String>,
    val isVisibilityAddPhoto: Boolean,
    val isVisibilityCamera: Boolean,
    val isVisibilityDemo: Boolean,
    val enableCameraZoom: Boolean
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PhotoPickerSystemConfig

        if (packageName != other.packageName) return false
        // contentEquals compares elements, so two configs holding equal but separate arrays are
        // equal; hashCode uses contentHashCode to stay consistent with this.
        if (!mimeTypes.contentEquals(other.mimeTypes)) return false
        if (isVisibilityAddPhoto != other.isVisibilityAddPhoto) return false
        if (isVisibilityCamera != other.isVisibilityCamera) return false
        if (isVisibilityDemo != other.isVisibilityDemo) return false
        if (enableCameraZoom != other.enableCameraZoom) return false

        return true
    }

    override fun hashCode(): Int {
        var result = packageName.hashCode()
        result = 31 * result + mimeTypes.contentHashCode()
        result = 31 * result + isVisibilityAddPhoto.hashCode()
        result = 31 * result + isVisibilityCamera.hashCode()
        result = 31 * result + isVisibilityDemo.hashCode()
        result = 31 * result + enableCameraZoom.hashCode()
        return result
    }

    override fun toString(): String {
        return "PhotoPickerSystemConfig(" +
                "packageName=$packageName, " +
                "mimeTypes=${mimeTypes.contentToString()}, " +
                "isVisibilityAddPhoto=$isVisibilityAddPhoto, " +
                "isVisibilityCamera=$isVisibilityCamera, " +
                "isVisibilityDemo=$isVisibilityDemo, " +
                "enableCameraZoom=$enableCameraZoom" +
                ")"
    }

    override fun describeContents(): Int = 0

    /**
     * Parcel layout, in order: package name, the mime type array, then four flags as 1 or 0 ints.
     * createFromParcel reads the same sequence, so any added field must go in both places at the
     * same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(packageName)
        dest.writeStringArray(mimeTypes)

        dest.writeInt(if (isVisibilityAddPhoto) 1 else 0)
        dest.writeInt(if (isVisibilityCamera) 1 else 0)
        dest.writeInt(if (isVisibilityDemo) 1 else 0)
        dest.writeInt(if (enableCameraZoom) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoPickerSystemConfig> = SystemConfigCreator()
    }

    class SystemConfigCreator : Parcelable.Creator<PhotoPickerSystemConfig> {

        override fun createFromParcel(source: Parcel): PhotoPickerSystemConfig {
            // The !! turns a null read into a NullPointerException. The constructor arguments
            // below are evaluated in written order, matching the four writeInt calls, and any
            // non-zero int reads as true.
            val packageName = source.readString()!!
            val mimeTypes = source.createStringArray()!!

            return PhotoPickerSystemConfig(
                packageName = packageName,
                mimeTypes = mimeTypes,
                isVisibilityAddPhoto = source.readInt() != 0,
                isVisibilityCamera = source.readInt() != 0,
                isVisibilityDemo = source.readInt() != 0,
                enableCameraZoom = source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PhotoPickerSystemConfig?> {
            return arrayOfNulls(size)
        }
    }
}
