/*
 * Models the lifecycle of a native ad load as a closed set of states, where Idle and Failed share
 * the Completed parent so one is-Completed check matches either.
 */
package com.ads.control.helper.adnative.params

sealed class LoadState {
    sealed class Completed: LoadState()

    object Idle : Completed()

    object Loading : LoadState()

    /**
     * Equality and hash delegate to the wrapped result, so two Loaded states compare equal when
     * their NativeResult.Loaded values do.
     */
    class Loaded(val nativeResult: NativeResult.Loaded) : LoadState() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Loaded) return false

            if (nativeResult != other.nativeResult) return false

            return true
        }

        override fun hashCode(): Int {
            return nativeResult.hashCode()
        }

        override fun toString(): String {
            return "Loaded(nativeResult=$nativeResult)"
        }
    }

    object Failed : Completed()
    object Destroyed : LoadState()
}
