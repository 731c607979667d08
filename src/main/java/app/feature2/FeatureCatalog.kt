/*
 * Pairs each image feature with its icon and label resources for display, and reports whether a
 * feature is switched on by reading flags from the AppConfig that Koin provides. The list and the
 * flag check are independent of each other: AI_ART has a flag in isEnabled but no entry in
 * features.
 */
package app.feature2

import org.koin.core.context.GlobalContext
import app.beauty2.DrawableRes
import app.beauty2.StringRes
import app.beauty4.FeatureItem
import config.AppConfig
import feature.AiFeature

object FeatureCatalog {
    /**
     * Nine entries, one for each feature that has an icon and a label; listOf keeps them in the
     * order written here.
     */
    val features: List<FeatureItem> = listOf(
        FeatureItem(AiFeature.OUT_FIT, DrawableRes.ic_outfit, StringRes.outfit),
        FeatureItem(AiFeature.BEAUTIFY, DrawableRes.ic_beautify, StringRes.beautify),
        FeatureItem(AiFeature.MAKEUP, DrawableRes.ic_makeup, StringRes.makeup),
        FeatureItem(AiFeature.AI_ENHANCE, DrawableRes.ic_ai_enhance, StringRes.ai_enhance),
        FeatureItem(AiFeature.AI_EXPAND, DrawableRes.ic_ai_expand, StringRes.ai_expand),
        FeatureItem(AiFeature.HAIRSTYLE, DrawableRes.ic_hairstyle, StringRes.hairstyle),
        FeatureItem(AiFeature.AI_FITTING, DrawableRes.ic_ai_fitting, StringRes.ai_fitting),
        FeatureItem(AiFeature.AI_REMOVE, DrawableRes.ic_ai_remove, StringRes.ai_remove),
        FeatureItem(AiFeature.RESTORE, DrawableRes.ic_restore, StringRes.restore)
    )

    fun isEnabled(category: AiFeature): Boolean {
        // AppConfig is fetched from the global Koin context on every call, so Koin must already be
        // started (see KoinManager) or GlobalContext.get() throws.
        val config = GlobalContext.get().get<AppConfig>()
        // The when has no else branch, so adding an AiFeature value stops compilation until a flag
        // is mapped for it here.
        return when (category) {
            AiFeature.OUT_FIT -> config.isOutFitEnabled
            AiFeature.BEAUTIFY -> config.isBeautifyEnabled
            AiFeature.MAKEUP -> config.isMakeupEnabled
            AiFeature.AI_ENHANCE -> config.isAiEnhanceEnabled
            AiFeature.AI_EXPAND -> config.isAiExpandEnabled
            AiFeature.HAIRSTYLE -> config.isHairstyleEnabled
            AiFeature.AI_FITTING -> config.isAiFittingEnabled
            AiFeature.AI_REMOVE -> config.isAiRemoveEnabled
            AiFeature.RESTORE -> config.isRestoreEnabled
            AiFeature.AI_ART -> config.isAlleDorEnabled
        }
    }
}
