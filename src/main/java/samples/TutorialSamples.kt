package samples

import app.ui.model.ItemModel
import com.elrino.artimindchatbox.R

/**
 * The upload tutorial's sample photos: a whole body in the frame fits well; a body cut off by the frame doesn't.
 */
object TutorialSamples {
    fun load(): List<ItemModel> = listOf(
        ItemModel(R.drawable.fitting_tutorial_sample_good, isCorrect = true),
        ItemModel(R.drawable.fitting_tutorial_sample_bad, isCorrect = false),
    )
}
