/*
 * Parcelable language entry with an optional flag Int, a name and a code, where the label is the
 * code. The parcel holds a presence Int, the flag when present, then name and code as strings, and
 * the creator must read them back in that order.
 */
package app.vsl

import android.os.Parcel
import android.os.Parcelable
import app.model3.Labeled

data class VslTemplate2LanguageModel(
    val flag: Int?,
    val languageName: String,
    val languageCode: String,
) : Labeled, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VslTemplate2LanguageModel> = VslTemplate2LanguageModelCreator()
    }

    /**
     * Labeled callers see the language code, not the name.
     */
    override fun getLabel(): String {
        return languageCode
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        p0: Parcel,
        p1: Int,
    ) {
        // null 여부 표시 후 값 기록
        val flag = this.flag
        if (flag == null) {
            p0.writeInt(0)
        } else {
            p0.writeInt(1)
            p0.writeInt(flag)
        }
        p0.writeString(this.languageName)
        p0.writeString(this.languageCode)
    }

    class VslTemplate2LanguageModelCreator : Parcelable.Creator<VslTemplate2LanguageModel> {
        override fun createFromParcel(p0: Parcel): VslTemplate2LanguageModel {
            // A null name or code string in the parcel makes checkNotNull throw
            // IllegalStateException instead of building the model.
            return VslTemplate2LanguageModel(
                if (p0.readInt() == 0) null else p0.readInt(),
                checkNotNull(p0.readString()),
                checkNotNull(p0.readString()),
            )
        }

        override fun newArray(size: Int): Array<VslTemplate2LanguageModel?> {
            return arrayOfNulls(size)
        }
    }
}
