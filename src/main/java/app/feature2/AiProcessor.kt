package app.feature2

import android.app.Activity
import android.util.Size
import feature.AiFeature

/**
 * The host's own screens after a feature, when the feature runs outside the hub: its result screen, or leaving
 * the feature.
 */
interface AiProcessor {
    fun openResult(
        activity: Activity,
        resultPath: String,
        originPath: String,
        ratio: Size? = null,
        feature: AiFeature,
        styleName: String? = null,
    )

    fun exitFeature(activity: Activity, feature: AiFeature)
}
