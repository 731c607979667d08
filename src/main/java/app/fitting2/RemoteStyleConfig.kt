/*
 * Loads remote settings from Firebase Remote Config into the fitting preferences and the style
 * repository. fetch suspends its caller until a fetch-and-activate round finishes; on success it
 * stores the service API key and then refreshes the SDK's ad key. It resumes on failure too, so
 * callers cannot tell the outcome from the return. applyRemoteConfig works on a config object that
 * has already been fetched: it always imports the style JSON, and it copies the other keys only
 * when the last fetch succeeded.
 */
package app.fitting2

import app.config.FeatureModule
import com.google.firebase.Firebase
import fittingdata.FittingPreferences
import repository.StyleRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import fitting.sdk.FittingSdk
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine

class RemoteStyleConfig(
    private val styleRepository: StyleRepository,
    private val fittingPref: FittingPreferences,
) : FeatureModule {

    override suspend fun fetch() {
        // The Firebase completion listener is bridged into a suspend call here, and the coroutine
        // stays suspended until that listener runs.
        suspendCancellableCoroutine<Unit> { continuation ->
            val remoteConfig = Firebase.remoteConfig
            val settings = remoteConfigSettings {
                // Within 3600 s (one hour) of a successful fetch, Firebase serves cached values
                // instead of contacting the server, and a fetch waits at most 30 s.
                minimumFetchIntervalInSeconds = 3600L
                fetchTimeoutInSeconds = 30L
            }
            remoteConfig.setConfigSettingsAsync(settings)
            remoteConfig.fetchAndActivate().addOnCompleteListener {
                if (it.isSuccessful) {
                    fittingPref.setServiceApiKey(Firebase.remoteConfig.getString("service_api_key"))
                    // This call takes no argument and runs after the new key has been stored, and
                    // only on success.
                    FittingSdk.setAdApiKey()
                }
                // The listener resumes on both success and failure, so fetch returns normally
                // either way; a caller cancelled in the meantime is not resumed.
                resumeIfActive(continuation, Unit)
            }
        }
    }

    // Resumes only while the coroutine is still active; a failing resume is swallowed.
    private fun <T> resumeIfActive(continuation: Continuation<T>, value: T): Result<Unit> =
        runCatching {
            if (continuation.context.isActive) {
                continuation.resume(value)
            }
        }

    override fun applyRemoteConfig(firebaseRemoteConfig: FirebaseRemoteConfig) {
        val style = firebaseRemoteConfig.getString("fitting_style")
        styleRepository.importJson(style)
        // The style is saved every time. Everything below is applied only when the last fetch succeeded.
        if (firebaseRemoteConfig.info.lastFetchStatus == FirebaseRemoteConfig.LAST_FETCH_STATUS_SUCCESS) {
            fittingPref.setServiceApiKey(firebaseRemoteConfig.getString("service_api_key"))
            // The same key, fitting_gen_free_times, feeds both this setting and
            // setMaxFreeTimeCount below. toInt keeps the low 32 bits, so a value above
            // Int.MAX_VALUE wraps.
            fittingPref.setFittingGenFreeTimes(firebaseRemoteConfig.getLong("fitting_gen_free_times").toInt())
            fittingPref.setShowFittingGenRewardHigh(firebaseRemoteConfig.getBoolean("show_fitting_gen_o_reward_high"))
            fittingPref.setShowFittingGenReward(firebaseRemoteConfig.getBoolean("show_fitting_gen_o_reward"))
            fittingPref.setMaxFreeTimeCount(firebaseRemoteConfig.getLong("fitting_gen_free_times").toInt())
            fittingPref.setShowFittingSlpANativeHigh(firebaseRemoteConfig.getBoolean("show_fitting_slp_a_native_high"))
            fittingPref.setShowFittingSlpANative(firebaseRemoteConfig.getBoolean("show_fitting_slp_a_native"))
            FittingSdk.setAdApiKey()
        }
    }
}
