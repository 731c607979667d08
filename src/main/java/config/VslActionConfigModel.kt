/*
 * Groups the callbacks a caller supplies for generation results, exploring, back navigation and
 * clothes generation clicks.
 */
package config

import callbacks.ActionHandler
import callbacks.BeautifyTracker
import callbacks.ExploreHandler

data class VslActionConfigModel(
    val actionNextAfterGen: ActionHandler,
    val logGenerateResult: ActionHandler,
    val onExploreMore: ExploreHandler,
    val backNavigationClick: BeautifyTracker,
    val onBackClick: () -> Unit,
    val onGenClothesClick: BeautifyTracker
)
