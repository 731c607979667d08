/*
 * Lifecycle observer that finishes the delayed launch begun by launchWhenResumed, using the mutex
 * and started flag that the launcher created. Each ON_RESUME starts a coroutine in the fragment's
 * lifecycle scope. Under the lock, it runs the block only if neither path has run it yet, then
 * marks it started and unregisters itself.
 */
package lifecycle.launch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.camera2.CameraCaptureFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ResumeObserver(
    private val owner: CameraCaptureFragment,
    private val mutex: Mutex,
    private val started: Ref.BooleanRef,
    private val block: suspend CoroutineScope.() -> Unit
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            owner.lifecycleScope.launch {
                mutex.withLock {
                    // The flag is set only after block returns, so a block that throws leaves it
                    // false and a later resume tries again.
                    if (!started.element) {
                        block()
                        started.element = true
                        owner.lifecycle.removeObserver(this@ResumeObserver)
                    }
                }
            }
        }
    }
}
