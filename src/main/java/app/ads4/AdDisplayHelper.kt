package app.ads4

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.ads.display2.AdDisplayTarget
import app.ads.nativead.CascadingNativeAdLoader
import app.ads.nativead.SingleNativeAdLoader
import app.ads.result.PreloadRequest
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlinx.coroutines.isActive

// Helper functions for working with [AdDisplayTarget].

/**
 * Shows the ad described by [preloadRequest] in [activity].
 * When [preloadRequest] is null, nothing happens.
 */
fun AdDisplayTarget.showAdInActivity(
    activity: Activity,
    preloadRequest: PreloadRequest?,
) {
    val request = preloadRequest ?: return
    // The when covers every AdUnitId subtype, so adding one forces a choice here.
    val loader = when (val adUnitId = request.adUnitId) {
        is AdUnitId.AdUnitIdSingle -> SingleNativeAdLoader(
            adUnitId = adUnitId.adUnitId,
            slot = request.loadIndex,
        )
        is AdUnitId.AdUnitIdDouble -> CascadingNativeAdLoader(
            adUnitIdHighFloor = adUnitId.adUnitIdHighPriority,
            adUnitIdAllPrice = adUnitId.adUnitIdLowPriority,
            slot = request.loadIndex,
        )
        // Triple ad unit ids are not shown here.
        is AdUnitId.AdUnitIdTriple -> return
    }
    show(request.preloadKey, activity, loader)
}

/**
 * Resumes this continuation with [value] if its context is still active.
 * Returns a failure if resuming throws, otherwise success.
 */
fun <T> Continuation<T>.resumeIfAlive(value: T): Result<Unit> {
    // Exceptions from resumeWith, such as resuming twice, come back as a failure instead of being
    // thrown.
    return runCatching {
        // If the context is no longer active, the value is dropped and the result is still
        // success.
        if (context.isActive) {
            resumeWith(Result.success(value))
        }
    }
}

/**
 * Runs [action] right away if this owner is RESUMED; otherwise waits for
 * RESUMED and runs [action] only the first time it is reached.
 */
suspend fun LifecycleOwner.runWhenResumed(action: () -> Unit) {
    val current = lifecycle.currentState
    // Already resumed: runs on the caller's thread without suspending.
    if (current == Lifecycle.State.RESUMED) {
        action()
        return
    }
    val gate = AtomicBoolean(false)
    // This suspends until the lifecycle is destroyed or the coroutine is cancelled, not just until
    // the action runs.
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        // The block restarts on every return to RESUMED; the gate keeps the action to one run.
        if (gate.compareAndSet(false, true)) action()
    }
}
