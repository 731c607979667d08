/*
 * Turns a coroutine Deferred into a ListenableFuture. A completion handler on the Deferred passes
 * its result, cancellation or failure to the future's completer.
 */
package futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import futures.ListenableFuture
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred

public fun <T> Deferred<T>.asListenableFuture(tag: Any? = "Deferred.asListenableFuture"): ListenableFuture<T> =
    CallbackToFutureAdapter.getFuture { completer: CallbackToFutureAdapter.Completer<T> ->
        completeFromDeferred(this, tag, completer)
    }

private fun <T> completeFromDeferred(
    deferred: Deferred<T>,
    tag: Any?,
    completer: CallbackToFutureAdapter.Completer<T>,
): Any? {
    // Cancellation is checked before the general failure branch, so a cancelled Deferred cancels
    // the future instead of failing it with the exception.
    deferred.invokeOnCompletion { e: Throwable? ->
        if (e != null) {
            if (e is CancellationException) {
                completer.setCancelled()
            } else {
                completer.setException(e)
            }
        } else {
            // getCompleted does not throw here because this branch runs only after the Deferred
            // completed without an exception.
            val result = deferred.getCompleted()
            completer.set(result)
        }
    }
    // CallbackToFutureAdapter uses the returned object as a debug label in the future's toString.
    return tag
}
