/*
 * Models the states of a load as a sealed Parcelable hierarchy: idle, loading, processing and
 * error. The three stateless states are singleton objects that each write one placeholder int and,
 * when read back, consume it and return the same instance, so identity checks still hold after a
 * round trip. ErrorState carries a message and an optional code, and stores the code behind a
 * presence flag. Each type supplies its own CREATOR, which must read values in exactly the order
 * writeToParcel wrote them.
 */
package app.imagegen

import android.os.Parcel
import android.os.Parcelable

/**
 * Being sealed lets a `when` over LoadState be exhaustive across these four states.
 */
sealed interface LoadState : Parcelable {

    object IdleState : LoadState {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Placeholder int so the singleton writes something; createFromParcel reads it back to
            // keep the parcel position in step.
            dest.writeInt(1)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Equality is by type only, and because this is a singleton any IdleState is this same
            // instance.
            return other is IdleState
        }

        override fun hashCode(): Int {
            // A fixed hash is consistent with equals because only one instance exists.
            return -939455470
        }

        override fun toString(): String {
            return "Idle"
        }

        @JvmField
        val CREATOR: Parcelable.Creator<IdleState> =
            object : Parcelable.Creator<IdleState> {
                override fun createFromParcel(parcel: Parcel): IdleState {
                    parcel.readInt()
                    // Returns the existing singleton instead of building a new object.
                    return IdleState
                }

                override fun newArray(size: Int): Array<IdleState?> {
                    return arrayOfNulls(size)
                }
            }
    }

    object LoadingState : LoadState {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is LoadingState
        }

        override fun hashCode(): Int {
            return 1656341566
        }

        override fun toString(): String {
            return "Loading"
        }

        @JvmField
        val CREATOR: Parcelable.Creator<LoadingState> =
            object : Parcelable.Creator<LoadingState> {
                override fun createFromParcel(parcel: Parcel): LoadingState {
                    parcel.readInt()
                    // Same pattern as IdleState: consume the placeholder, hand back the singleton.
                    return LoadingState
                }

                override fun newArray(size: Int): Array<LoadingState?> {
                    return arrayOfNulls(size)
                }
            }
    }

    object ProcessingState : LoadState {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is ProcessingState
        }

        override fun hashCode(): Int {
            return -793553711
        }

        override fun toString(): String {
            return "Processing"
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ProcessingState> =
            object : Parcelable.Creator<ProcessingState> {
                override fun createFromParcel(parcel: Parcel): ProcessingState {
                    parcel.readInt()
                    // Same pattern again for the processing singleton.
                    return ProcessingState
                }

                override fun newArray(size: Int): Array<ProcessingState?> {
                    return arrayOfNulls(size)
                }
            }
    }

    data class ErrorState(
        val message: String,
        val errorCode: Int?
    ) : LoadState {
        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "Error(message=" + message + ", errorCode=" + errorCode + ")"
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(message)
            // Presence flag, then the code itself when present
            if (errorCode == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(errorCode)
            }
        }

        /**
         * Naming the companion CREATOR produces the static CREATOR field that Parcelable lookup
         * requires.
         */
        companion object CREATOR : Parcelable.Creator<ErrorState> {

            override fun createFromParcel(parcel: Parcel): ErrorState {
                // The !! throws NullPointerException if the parcel held a null string, but
                // writeToParcel always writes the non-null message.
                val message = parcel.readString()!!
                // A flag of 0 means no code; any other flag makes this read one more int. For
                // example, errorCode 404 writes message, 1, 404 and reads back as 404, while null
                // writes message, 0 and reads back as null.
                val errorCode = if (parcel.readInt() == 0) null else parcel.readInt()
                return ErrorState(message, errorCode)
            }

            override fun newArray(size: Int): Array<ErrorState?> {
                // Allocates null slots for the framework to fill.
                return arrayOfNulls(size)
            }
        }
    }
}
