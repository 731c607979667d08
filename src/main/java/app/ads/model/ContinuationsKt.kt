package app.ads.model

import Rj.n
import yj.c_2

fun c_2<Any?>.resumeSafely(retrieved: Any?) : Result<Unit> {
    return try {
        // Resumes only when context.n is true, yet success is returned even when skipped; any
        // throw becomes a failure result.
        if (this.context.n) {
            this.resumeWith(Result.success(retrieved))
        }
        Result.success(Unit)
    } catch (err: Throwable) {
        Result.failure(err)
    }
}
