/*
 * Builds a click modifier that routes each click through a remembered Throttler before calling the
 * caller's onClick. An instance is a composable function from Modifier to Modifier. invoke
 * delegates to composedModifier, which attaches clickable with the given enabled flag, label and
 * role.
 */
package app.paywall2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

class ThrottledClickModifier(
    private val enabled : Boolean,
    private val key: String?,
    private val role: Role?,
    private val onClick : ( ()  -> Unit)

) : @Composable (Modifier) -> Modifier {

    @Composable
    fun composedModifier (provider: Modifier):Modifier{
        // Remembered, so the same throttler and its state carry over across recompositions and
        // between clicks.
        val multipleEventsCutter = remember {
            Throttler.createDefaultBuilder()
        }

        val indication = LocalIndication.current
        // Remembered, so interaction state is kept across recompositions.
        val interactionSource = remember { MutableInteractionSource()}

        // The chain starts from Modifier and provider is not read. key is passed as the
        // accessibility click label.
        return Modifier.clickable (
            interactionSource = interactionSource,
            indication = indication,
            enabled = enabled,
            onClickLabel = key,
            role = role,
            onClick = { throttledClick(multipleEventsCutter,onClick) }
        )

    }

    // Factory body used by Modifier.composed
    @Composable
    override fun invoke(provider: Modifier): Modifier {
        return composedModifier(provider)
    }

    private companion object{
        private fun throttledClick(multipleEventsCutter: Throttler,onClick: () -> Unit){
            // Whether onClick runs for a given click is decided by runThrottled.
            multipleEventsCutter.runThrottled { invokeClick(onClick)}
        }

        private fun invokeClick(onClick: () -> Unit){
            onClick()
        }
    }

}
