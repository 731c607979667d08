package app.beautify

import androidx.appcompat.app.AppCompatActivity

/** A host hook given the screen and its current image. */
fun interface ContentSlot {
    operator fun invoke(activity: AppCompatActivity, imagePath: String?)
}
