/*
 * Thin wrappers that write a nullable Size or SizeF into a given bundle under a key.
 */
package app.compat

import android.os.Bundle
import android.util.Size
import android.util.SizeF

internal object BundleSizeHelper {
    fun putSize(bundle: Bundle, key: String, value: Size?) {
        bundle.putSize(key, value)
    }

    fun putSizeF(bundle: Bundle, key: String, value: SizeF?) {
        bundle.putSizeF(key, value)
    }
}
