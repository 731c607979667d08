package app.fonts

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/**
 * Loads a font resource; null when it can't be read (the paint then keeps its default typeface).
 */
object FontLoader {
    fun getFont(context: Context, fontId: Int): Typeface? =
        runCatching { ResourcesCompat.getFont(context, fontId) }.getOrNull()
}
