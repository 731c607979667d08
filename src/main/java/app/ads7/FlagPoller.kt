package app.ads7

import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Waits while an [AtomicBoolean] flag is true, yielding between checks.
 */
suspend fun awaitFlagCleared(flag: AtomicBoolean) {
    // Rechecks the flag about once a millisecond, so a cleared flag is noticed up to one delay
    // late.
    while (flag.get()) {
        delay(1L)
        yield()
    }
}

/** Same as [awaitFlagCleared] but bounded by [timeoutMillis]. */
suspend fun awaitFlagWithTimeout(flag: AtomicBoolean, timeoutMillis: Long) {
    // If the flag is still set when time runs out, this throws TimeoutCancellationException.
    withTimeout(timeoutMillis) { awaitFlagCleared(flag) }
}
