/*
 * Converts key/value pairs into an Android Bundle by picking the typed put method that matches
 * each value's runtime type. Size and SizeF values are handed to BundleSizeHelper, and arrays of
 * objects are routed by their element class. Any value with no matching put method raises
 * IllegalArgumentException naming its type and key.
 */
package app.compat

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import java.io.Serializable

object BundleBuilder {

    /**
     * Capacity 0 only sizes the initial map; the bundle still grows when entries are added.
     */
    fun createEmptyBundle(): Bundle = Bundle(0)

    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle {
        // The bundle is presized to the pair count and pairs are written in order, so a repeated
        // key keeps the value of its last pair.
        return Bundle(pairs.size).apply {
            pairs.forEach { pair ->
                val key = pair.first
                // Kotlin takes the first matching branch, so order matters: Bundle is tested
                // before Parcelable so nested bundles use putBundle, and object arrays are tested
                // before Serializable, which every Java array also implements.
                when (val value = pair.second) {
                    null -> putString(key, null) // Any nullable type will suffice.
                    is Boolean -> putBoolean(key, value)
                    is Byte -> putByte(key, value)
                    is Char -> putChar(key, value)
                    is Double -> putDouble(key, value)
                    is Float -> putFloat(key, value)
                    is Int -> putInt(key, value)
                    is Long -> putLong(key, value)
                    is Short -> putShort(key, value)
                    is Bundle -> putBundle(key, value)
                    is CharSequence -> putCharSequence(key, value)
                    is Parcelable -> putParcelable(key, value)
                    is BooleanArray -> putBooleanArray(key, value)
                    is ByteArray -> putByteArray(key, value)
                    is CharArray -> putCharArray(key, value)
                    is DoubleArray -> putDoubleArray(key, value)
                    is FloatArray -> putFloatArray(key, value)
                    is IntArray -> putIntArray(key, value)
                    is LongArray -> putLongArray(key, value)
                    is ShortArray -> putShortArray(key, value)

                    is Size -> {
                        BundleSizeHelper.putSize(this, key, value)
                    }

                    is SizeF -> {
                        BundleSizeHelper.putSizeF(this, key, value)
                    }

                    is Array<*> -> {
                        // The array's element class decides the branch, not its contents: an empty
                        // Array<String> still goes to putStringArray, while Array<Int> (element
                        // class Integer) falls through to putSerializable.
                        val componentType = value.javaClass.componentType
                        when {
                            Parcelable::class.java.isAssignableFrom(componentType) -> {
                                @Suppress("UNCHECKED_CAST")
                                putParcelableArray(key, value as Array<Parcelable>)
                            }

                            // String is checked before CharSequence so that string arrays land in
                            // putStringArray rather than putCharSequenceArray.
                            String::class.java.isAssignableFrom(componentType) -> {
                                @Suppress("UNCHECKED_CAST")
                                putStringArray(key, value as Array<String>)
                            }

                            CharSequence::class.java.isAssignableFrom(componentType) -> {
                                @Suppress("UNCHECKED_CAST")
                                putCharSequenceArray(key, value as Array<CharSequence>)
                            }

                            Serializable::class.java.isAssignableFrom(componentType) -> {
                                putSerializable(key, value)
                            }

                            else -> {
                                // An Array<Any> reaches here even if all its items are Parcelable,
                                // since Object matches none of the checks above.
                                val valueType = componentType.canonicalName
                                throw IllegalArgumentException(
                                    "Illegal value array type $valueType for key \"$key\"",
                                )
                            }
                        }
                    }

                    is Serializable -> putSerializable(key, value)

                    is IBinder -> {
                        putBinder(key, value)
                    }

                    else -> {
                        val valueType = value.javaClass.canonicalName
                        throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
                    }
                }
            }
        }
    }
}
