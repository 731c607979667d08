/*
 * Forwards each upstream photo list downstream as a pair of the list and a first-emission flag,
 * putting the view model's sample items ahead of the photos only on the first pair.
 */
package app.flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import photo.Photo

class LoadingStateEmitter(
    private val isFirstEmit: Ref.BooleanRef,
    private val downstream: FlowCollector<Pair<List<Photo>, Boolean>>,
    private val viewModel: SampleImageViewModel
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val photos = value as List<Photo>

        if (isFirstEmit.element) {
            val mutable = photos.toMutableList()
            mutable.addAll(0, viewModel.sampleItems.value)

            downstream.emit(mutable to true)
            isFirstEmit.element = false
        } else {
            // Every later list waits 500 ms and is paired with false.
            delay(500)
            downstream.emit(photos to false)
        }
    }
}
