/*
 * Holds the tools config and whether tools appear on the home screen, each as a state flow. The
 * config is loaded on the IO dispatcher through loadToolsConfig, which receives this ViewModel.
 * Home visibility is computed in init and again only when updateHomeVisibility is called, so it
 * does not react to purchases or config changes by itself.
 */
package app.viewmodel2

import android.content.Context
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import config.remote.ConfigHolder
import billing.PurchaseManager
import app.sdk.StyleSettings
import app.tools.loadToolsConfig
import com.elrino.billing.model.ToolsConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ToolsViewModel : ViewModel() {

    private val configState = MutableStateFlow(ToolsConfig())
    /**
     * Exposed as MutableStateFlow, so holders of the ViewModel can set it directly as well as read
     * it.
     */
    val config: MutableStateFlow<ToolsConfig> = configState

    private val homeVisibleState = MutableStateFlow(false)
    val homeVisible: MutableStateFlow<Boolean> = homeVisibleState

    init {
        updateHomeVisibility()
    }

    /**
     * Launched in viewModelScope, so the load is cancelled when the ViewModel is cleared.
     */
    fun refreshConfig(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            loadToolsConfig(context, this@ToolsViewModel)
        }
    }

    /**
     * Builds a new FontFamily on each call from the current style settings, mapping four font
     * files to Bold, SemiBold, Medium and Normal.
     */
    fun buildFontConfig(): FontFamily {
        val settings = StyleSettings.styleConfig.fontFamily
        return FontFamily(
            Font(settings.bold, FontWeight.Bold),
            Font(settings.semiBold, FontWeight.SemiBold),
            Font(settings.medium, FontWeight.Medium),
            Font(settings.regular, FontWeight.Normal)
        )
    }

    /**
     * True only when nothing is purchased and the placement value contains "home". For example,
     * after a purchase, calling this again turns it false.
     */
    fun updateHomeVisibility() {
        homeVisibleState.value =
            !PurchaseManager.getInstance().isPurchased() &&
                ConfigHolder.getToolsPlacement().contains("home")
    }
}
