/*
 * Sealed base whose one query finds a value's serializer under a base class, or returns null.
 */
package serialization.polymorphic

import app.reflect.ClassRef
import app.serializer.Serializer

internal sealed class SerializersModule  {
    abstract fun getPolymorphic(baseClass: ClassRef, value: Any): Serializer?
}
