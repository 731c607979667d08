/*
 * Draws one banner tool card followed by a 30-unit scaled spacer, and turns a card click into the
 * callback's feature flag and banner direction.
 */
package app.ui.billing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.paywall.ui.BannerCard
import app.theme.SizeScale
import com.elrino.billing.model.VslBannerToolConfig
import com.elrino.billing.model.VslStyleConfig

private fun bannerCardClick(onCardClick: (Boolean, Any?) -> Unit, config: VslBannerToolConfig) {
    // isFeature == true turns a null flag into false; bannerDirection is passed unchanged.
    onCardClick(config.isFeature == true, config.bannerDirection)
}

@Composable
fun BannerToolItem(config: VslBannerToolConfig, style: VslStyleConfig, onCardClick: (Boolean, Any?) -> Unit) {
    // The remembered lambda stays the same across recompositions until the callback or config
    // changes.
    val onClick = remember(onCardClick, config) { { bannerCardClick(onCardClick, config) } }
    BannerCard(banner = config, config = style, onClick = onClick)
    Spacer(Modifier.height(SizeScale.toScaledDp(30)))
}
