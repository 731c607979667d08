/*
 * Turns a ClassRef into a string by returning its name.
 */
package app.coroutine

import types.ClassRef

fun ClassRef.toStringValue(): String {
    return this.name()
}
