package app.ads.model

import kotlin.coroutines.Continuation
import kotlinx.coroutines.isActive

fun Continuation<Any?>.resumeSafely(retrieved: Any?) : Result<Unit> {
    return try {
        // Resumes only when context.isActive is true, yet success is returned even when skipped; any
        // throw becomes a failure result.
        if (this.context.isActive) {
            this.resumeWith(Result.success(retrieved))
        }
        Result.success(Unit)
    } catch (err: Throwable) {
        Result.failure(err)
    }
}
