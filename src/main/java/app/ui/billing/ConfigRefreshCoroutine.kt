/*
 * Wraps a view model and a context so that a suspending run() refreshes configuration.
 */
package app.ui.billing

import android.content.Context
import app.viewmodel2.ToolsViewModel

class ConfigRefreshCoroutine(private val viewModel: ToolsViewModel, private val context: Context) {
    public suspend fun run() {
        viewModel.refreshConfig(context)
    }
}
