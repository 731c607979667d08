package app.beautify

/**
 * A host callback of the beautify screens that takes three values: the screen, option and style it tracks, or the
 * activity, a value and the continuation that runs the screen's own handling.
 */
fun interface BeautifyTracker<A, B, C, R> {
    operator fun invoke(first: A, second: B, third: C): R
}
