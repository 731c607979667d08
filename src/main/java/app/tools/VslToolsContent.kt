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
        val config = StyleSettings.getStyleConfig().toStyleConfigMap()
        val viewModel = activity.viewModelOf()
        ToolsScreen(
            modifier = Modifier,
            viewModel = viewModel,
            config = config,
            isFirstTool = true,
            onSwipeStart = ::onSwipeStart,
            onSwipeEnd = ::onSwipeEnd,
            onDismissFirst = ::onDismissFirst,
            onDismissSecond = ::onDismissSecond,
            openHome = { openHome(activity) }
        )
    }
    companion object {
        /**
         * The swipe and dismiss callbacks only call getPaywallLoader and never read their
         * arguments.
         */
        fun onSwipeStart(isFrom1To2: Boolean, direction: String) {
            StyleSettings.getPaywallLoader()
        }

        fun onSwipeEnd(isFrom1To2: Boolean, direction: String) {
            StyleSettings.getPaywallLoader()
        }

        fun onDismissFirst() {
            StyleSettings.getPaywallLoader()
        }

        fun onDismissSecond() {
            StyleSettings.getPaywallLoader()
        }

        /**
         * The activity is passed in because the companion holds no instance reference.
         */
        fun openHome(activity: VslToolsActivity) {
            VslBillingActivity.start(activity, "home")
        }
    }
}
