package app.beauty.model

/** An analytics event: its name and parameters. */
open class TrackedEvent(val name: String, val params: Map<String, Any> = emptyMap())
