/*
 * Lays out the paywall screen as a full-size column. A closeable background image on top takes all
 * leftover height. Below it, the paywall layout sits on the state's background colour with scaled
 * horizontal padding. Colours and the image link come from the view model's state, and every
 * callback is passed straight through.
 */
package app.ui.billing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.paywall.PaywallViewModel
import app.paywall.ui.CloseableBackground
import app.paywall.ui.PaywallLayout
import app.theme.SizeScale

@Composable
fun PayWallContent(
    viewModel: PaywallViewModel,
    isVisible: androidx.compose.runtime.State<Boolean>,
    onClose: () -> Unit,
    onBack: () -> Unit,
    onPremium: () -> Unit,
    onSetting: () -> Unit,
    onPolicy: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null config, image or link becomes an empty string through orEmpty. Reading
        // isVisible.value here recomposes this content when it changes.
        CloseableBackground(
            viewModel.state.getConfig()?.image?.link.orEmpty(),
            viewModel.state.getBackgroundOverlayColor(),
            Modifier.weight(1f).fillMaxWidth(),
            onClose,
            isVisible.value
        )
        // This child has no weight, so it takes its measured height. Because background comes
        // before padding, the colour also fills the padded area.
        PaywallLayout(viewModel, Modifier.background(viewModel.state.getBackgroundColor()).fillMaxWidth().padding(horizontal = SizeScale.toScaledDp(23)), onBack, onPremium, onSetting, onPolicy)
    }
}
