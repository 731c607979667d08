/*
 * Loads the tools config, filters its tool list and banner, and hands the result to
 * applyToolsConfig. Loading and filtering run in the caller's coroutine context, and only the
 * store write switches to the main dispatcher. When the loader returns null, null is passed on and
 * applyToolsConfig substitutes a default config.
 */
package app.tools

import android.content.Context
import app.paywall2.PayWallHelper.isDeepLinkOrUrl
import app.paywall2.PayWallHelper.isHttpUrl
import app.paywall2.ToolsConfigLoader
import app.viewmodel2.ToolsViewModel
import com.elrino.billing.model.VslToolConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Keeps only tools and the banner with complete texts and valid links, then publishes on the main thread.
internal suspend fun loadToolsConfig(context: Context, store: ToolsViewModel) {
    val resolvedConfig = ToolsConfigLoader.loadConfig(context)?.let { config ->
        val validListTools = mutableListOf<VslToolConfig>()
        config.listTools?.forEach { tool ->
            val isFeature = tool.isFeature ?: return@forEach
            val hasRequiredText = tool.toolTitle.isNotEmpty() && tool.toolSubtitle.isNotEmpty()
            // Feature tools need only an image URL that passes isHttpUrl, and other tools also
            // need a direction that passes isDeepLinkOrUrl.
            val hasValidUrls = if (isFeature) {
                tool.imageUrl.isHttpUrl()
            } else {
                tool.imageUrl.isHttpUrl() &&
                    tool.toolDirection.isDeepLinkOrUrl()
            }
            if (hasRequiredText && hasValidUrls) {
                validListTools.add(tool)
            }
        }

        val originalBanner = config.bannerTool
        val validBannerTool = originalBanner?.takeIf {
            val isFeature = it.isFeature
            if (isFeature == null || it.bannerTitle.isEmpty() || it.bannerSubtitle.isEmpty()) {
                false
            } else {
                (isFeature && it.imageUrl.isHttpUrl()) ||
                    (!isFeature &&
                        it.imageUrl.isHttpUrl() &&
                        it.bannerDirection.isDeepLinkOrUrl())
            }
        }

        // A null listTools becomes an empty list in the copy.
        config.copy(
            listTools = validListTools,
            bannerTool = validBannerTool
        )
    }
    withContext(Dispatchers.Main) {
        applyToolsConfig(store, resolvedConfig)
    }
}
