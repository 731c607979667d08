package app.remoteconfig2

import app.config2.AdRepository
import app.prefs2.AppPreferences
import app.repository.RemoteConfig
import app.preferences.RemoteConfigSource
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import kotlin.coroutines.resume
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.java.KoinJavaComponent

class RemoteConfigRepository(
    private val sharedPref: AppPreferences
) : RemoteConfigSource, RemoteConfig {

    // Store for Ad Configs
    private val store: AdRepository by KoinJavaComponent.inject(AdRepository::class.java)

    /**
     * Computed once, on the first successful apply, and then reused, so later changes to the
     * store's ad unit config are not picked up here.
     */
    private val localConfig by lazy { fetchLocalConfig() }

    private fun fetchLocalConfig() = store.getAdsConfig()

    private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig

    /** Ready once a fetch has succeeded and its values are stored. */
    override fun isConfigReady() = remoteConfig.info.lastFetchStatus == FirebaseRemoteConfig.LAST_FETCH_STATUS_SUCCESS

    // Define our Update Signal
    val updates = MutableSharedFlow<Boolean>(
        replay = 1, // Ensures new subscribers get the latest status immediately
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    companion object

    private fun configureSettings(builder: FirebaseRemoteConfigSettings.Builder) {
        // Fetch timeout after 60 m
        builder.fetchTimeoutInSeconds = 3600L
        // Max 1 fetch per 30s
        builder.minimumFetchIntervalInSeconds = 30L
    }

    /**
     * Fetches and activates the Remote Config with a safe timeout.
     * Suspends until either success or default value return.
     */
    override suspend fun fetchAndActivate(): Boolean = withContext(Dispatchers.IO){
        try {
            // We race the Firebase fetch against a 60m timeout
            val result = withTimeoutOrNull(3600L.seconds) {
                // On failure both the complete and the failure listener fire; the shared flag lets
                // only the first of them resume.
                suspendCancellableCoroutine { cont ->

                    // Use a lock/flag to ensure we only resume the continuation once
                    // (In case both success and failure listeners fire or timeout hits simultaneously)
                    val hasResumed = java.util.concurrent.atomic.AtomicBoolean(false)

                    // Every branch below sets the flag before resuming, so a listener that fires
                    // after a timeout or cancellation does nothing.
                    remoteConfig.fetchAndActivate()
                        // Completion
                        .addOnCompleteListener { task ->
                            if (!hasResumed.getAndSet(true)) {
                                if (task.isSuccessful) {
                                    // Preferences are written before the signal, so a subscriber
                                    // reacting to true reads the new values.
                                    applyRemoteConfig(remoteConfig)
                                    // tryEmit never suspends; with DROP_LATEST, a value that does
                                    // not fit the buffer is discarded instead of waiting.
                                    updates.tryEmit(true)
                                    cont.resume(true)
                                } else {
                                    // Fetch failed, default values stay
                                    cont.resume(false)
                                }
                            }
                        }
                        // Error handling
                        .addOnFailureListener {
                            if (!hasResumed.getAndSet(true)) {
                                cont.resume(false)
                            }
                        }

                    // Cleanup: If the coroutine is cancelled (timeout hit), invoke this
                    cont.invokeOnCancellation {
                        if (!hasResumed.getAndSet(true)) {
                            // Resume as false (Default Value)
                            cont.resume(false)
                        }
                    }
                }
            }

            // If result is null, it means timeout occurred -> Return False (Default)
            result ?: false
        } catch (e: Exception) {
            // Any exception on the fetch path is reported as false rather than passed to the
            // caller.
            false
        }
    }

    override suspend fun updateSettings() {
        val settings = remoteConfigSettings { configureSettings(this) }
        // The returned task is not awaited, so this returns before the new settings take effect.
        remoteConfig.setConfigSettingsAsync(settings)
    }

    fun applyRemoteConfig(remoteConfig: FirebaseRemoteConfig) {
        val status = remoteConfig.info.lastFetchStatus

        // Values are copied only after a successful fetch; otherwise the stored preferences keep
        // their earlier values.
        if (status == FirebaseRemoteConfig.LAST_FETCH_STATUS_SUCCESS) {
            // --- API Keys & Service Toggles ---
            sharedPref.setServiceApiKey(remoteConfig.getString("service_api_key"))

            // --- Beautification Toggles ---
            sharedPref.setBeautifyEyes(remoteConfig.getBoolean("beautify_eyes"))
            sharedPref.setBeautifyLips(remoteConfig.getBoolean("beautify_lips"))
            sharedPref.setBeautifyVline(remoteConfig.getBoolean("beautify_vline"))
            sharedPref.setBeautifySmile(remoteConfig.getBoolean("beautify_smile"))
            sharedPref.setBeautifyTeeth(remoteConfig.getBoolean("beautify_teeth"))
            sharedPref.setBeautifySkin(remoteConfig.getBoolean("beautify_skin"))
            sharedPref.setRenviLio(remoteConfig.getString("beauty_style"))

            // --- Limits & Free Times ---
            sharedPref.setFailedTimes(remoteConfig.getLong("failed_times").toInt())
            // toInt keeps only the low 32 bits, so a config value of 4294967297 is stored as 1.
            sharedPref.setBeautyDownFreeTimes(remoteConfig.getLong("beauty_down_free_times").toInt())
            sharedPref.setBeautyGenFreeTimes(remoteConfig.getLong("beauty_gen_free_times").toInt())

            // --- Reward Ad Configs ---
            sharedPref.setShowOptionDownRewardHigh(remoteConfig.getBoolean("show_option_down_o_reward_high"))
            sharedPref.setShowOptionDownReward(remoteConfig.getBoolean("show_option_down_o_reward"))
            sharedPref.setShowBeautifyGenRewardHigh(remoteConfig.getBoolean("show_beautify_gen_o_reward_high"))
            sharedPref.setShowBeautifyGenReward(remoteConfig.getBoolean("show_beautify_gen_o_reward"))

            // --- Banner Ad Configs ---
            sharedPref.setShowOptionABannerHigh(remoteConfig.getBoolean("show_option_a_banner_high"))
            sharedPref.setShowOptionABanner(remoteConfig.getBoolean("show_option_a_banner"))
            sharedPref.setShowStyleABannerHigh(remoteConfig.getBoolean("show_style_a_banner_high"))
            sharedPref.setShowStyleABanner(remoteConfig.getBoolean("show_style_a_banner"))

            // --- Trigger Reloading Logic ---
            localConfig.getShouldLoadRewardGenOptionAd().invoke(sharedPref.isShowBeautifyGenRewardHigh(), sharedPref.isShowBeautifyGenReward())
            localConfig.getShouldLoadRewardOptionAd().invoke(sharedPref.isShowOptionDownRewardHigh(), sharedPref.isShowOptionDownReward())
        }
    }
}
