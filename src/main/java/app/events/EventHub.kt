/*
 * Global coroutine scope that keeps a listener list, a readiness flag and a late-set event
 * manager; scheduleDelayed launches a background job that touches the manager only once the hub
 * reports ready.
 */
package app.events

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

object EventHub : CoroutineScope {
    /**
     * The context holds no Job, so each launched coroutine has no parent and is not cancelled with
     * any other.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default

    private var listeners: List<EventListener> = listOf()

    // whether event manager is ready or not
    private var ready: Boolean = false

    lateinit var eventManager: EventListener

    val isReady: Boolean get() = ready

    fun scheduleDelayed(
        @Suppress("UNUSED_PARAMETER") delay: Double
    ): Job {
        return launch {
            if (isReady) {
                // throws UninitializedPropertyAccessException while eventManager is unset
                eventManager
            }
        }
    }
}
