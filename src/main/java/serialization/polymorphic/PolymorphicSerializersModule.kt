/*
 * Finds the serializer for a value under a polymorphic base class. It prefers the serializer
 * registered for the value's exact runtime class and otherwise falls back to the base class's
 * default provider.
 */
package serialization.polymorphic

import app.reflect.ClassRef
import app.serializer.ConcreteSerializer
import app.serializer.Serializer
import kotlin.reflect.KClass

internal class PolymorphicSerializersModule(
    private val class2ContextualFactory: Map<KClass<*>, Any>,
    @JvmField val polyBase2Serializers: MutableMap<ClassRef, MutableMap<KClass<*>, ConcreteSerializer>>,
    private val polyBase2DefaultSerializerProvider: Map<ClassRef, Any>,
    private val polyBase2NamedSerializers: Map<ClassRef, Any>,
    private val polyBase2DefaultDeserializerProvider: Map<ClassRef, Any>,
) : SerializersModule() {
    @Suppress("UNCHECKED_CAST")
    override fun getPolymorphic(baseClass: ClassRef, value: Any): Serializer? {
        // A value that is not an instance of baseClass gets null and never reaches the fallback.
        if (!baseClass.isInstance(value)) return null
        val concreteClass = value::class
        val baseClassSerializers = polyBase2Serializers[baseClass]
        val registered: Serializer? = baseClassSerializers?.get(concreteClass)
        // The default provider is called only if it is a one-argument function; otherwise the
        // result is null.
        return registered ?: polyBase2DefaultSerializerProvider[baseClass]
            ?.let { it as? (Any) -> Serializer? }?.invoke(value)
    }
}
