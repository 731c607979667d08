package com.elrino.billing.model

import androidx.annotation.Keep

/**
 * The tools screen's config (remote `tools_config` JSON, else the bundled default): a banner on top and a
 * list of tools. A tool or banner whose isFeature is missing is not shown.
 */
@Keep
data class ToolsConfig(
    val listTools: List<VslToolConfig>? = null,
    val bannerTool: VslBannerToolConfig? = null,
)

/** A feature tool needs only an http image; any other tool also needs a deep link or URL as its direction. */
@Keep
data class VslToolConfig(
    val isFeature: Boolean? = null,
    val toolTitle: String = "",
    val toolSubtitle: String = "",
    val imageUrl: String = "",
    val toolDirection: String = "",
)

@Keep
data class VslBannerToolConfig(
    val isFeature: Boolean? = null,
    val bannerTitle: String = "",
    val bannerSubtitle: String = "",
    val imageUrl: String = "",
    val bannerDirection: String = "",
)
