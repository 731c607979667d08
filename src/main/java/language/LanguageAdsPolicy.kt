package language

import android.content.Context
import app.core.AppSingleton

/**
 * Which app languages show no first-open ads. The template-3 full-screen onboarding page asks it for the language
 * the user picked (kept in [AppSingleton]); no language is listed in this build, so ads follow the remote flags alone.
 */
object LanguageAdsPolicy {

    private val languagesWithoutAds: Set<String> = emptySet()

    fun isAdsDisabledForLanguage(context: Context): Boolean =
        AppSingleton.getInstance().getSelectedLanguage() in languagesWithoutAds
}
