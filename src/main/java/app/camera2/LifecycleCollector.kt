/*
 * Calls the provider's appendLanguages and then collectButtonState, but only once the owner's
 * lifecycle has reached at least CREATED; otherwise nothing runs.
 */
package app.camera2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class LifecycleCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val collector: CameraXProvider
) {
    suspend fun run() {
        if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            collector.appendLanguages()
            collector.collectButtonState(lifecycleOwner)
        }
    }
}
