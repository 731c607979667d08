/*
 * Carries one style id as a Parcelable, and equality, hashing and toString all depend on that id
 * alone.
 */
package app.tutorial

import android.os.Parcel
import android.os.Parcelable

class TutorialArg(val styleId: Long) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TutorialArg) return false

        return (styleId == other.styleId)
    }

    override fun hashCode(): Int {
        return styleId.hashCode()
    }

    override fun toString(): String {
        return "TutorialArg(styleId=$styleId)"
    }

    /**
     * Writes only styleId; createFromParcel reads it back with a single readLong, so the two must
     * match in type and order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(styleId)
    }

    class TutorialArgCreator : Parcelable.Creator<TutorialArg> {
        override fun createFromParcel(parcel: Parcel): TutorialArg {
            return TutorialArg(parcel.readLong())
        }

        override fun newArray(size: Int): Array<TutorialArg?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TutorialArg> = TutorialArgCreator()
    }
}
