package app.imagegen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class ProcessingFlagCollector(private val flag: MutableState<Boolean>) : FlowCollector<Destination> {
    // Raises the flag for two seconds whenever a Start event arrives.
    override suspend fun emit(value: Destination) {
        if (value is Destination.Start) {
            flag.value = true
            // emit stays suspended during the delay, so the next event is handled only afterwards.
            delay(2000L)
            flag.value = false
        }
    }
}
