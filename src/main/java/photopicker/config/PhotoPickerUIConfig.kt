/*
 * Bundles picker colors, font, icons and a sample image loader and carries them through a Parcel.
 * Colors, font and icons write their own fields straight into the same Parcel and are read back
 * through their CREATORs in the same order. The image loader goes through the Parcel as a
 * Serializable.
 */
package photopicker.config

import android.os.Parcel
import android.os.Parcelable
import pickerimage.ImageLoader

class PhotoPickerUIConfig(
    val colors: PickerColors,
    val font: FontConfig,
    val icons: IconConfig,
    val sampleImage: ImageLoader,
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality and hashCode both rely on the four parts' own equals and hashCode.
        if (other !is PhotoPickerUIConfig) return false
        if (colors != other.colors) return false
        if (font != other.font) return false
        if (icons != other.icons) return false
        if (sampleImage != other.sampleImage) return false
        return true
    }

    override fun hashCode(): Int {
        var result = colors.hashCode()
        result = 31 * result + font.hashCode()
        result = 31 * result + icons.hashCode()
        result = 31 * result + sampleImage.hashCode()
        return result
    }

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "PhotoPickerUIConfig(" +
                "colors=$colors, " +
                "font=$font, " +
                "icons=$icons, " +
                "sampleImage=$sampleImage" +
                ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // These nested writes add no type or length markers, so each part's createFromParcel must
        // consume exactly what its writeToParcel wrote, or every later read shifts.
        colors.writeToParcel(dest, flags)
        font.writeToParcel(dest, flags)
        icons.writeToParcel(dest, flags)
        dest.writeSerializable(sampleImage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoPickerUIConfig> = UiConfigCreator()
    }

    class UiConfigCreator : Parcelable.Creator<PhotoPickerUIConfig> {
        override fun createFromParcel(source: Parcel): PhotoPickerUIConfig {
            val colors = PickerColors.CREATOR.createFromParcel(source)
            val font = FontConfig.CREATOR.createFromParcel(source)
            val icons = IconConfig.CREATOR.createFromParcel(source)
            // The cast throws ClassCastException if the stored object is not an ImageLoader;
            // readSerializable is the matching read for writeSerializable above.
            val sampleImage = source.readSerializable() as ImageLoader

            return PhotoPickerUIConfig(
                colors = colors,
                font = font,
                icons = icons,
                sampleImage = sampleImage
            )
        }

        override fun newArray(size: Int): Array<PhotoPickerUIConfig?> {
            return arrayOfNulls(size)
        }
    }
}
