/*
 * Forwards reward-ad calls to AdPreloader, passing the generator state's input image path and
 * model name as a pair, plus two flags read from LanguageReader.
 */
package app.ads5

import android.app.Activity
import android.content.Context
import com.main.coreai.AiGeneratorState

class AdController(context: Context) {
    private val adConfig: AiGeneratorState = AiGeneratorState.getInstance()
    private val adPreloader = AdPreloader.getInstance()
    /**
     * Built lazily on the first ad call, from the constructor's context.
     */
    private val helper: LanguageReader by lazy { LanguageReader(context) }

    fun showAd(activity: Activity) {
        adPreloader.preloadRewardAd(activity, Pair(adConfig.inputImagePath, adConfig.modelName), helper.useRewardedAd(), helper.isRewardAdEnabled())
    }

    fun showAdThen(activity: Activity, userActionCallback: () -> Unit) {
        // The callback is passed on, and showRewardAd decides when it runs.
        val action = { userActionCallback() }
        adPreloader.showRewardAd(activity, Pair(adConfig.inputImagePath, adConfig.modelName), helper.useRewardedAd(), helper.isRewardAdEnabled(), action)
    }
}
