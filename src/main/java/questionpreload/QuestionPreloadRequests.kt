/*
 * Builds each question screen's preload request from template 2's config, with its own preload key
 * and TalmeZo flag.
 */
package questionpreload

import app.ads.result.PreloadRequest
import app.beauty.support.NativeAdLoader
import app.config5.NativeAdConfig
import com.elrino.firstopen.vsltemplate2.VslTemplate2Config
import config.ConfigManager
import talmezo.TalmeZo

/** The native-ad requests of template 2's question screens, from the template's config and flags. */
object QuestionPreloadRequests {

    fun question1(): PreloadRequest = request(config().questionAd1, "PRELOAD_KEY_NATIVE_QES1", TalmeZo.isShow205Qes1Native())

    fun question2(): PreloadRequest = request(config().questionAd2, "PRELOAD_KEY_NATIVE_QES2", TalmeZo.isShow206Qes2Native())

    /**
     * Throws ClassCastException unless the active config is template 2's.
     */
    private fun config() = ConfigManager.getConfig as VslTemplate2Config

    /**
     * Ad ids go to the loader in list order; the flag becomes the request's enabled value.
     */
    private fun request(ad: NativeAdConfig, preloadKey: String, enabled: Boolean) =
        PreloadRequest(NativeAdLoader.createConfig(*ad.nativeAdIds.toTypedArray()), ad.resolveLayoutId(), null, true, preloadKey, enabled)
}
