package app.imagegen

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The restore screen's state, kept in the SavedStateHandle: the photo and its result, where the job stands, the
 * failed attempts so far, and whether the banner shows and the result was reported.
 */
@Parcelize
data class UiState(
    val imagePath: String = "",
    val resultPath: String = "",
    val status: LoadState = LoadState.IdleState,
    val attempts: Int = 0,
    val adShowing: Boolean = false,
    val reportShown: Boolean = false,
) : Parcelable {
    /** A restoration is running. */
    fun isProcessing(): Boolean = status is LoadState.LoadingState

    /** Nothing is running or waiting for the reward decision. */
    fun isReady(): Boolean = status is LoadState.IdleState
}
