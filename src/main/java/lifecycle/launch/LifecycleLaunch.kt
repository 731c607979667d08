/*
 * Delays a suspend block until the camera fragment is resumed. The block then runs one time,
 * either immediately or on a later ON_RESUME. A Mutex and a boxed flag are shared with
 * ResumeObserver, so both paths check and set the same started state under one lock.
 */
package lifecycle.launch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.camera2.CameraCaptureFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Runs block once: right away if already resumed, otherwise on the next ON_RESUME.
fun CameraCaptureFragment.launchWhenResumed(block: suspend CoroutineScope.() -> Unit) {
    // Lock and flag are created per call, so separate calls each get their own block run.
    val mutex = Mutex()
    val started = Ref.BooleanRef()
    lifecycleScope.launch {
        val isResumed = lifecycle.currentState == Lifecycle.State.RESUMED
        mutex.withLock {
            if (isResumed && !started.element) {
                block()
                started.element = true
            }
        }
        // The observer is registered even after an immediate run; its flag check then skips the
        // block.
        lifecycle.addObserver(ResumeObserver(this@launchWhenResumed, mutex, started, block))
    }
}
