/*
 * Adds a Compose modifier that routes a click handler through ThrottledClickModifier with no role,
 * built lazily via composed so it is created in composition, and makes ClickThrottle the default
 * Throttler builder.
 */
package app.paywall2

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.debugInspectorInfo
import app.throttle.ClickThrottle
import androidx.compose.foundation.interaction.MutableInteractionSource

fun Modifier.clickableSingle(
    enabled: Boolean = true,
    key: String? = null,
    interactionSource: MutableInteractionSource? = null,
    onClick: () -> Unit
): Modifier {
    return composed(
        inspectorInfo = debugInspectorInfo {
            name = "clickableSingle"
        }
    ) {
        ThrottledClickModifier(
            enabled = enabled,
            key = key,
            role = null,
            onClick = onClick
        ).invoke(this)
    }
}

fun Throttler.Companion.createDefaultBuilder(): Throttler = ClickThrottle()
