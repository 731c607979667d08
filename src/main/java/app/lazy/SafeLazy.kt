/*
 * Computes a value once from an initializer that takes an owner, using a volatile fast-path read
 * and a synchronized recheck; the initializer is dropped after it runs.
 */
package app.lazy

class SafeLazy(private var initializer: ((Any?) -> Any?)?) {
    @Volatile
    private var value: Any? = UninitializedValue

    fun get(owner: Any?): Any? {
        if (value !== UninitializedValue) return value

        var result: Any? = null
        synchronized(this) {
            result = value
            if (result === UninitializedValue) {
                result = initializer!!(owner)
                value = result
                initializer = null
            }
        }
        return result
    }
}
