package invalidation

/**
 * Base for the keys tracked by [NodeInvalidator]; [block] supplies the value.
 */
internal sealed class DeferredValue(
    internal val block: () -> Any?,
)
