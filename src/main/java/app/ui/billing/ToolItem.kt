/*
 * Draws one tool entry through the paywall ToolItem followed by a 15-unit scaled spacer, and
 * reports a click as the tool's feature flag and direction.
 */
package app.ui.billing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.theme.SizeScale
import com.elrino.billing.model.VslStyleConfig
import com.elrino.billing.model.VslToolConfig

private fun toolClick(onToolClick: (Boolean, Any?) -> Unit, tool: VslToolConfig) {
    // A null isFeature counts as false.
    onToolClick(tool.isFeature == true, tool.toolDirection)
}

@Composable
fun ToolItem(config: VslToolConfig, style: VslStyleConfig, onToolClick: (Boolean, Any?) -> Unit) {
    // Keyed on both inputs, so a new callback or config rebuilds the click lambda.
    val onClick = remember(onToolClick, config) { { toolClick(onToolClick, config) } }
    app.paywall.ui.ToolItem(tool = config, config = style, onClick = onClick)
    Spacer(Modifier.height(SizeScale.toScaledDp(15)))
}
