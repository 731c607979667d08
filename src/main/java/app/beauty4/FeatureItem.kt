/*
 * Pairs an AiFeature with icon and title resource ids.
 */
package app.beauty4

import feature.AiFeature

data class FeatureItem(
    val categoryBeauty: AiFeature,
    val iconRes: Int,
    val title: Int,
)
