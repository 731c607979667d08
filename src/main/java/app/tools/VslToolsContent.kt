package app.tools

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.sdk.StyleSettings
import app.paywall.ui.ToolsScreen
import com.elrino.billing.ui.VslBillingActivity
import com.elrino.billing.ui.tools.VslToolsActivity

class VslToolsContent(
    private val activity: VslToolsActivity
) {
    @Composable
    fun Content() {
        // The config is rebuilt from StyleSettings on every recomposition of Content.
        val config = StyleSettings.styleConfig.toStyleConfigMap()
        val viewModel = activity.viewModelOf()
        // The host hands the billing module no handler for a tool, the banner or the settings button, so
        // those taps do nothing here; back closes the screen and the premium icon opens the paywall.
        ToolsScreen(
            modifier = Modifier,
            viewModel = viewModel,
            config = config,
            showBack = true,
            onToolClick = { _, _ -> },
            onCardClick = { _, _ -> },
            onSettingClick = {},
            onBackClick = activity::finish,
            onPremiumClick = { openHome(activity) }
        )
    }
    companion object {
        /**
         * The swipe and dismiss callbacks only read paywallLoader and never read their
         * arguments.
         */
        fun onSwipeStart(isFrom1To2: Boolean, direction: String) {
            StyleSettings.paywallLoader
        }

        fun onSwipeEnd(isFrom1To2: Boolean, direction: String) {
            StyleSettings.paywallLoader
        }

        fun onDismissFirst() {
            StyleSettings.paywallLoader
        }

        fun onDismissSecond() {
            StyleSettings.paywallLoader
        }

        /**
         * The activity is passed in because the companion holds no instance reference.
         */
        fun openHome(activity: VslToolsActivity) {
            VslBillingActivity.start(activity, "home")
        }
    }
}
