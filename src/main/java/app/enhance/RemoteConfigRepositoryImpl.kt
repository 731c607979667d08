/*
 * Fetches remote config values within a 30-second limit, copies them into preferences and passes
 * the reward flags to the ads config. fetchAndActivate turns Firebase's task callbacks into one
 * suspend Boolean. On success it calls saveConfig and then emits true on refreshFlow. Because
 * refreshFlow replays one value, collectors that subscribe late still see the last refresh.
 */
package app.enhance

import app.di4.DiContainer
import app.enhance2.EnhancePreferences
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine

class RemoteConfigRepositoryImpl(
    private val sharedPref: EnhancePreferences
) : RemoteConfigRepository {
    /**
     * tryEmit never suspends here. When subscribers lag and the buffer is full, the new value is
     * dropped instead of an older one.
     */
    val refreshFlow: MutableSharedFlow<Boolean> = MutableSharedFlow(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    companion object

    private val firebaseRemoteConfig: FirebaseRemoteConfig =
        Firebase.remoteConfig

    override fun saveConfig(remoteConfig: FirebaseRemoteConfig) {
        sharedPref.serviceApiKey = remoteConfig.getString("service_api_key")
        sharedPref.isShowRewardHigh = remoteConfig.getBoolean("show_432_gen_o_reward_high")
        sharedPref.isShowReward = remoteConfig.getBoolean("show_432_gen_o_reward")
        // The Long is clamped before toInt so that large values do not wrap around. For example,
        // 3000000000 becomes 2147483647.
        sharedPref.enhanceGenFreeTimes =
            remoteConfig.getLong("enhance_gen_free_times")
                .coerceAtMost(Int.MAX_VALUE.toLong()).toInt()

        // The flags are read back from preferences after being set, so the ads config matches the
        // saved values.
        DiContainer.adsConfig.updateRewardFlags(
            sharedPref.isShowRewardHigh,
            sharedPref.isShowReward
        )

    }

    override suspend fun fetchAndActivate(): Boolean {
        return try {
            // After 30 seconds this returns null, which the elvis operator below turns into false.
            withTimeoutOrNull(30L.toDuration(DurationUnit.SECONDS)) {
                suspendCancellableCoroutine { continuation ->
                    // Ensures the continuation is resumed only once across all callbacks.
                    val resumed = AtomicBoolean(false)

                    firebaseRemoteConfig.setConfigSettingsAsync(
                        remoteConfigSettings {
                            fetchTimeoutInSeconds = 30L
                            // If the last fetch was less than an hour ago, Firebase may serve
                            // cached values instead of making a network request.
                            minimumFetchIntervalInSeconds = 3600L
                        }
                    )

                    firebaseRemoteConfig.fetchAndActivate()
                        .addOnCompleteListener { task ->
                            if (resumed.getAndSet(true)) return@addOnCompleteListener

                            if (task.isSuccessful) {
                                saveConfig(firebaseRemoteConfig)
                                refreshFlow.tryEmit(true)
                                continuation.resume(true)
                            } else {
                                continuation.resume(false)
                            }
                        }
                        .addOnFailureListener {
                            if (!resumed.getAndSet(true)) {
                                continuation.resume(false)
                            }
                        }

                    continuation.invokeOnCancellation {
                        if (!resumed.getAndSet(true)) {
                            continuation.resume(false)
                        }
                    }
                }
            } ?: false
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the caller's cancellation still propagates. Any other
            // exception yields false.
            throw e
        } catch (e: Exception) {
            false
        }
    }

}
