package app.compat

import android.os.Build
import android.os.Bundle
import java.io.Serializable

/**
 * Reads a Serializable of [clazz] under [key]; null when absent or of another type.
 */
fun <T : Serializable> Bundle.getSerializableCompat(key: String, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable(key, clazz)
    } else {
        @Suppress("DEPRECATION")
        clazz.cast(getSerializable(key)?.takeIf { clazz.isInstance(it) })
    }
