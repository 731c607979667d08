/*
 * Holds twelve color ints for the picker screens and carries them through a Parcel. equals,
 * hashCode and toString are written by hand over all twelve fields. writeToParcel and
 * PickerColorsCreator keep one fixed field order, and that order is the only thing that maps each
 * int back to its field.
 */
package photopicker.config

import android.os.Parcel
import android.os.Parcelable

class PickerColors(
    val primary: Int,
    val background: Int,
    val textPrimary: Int,
    val textSecondary: Int,
    val backgroundTextDemo: Int,
    val bgNegativeDialog: Int,
    val textTitleDialog: Int,
    val textNegativeDialog: Int,
    val tintIconAddPhoto: Int,
    val backgroundAddPhoto: Int,
    val textNextUnActive: Int,
    val textAddPhoto: Int
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The !is check also rejects null, so equals(null) returns false.
        if (other !is PickerColors) return false
        if (primary != other.primary) return false
        if (background != other.background) return false
        if (textPrimary != other.textPrimary) return false
        if (textSecondary != other.textSecondary) return false
        if (backgroundTextDemo != other.backgroundTextDemo) return false
        if (bgNegativeDialog != other.bgNegativeDialog) return false
        if (textTitleDialog != other.textTitleDialog) return false
        if (textNegativeDialog != other.textNegativeDialog) return false
        if (tintIconAddPhoto != other.tintIconAddPhoto) return false
        if (backgroundAddPhoto != other.backgroundAddPhoto) return false
        if (textNextUnActive != other.textNextUnActive) return false
        if (textAddPhoto != other.textAddPhoto) return false
        return true
    }

    /**
     * Int.hashCode is the value itself, so this is the usual 31-multiplier fold. For example,
     * primary 1 and background 2 give 1 * 31 + 2 = 33 after the second step, and the result wraps
     * on overflow without error.
     */
    override fun hashCode(): Int {
        var result = primary.hashCode()
        result = result * 31 + background.hashCode()
        result = result * 31 + textPrimary.hashCode()
        result = result * 31 + textSecondary.hashCode()
        result = result * 31 + backgroundTextDemo.hashCode()
        result = result * 31 + bgNegativeDialog.hashCode()
        result = result * 31 + textTitleDialog.hashCode()
        result = result * 31 + textNegativeDialog.hashCode()
        result = result * 31 + tintIconAddPhoto.hashCode()
        result = result * 31 + backgroundAddPhoto.hashCode()
        result = result * 31 + textNextUnActive.hashCode()
        result = result * 31 + textAddPhoto.hashCode()
        return result
    }

    override fun toString(): String {
        return "PickerColors(" +
                "primary=$primary, " +
                "background=$background, " +
                "textPrimary=$textPrimary, " +
                "textSecondary=$textSecondary, " +
                "backgroundTextDemo=$backgroundTextDemo, " +
                "bgNegativeDialog=$bgNegativeDialog, " +
                "textTitleDialog=$textTitleDialog, " +
                "textNegativeDialog=$textNegativeDialog, " +
                "tintIConAddPhoto=$tintIconAddPhoto, " +
                "backgroundAddPhoto=$backgroundAddPhoto, " +
                "textNextUnActive=$textNextUnActive, " +
                "textAddPhoto=$textAddPhoto" +
                ")"
    }

    override fun describeContents(): Int = 0

    /**
     * Writes twelve ints with no names or count. Inserting, removing or reordering a field here
     * without the same change in createFromParcel silently assigns colors to the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(primary)
        dest.writeInt(background)
        dest.writeInt(textPrimary)
        dest.writeInt(textSecondary)
        dest.writeInt(backgroundTextDemo)
        dest.writeInt(bgNegativeDialog)
        dest.writeInt(textTitleDialog)
        dest.writeInt(textNegativeDialog)
        dest.writeInt(tintIconAddPhoto)
        dest.writeInt(backgroundAddPhoto)
        dest.writeInt(textNextUnActive)
        dest.writeInt(textAddPhoto)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PickerColors> = PickerColorsCreator()
    }

    class PickerColorsCreator : Parcelable.Creator<PickerColors> {
        override fun createFromParcel(source: Parcel): PickerColors {
            // Kotlin evaluates named arguments in the order they are written, not in constructor
            // parameter order, so this list must stay in the same order as writeToParcel.
            return PickerColors(
                primary = source.readInt(),
                background = source.readInt(),
                textPrimary = source.readInt(),
                textSecondary = source.readInt(),
                backgroundTextDemo = source.readInt(),
                bgNegativeDialog = source.readInt(),
                textTitleDialog = source.readInt(),
                textNegativeDialog = source.readInt(),
                tintIconAddPhoto = source.readInt(),
                backgroundAddPhoto = source.readInt(),
                textNextUnActive = source.readInt(),
                textAddPhoto = source.readInt()
            )
        }

        /**
         * Returns an array of nulls of the requested size, as the Creator contract requires for
         * typed array reads.
         */
        override fun newArray(size: Int): Array<PickerColors?> {
            return arrayOfNulls(size)
        }
    }
}
