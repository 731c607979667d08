/*
 * Loads Firebase Remote Config, copies its values into SharedPrefs and the ads reward settings,
 * and reports whether the load worked. fetchApiKey starts fetchAndActivate and suspends until a
 * completion, failure or cancellation callback settles a Boolean. On success, saveRemoteConfig
 * stores the values and fetchEvents emits true.
 */
package app.expand2

import app.di5.DIContainer
import app.prefs5.SharedPrefs
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class RemoteConfigRepository(
    private val sharedPref: SharedPrefs,
) : ExpandConfig {
    private val firebaseRemoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
    /**
     * Replays the last value to new collectors. Only true is ever emitted, after a successful
     * save, and tryEmit does not suspend.
     */
    val fetchEvents = MutableSharedFlow<Boolean>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST,
    )

    override fun saveRemoteConfig(remoteConfig: FirebaseRemoteConfig) {
        sharedPref.serviceApiKey = remoteConfig.getString("service_api_key")
        sharedPref.showReward422High = remoteConfig.getBoolean("show_422_gen_o_reward_high")
        sharedPref.showReward422 = remoteConfig.getBoolean("show_422_gen_o_reward")
        // The remote value is a Long, and capping it at Int.MAX_VALUE keeps toInt from wrapping,
        // so 3000000000 becomes 2147483647 instead of a negative number.
        sharedPref.expandGenFreeTimes = remoteConfig
            .getLong("expand_gen_free_times")
            .coerceAtMost(Int.MAX_VALUE.toLong())
            .toInt()
        // The two reward flags are read back from prefs after being written, so the ads config
        // gets the stored values.
        DIContainer.adsConfig.updateRewardConfig(
            sharedPref.showReward422,
            sharedPref.showReward422High
        )
    }

    override suspend fun fetchApiKey(): Boolean {
        return try {
            // Bounds the whole wait at 30 seconds, and on timeout withTimeoutOrNull yields null,
            // which the elvis below turns into false.
            withTimeoutOrNull(30L.toDuration(DurationUnit.SECONDS)) {
                suspendCancellableCoroutine<Boolean> { continuation ->
                    val isResumed = AtomicBoolean(false)
                    val configSettings = remoteConfigSettings {
                        fetchTimeoutInSeconds = 30
                        minimumFetchIntervalInSeconds = 3600
                    }
                    firebaseRemoteConfig.setConfigSettingsAsync(configSettings)

                    firebaseRemoteConfig.fetchAndActivate()
                        .addOnCompleteListener { task ->
                            if (!isResumed.getAndSet(true)) {
                                if (task.isSuccessful) {
                                    saveRemoteConfig(firebaseRemoteConfig)
                                    fetchEvents.tryEmit(true)
                                    continuation.resume(true)
                                } else {
                                    continuation.resume(false)
                                }
                            }
                        }
                        .addOnFailureListener {
                            if (!isResumed.getAndSet(true)) {
                                continuation.resume(false)
                            }
                        }

                    continuation.invokeOnCancellation {
                        if (!isResumed.getAndSet(true)) {
                            continuation.resume(false)
                        }
                    }
                }
            } ?: false
        } catch (e: CancellationException) {
            // Rethrown so cancellation of the calling coroutine propagates instead of counting as
            // a failed fetch.
            throw e
        } catch (e: Exception) {
            false
        }
    }

    companion object
}
