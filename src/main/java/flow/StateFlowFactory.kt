package flow

import kotlinx.coroutines.flow.MutableStateFlow

/** Builds the state flows the generator's shared state keeps. */
object StateFlowFactory {
    fun <T> create(initial: T): MutableStateFlow<T> = MutableStateFlow(initial)
}
