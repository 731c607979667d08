/*
 * Defines the parcelable states an activity screen can be in: three stateless singletons for idle,
 * loading and processing, and an error case carrying a message and an optional code. Each case
 * overrides toString with a short readable label.
 */
package com.elrino.beautify_template.internal.ui.activity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

internal sealed interface ActivityState : Parcelable {

    @Parcelize
    data object IdleState : ActivityState {
        override fun toString(): String = "Idle"
    }

    @Parcelize
    data object LoadingState : ActivityState {
        override fun toString(): String = "Loading"
    }

    @Parcelize
    data object ProcessingState : ActivityState {
        override fun toString(): String = "Processing"
    }

    /**
     * errorCode is nullable, so an error can be reported with a message alone.
     */
    @Parcelize
    data class ErrorState(
        val message: String,
        val errorCode: Int?
    ) : ActivityState {
        override fun toString(): String = "Error(message=$message, errorCode=$errorCode)"
    }

}
