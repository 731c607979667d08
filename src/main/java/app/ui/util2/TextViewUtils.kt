package app.ui.util2

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat

fun TextView.setTypefaceRes(
    @FontRes id: Int,
) {
    // getFont throws Resources.NotFoundException when the id is not a font resource.
    typeface = ResourcesCompat.getFont(context, id)
}


fun TextView.setTypefaceAndText(
    @FontRes fontId: Int,
    @StringRes text: Int? = null,
) {
    typeface = ResourcesCompat.getFont(context, fontId)
    // text is a string resource id. A null value keeps the current text.
    text?.let {
        setText(it)
    }
}

fun TextView.fadeInText(
    text: String? = null
) {

    // A null value keeps the current text.
    if (text != null) {
        this.text = text
    }
    this.visibility = View.VISIBLE

    // The fade-in and fade-out together take 3 s and end at alpha 0, while visibility stays
    // VISIBLE.
    val fadeIn = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).apply {
        duration = 2000
    }

    // Fade out animation
    val fadeOut = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).apply {
        duration = 1000
    }

    // Animation set
    val animatorSet = AnimatorSet()
    // The fade-out starts only after the fade-in ends.
    animatorSet.play(fadeIn).before(fadeOut)

    // Start the animation
    animatorSet.start()
}

fun TextView.setTypefaceIfPresent(
    @FontRes id: Int?,
) {
    id?.let {
        setTypefaceRes(it)
    }
}

/**
 * Apply the full "style" when you have every piece of data:
 *  - typeface (optional)
 *  - color (optional)
 *  - text (optional)
 * All parameters are nullable so you can mix-and-match.
 */
fun TextView.setStyleAndText(
    @FontRes fontId: Int? = null,
    @ColorInt colorInt: Int? = null,
    @StringRes textId: Int? = null,
) {
    // ---- Typeface ----------------------------------------------------------
    fontId?.let {                                            // check is not null
        // Each null argument leaves that attribute unchanged. colorInt is an already resolved
        // color, not a resource id.
        setTypefaceRes(it)
    }
    // -------------------------------------------------------------------------

    // ---- Color -------------------------------------------------------------
    // colorInt is nullable – use let so we only touch the view when it exists
    colorInt?.let { colour ->
        setTextColor(colour)                                 // sets the text colour
    }
    // -------------------------------------------------------------------------

    // ---- Text --------------------------------------------------------------
    textId?.let { strId ->
        setText(strId)                                 // replaces current text
    }
}

fun TextView.setTypefaceAndString(
    @FontRes fontId: Int? = null,
    string: String? = null,
) {
    // string is literal text, unlike the string resource id that setStyleAndText takes.
    fontId?.let {                                        // check is not null
        setTypefaceRes(it)
    }
    string?.let { str ->
        setText(str)                                 // replaces current text
    }
}


fun TextView.setStyleColorText(
    @FontRes fontId: Int? = null,
    @ColorInt colorInt: Int? = null,
    text: String? = null,
) {

    // This works like setTypefaceAndString, plus colorInt, which is a resolved color int.
    fontId?.let {
        setTypefaceRes(it)
    }

    colorInt?.let { colour ->
        setTextColor(colour)
    }

    text?.let { str ->
        setText(str)                                 // replaces current text
    }
}
