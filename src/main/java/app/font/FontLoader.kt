/*
 * Exceptions that ResourcesCompat.getFont throws for a font id reach the caller unchanged.
 */
package app.font

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/**
 * Loads a font resource.
 */
object FontLoader {
    fun loadFont(context: Context, fontRes: Int): Typeface? = ResourcesCompat.getFont(context, fontRes)
}
