/*
 * Loads the first sample item's image on the IO dispatcher, writes it as a JPEG to the target
 * file, marks the sample saved and returns the view model's sample file path.
 */
package app.flow

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SampleImageSaver(
    private val viewModel: SampleImageViewModel,
    private val context: Context,
    private val targetFile: File
) {

    suspend fun save(): String? {
        // Index 0 needs a non-empty sample list; when the demo flag is off the list is empty and
        // this throws.
        val model = viewModel.sampleItems.value[0].model

        val bitmap: Bitmap? = withContext(Dispatchers.IO) {
            BitmapLoader(context, model).load()
        }
        // A null bitmap skips writing; the sample is not marked saved and no path is returned.
        if (bitmap != null) {
            FileOutputStream(targetFile).use { os ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
            }
            viewModel.sampleSaved = true
        } else return null

        return viewModel.createSampleFile(context).path
    }
}
