package state

import androidx.lifecycle.MutableLiveData

/** App-wide UI state of the home: whether the all-styles screen is being opened from it. */
class AiAppState private constructor() {

    private val loading = MutableLiveData(false)

    fun getLoading(): MutableLiveData<Boolean> = loading

    companion object {
        private val instance = AiAppState()

        @JvmStatic
        fun getInstance(): AiAppState = instance
    }
}
