/*
 * Loads the item list for a null folder from the view model and publishes it into the view model's
 * state flow.
 */
package app.flow

import photopicker.model.Photo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class ListUpdateLambda(
    private val viewModel: SampleImageViewModel
) {

    suspend operator fun invoke(
        scope: CoroutineScope
    ) {
        val newList: List<Photo> = viewModel.loadItems(null)

        val targetFlow: MutableStateFlow<List<Photo>> = viewModel.stateFlow

        // Retries until the loaded list replaces whatever value is current
        var updated = false
        while (!updated) {
            val latest = targetFlow.value
            // compareAndSet fails only when another writer changed the value between this read and
            // the set, so the loop rereads and tries again.
            updated = targetFlow.compareAndSet(latest, newList)
        }
    }
}
