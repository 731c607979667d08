/*
 * Turns the repository's photos for maxItems into a flow and collects it through a
 * LoadingStateEmitter that writes pairs to the given collector.
 */
package app.flow

import flow.PhotoListFlow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.n
import photo.Photo

class PhotoListCollector(
    private val viewModel: SampleImageViewModel,
    private val maxItems: Int?
) {

    suspend fun collect(scope: FlowCollector<Pair<List<Photo>, Boolean>>) {
        // Each collect call gets its own flag, so every collection starts with the sample items.
        val isFirstEmit = Ref.BooleanRef().apply { element = true }

        PhotoListFlow(
            viewModel.photoPickerRepo.getPhotos(maxItems)
        ).n().collect(
            LoadingStateEmitter(isFirstEmit, scope, viewModel)
        )
    }
}
