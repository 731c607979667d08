package config.aggregate

import app.ads.core.AdState
import app.config6.ClothesAdsConfig
import app.config6.VslStringConfigDialogModel
import app.config6.VslStringsConfigModel
import app.integrity2.AigenerateSdk
import app.sdkconfig.AppConfig
import com.elrino.artimindchatbox.ArtimindChatBoxApplication
import config.VslConfigPickPhotoModel
import config.VslFontsConfigModel
import config.VslIconsConfigModel
import java.util.Locale

/**
 * What this app hands every feature module through BeautyFullEntry: the hub's configuration ([hub]) and each
 * module's own part (failure limits, ad units, the service's address, app facts). The service is the one the
 * setting "backend.url" names.
 */
class ModuleConfigs(private val hub: config.AppConfig) : AppConfig, config.AppConfig by hub {
    private val context get() = ArtimindChatBoxApplication.appContext

    // The service.
    override fun getApiKey(): String = hub.getApiKey()
    override val appVersion: String
        get() = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    override val serverTime: Long get() = AigenerateSdk.serverTime
    override val applicationId: String get() = context.packageName
    override val projectName: String get() = getAppName()
    override fun getBundleId(): String = context.packageName
    override fun getAppName(): String = hub.getAppName()
    override val baseUrl: String get() = System.getProperty("backend.url") ?: "https://backend.example/"
    override val endpointUrl: String get() = baseUrl
    override val appId: String get() = context.packageName
    override val secretKey = ""
    override val clientId = ""
    override val clientSecret = ""
    override val environment = "production"
    override val cacheTtlMillis = 60 * 60 * 1000L

    // Failed generations tolerated before the service-error dialog, in every module.
    override fun getMaxGenFailureCount() = 3
    override fun maxGenerateFailures() = 3
    override val maxAttempts = 3
    override fun errorThreshold() = 3
    override fun getMaxFreeGenerate() = 3

    // Ad units: the hub's banners and interstitial, and one rewarded unit (with its high floor).
    override val interstitialAdId get() = interstitialId()
    override val nextAdId get() = interstitialHighId()
    override fun rewardAdId() = REWARD
    override fun getRewardedAdId() = REWARD
    override val primaryAdId get() = REWARD_HIGH
    override val secondaryAdId get() = REWARD
    override val allPriceAdUnit get() = bannerAdId()
    override val highFloorAdUnit get() = bannerHighFloorAdId()
    override val adUnitAllPrice get() = bannerAdId()
    override val adUnitHighFloor get() = bannerHighFloorAdId()
    override fun normalAdKey() = REWARD_HIGH
    override fun kswAdKey() = REWARD
    override val adsConfig = object : ClothesAdsConfig {
        override val primaryAdId = REWARD_HIGH
        override val primaryFallbackAdId = REWARD
        override val secondaryAdId = REWARD_HIGH
        override val secondaryFallbackAdId = REWARD
        override val genFailureLimit = { 3 }
        override val update442Reward = { _: Boolean, _: Boolean -> }
        override val updateOutfitReward = { _: Boolean, _: Boolean -> }
        private var ad: AdState? = null
        override fun updateAdState(adState: AdState?) {
            ad = adState
        }
        override fun pickPhoto() = ad
    }

    // The rewarded ad the app holds for the feature screens; each module keeps its remote reward flags itself.
    override var lastAdState: AdState? = null
    override var adState: AdState? = null
    override fun currentKswAd() = adState
    override fun updateKswAd(adState: AdState?) {
        this.adState = adState
    }
    override fun updateRemoveGenReward(showRewardHigh: Boolean, showReward: Boolean) {}
    override fun updateRewardFlags(showRewardHigh: Boolean, showReward: Boolean) {}
    override fun updateRewardConfig(showReward: Boolean, showRewardHigh: Boolean) {}
    override fun applyRewardFlags(showRewardHigh: Boolean, showReward: Boolean) {}

    // App facts.
    override fun reportEmail() = getSupportEmail()
    override fun appName() = getAppName()
    override val language: String get() = getLanguageCode() ?: Locale.getDefault().language
    override val reportEmail: String get() = getSupportEmail()
    override val reportSubject: String get() = getAppName()

    // The AI-art screen's style list isn't in this program.
    override suspend fun fetchStyleCategories(): List<*> = emptyList<Any>()

    // The hair and outfit screens' looks.
    override val fonts = VslFontsConfigModel()
    override val icons = VslIconsConfigModel()
    override val strings = VslStringsConfigModel()
    override val stringsDialog = VslStringConfigDialogModel()
    override val pickPhoto = VslConfigPickPhotoModel()

    private companion object {
        const val REWARD = "ca-app-pub-0000000000000000/7777777777"
        const val REWARD_HIGH = "ca-app-pub-0000000000000000/8888888888"
    }
}
