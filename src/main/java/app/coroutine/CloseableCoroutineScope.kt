/*
 * Wraps a coroutine context as a scope whose close cancels that context's Job, and with it every
 * coroutine launched in this scope.
 */
package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

class CloseableCoroutineScope(override val coroutineContext: CoroutineContext) : AutoCloseable,
    CoroutineScope {
    override fun close() {
        coroutineContext.cancel()
    }
}
