package app.paywall2

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.debugInspectorInfo
import app.throttle.ClickThrottle
import e1.f_2

/**
 * composed builds ThrottledClickModifier in a composable scope separately for each element that
 * uses this modifier.
 */
fun Modifier.clickableSingle(
    enabled: Boolean = true,
    key: String? = null,
    interactionSource: f_2? = null,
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
            interactionSource = interactionSource,
            onClick = onClick
        )
    }
}

/**
 * The default guard is always a new ClickThrottle.
 */
fun SingleClickGuard.Companion.createDefaultBuilder(): SingleClickGuard = ClickThrottle()
