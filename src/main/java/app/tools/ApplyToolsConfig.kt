/*
 * Stores a config in the view model, using a default when it is null.
 */
package app.tools

import app.viewmodel2.ToolsViewModel
import com.elrino.billing.model.ToolsConfig

internal fun applyToolsConfig(store: ToolsViewModel, config: ToolsConfig?) {
    store.config.value = config ?: ToolsConfig()
}
