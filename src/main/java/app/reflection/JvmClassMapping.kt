/*
 * Converts between KClass references and Java Class objects. One direction casts the KClass to
 * ClassBasedDeclarationContainer and reads its jClass; the other uses
 * Reflection.getOrCreateKotlinClass.
 */
package app.reflection

import Oj.KClass
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.Reflection

/**
 * The cast throws ClassCastException if the receiver does not implement
 * ClassBasedDeclarationContainer.
 */
@Suppress("UNCHECKED_CAST")
public val <T : Any> KClass<T>.toJavaClass: Class<T>
    get() = (this as ClassBasedDeclarationContainer).jClass as Class<T>

// Primitive classes are mapped to their boxed counterparts.
@Suppress("UNCHECKED_CAST")
public val <T : Any> KClass<T>.toJavaObjectType: Class<T>
    get() = run {
        val jClass = (this as ClassBasedDeclarationContainer).jClass
        // Reference types such as String are returned as-is; only the nine primitive names below
        // are rewritten.
        if (!jClass.isPrimitive) return@run jClass
        // For example, Int::class has the primitive jClass named int, which becomes
        // java.lang.Integer, and void becomes Void::class.java.
        when(jClass.name) {
            "double" -> Double::class.javaObjectType
            "int" -> Int::class.javaObjectType
            "byte" -> Byte::class.javaObjectType
            "char" -> Char::class.javaObjectType
            "long" -> Long::class.javaObjectType
            "void" -> Void::class.java
            "boolean" -> Boolean::class.javaObjectType
            "float" -> Float::class.javaObjectType
            "short" -> Short::class.javaObjectType
            else -> jClass
        }
    } as Class<T>

/**
 * This is the reverse direction; the result is cast unchecked to KClass<T>.
 */
@Suppress("UNCHECKED_CAST")
public val <T : Any> Class<T>.kotlin: KClass<T>
    get() = Reflection.getOrCreateKotlinClass(this) as KClass<T>
