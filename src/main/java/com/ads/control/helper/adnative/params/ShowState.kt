/*
 * Tracks whether a loaded native ad is ready to display or is in a shown or hidden display state.
 */
package com.ads.control.helper.adnative.params

sealed class ShowState {
    class Ready(val result: NativeResult.Loaded) : ShowState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Ready) return false

            if (result != other.result) return false

            return true
        }

        override fun hashCode(): Int {
            return result.hashCode()
        }

        override fun toString(): String {
            return "Ready(result=$result)"
        }
    }

    sealed class Showing : ShowState() {
        /**
         * create returns Shown on every call through the shownState getter; Hidden is reached only
         * by naming it directly.
         */
        companion object {
            val shownState: Showing
                get() = Shown

            fun create(): Showing = shownState
        }

        object Shown : Showing()

        object Hidden : Showing()
    }
}
