/*
 * Adapts a Kotlin function to a LiveData Observer. Equality and hash follow the wrapped function,
 * so two wrappers of the same function count as the same observer.
 */
package app.gallery3

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionWrapper<T>(
    val function: (T?) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        // The value is passed through unchanged, and the function accepts null.
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
