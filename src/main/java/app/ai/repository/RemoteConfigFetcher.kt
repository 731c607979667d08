/*
 * Fetches remote configuration with an overall 30-second limit, copies selected values into the
 * preferences and signals success on a replaying shared flow. fetchConfig turns the task callbacks
 * into one suspending call. A single AtomicBoolean lets the first of the completion, failure or
 * cancellation paths claim the continuation. Only a successful completion runs applyDefaults and
 * emits true. applyDefaults writes the API key, two reward flags and the free-use count, then
 * passes the flags on to AppContainer.adsConfig.
 */
package app.ai.repository

import app.core2.AppContainer
import app.preferences.RemoveObjectPrefs
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Firebase implementation of RemoteConfigSource interface.
 * Handles fetching and processing remote configuration from Firebase.
 *
 * @param sharedPref Preferences storage for remote configuration values
 */
class RemoteConfigFetcher(
    private val sharedPref: RemoveObjectPrefs
) : RemoteConfigSource {
    /**
     * With replay 1, a new collector receives the last emitted value. With DROP_LATEST, tryEmit
     * never suspends, and if a slow collector still holds the buffered value, the newer value is
     * discarded instead.
     */
    val updateFlow: MutableSharedFlow<Boolean> = MutableSharedFlow(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    private val firebaseRemoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig

    /**
     * Fetches remote configuration from Firebase with a timeout.
     *
     * @return Boolean indicating success or failure
     */
    override suspend fun fetchConfig(): Boolean {
        return try {
            // Timeout after 30 seconds
            withTimeoutOrNull(30.seconds) {
                suspendCancellableCoroutine<Boolean> { continuation ->
                    // Use atomic boolean to ensure we only resume once
                    val isResumed = AtomicBoolean(false)

                    // Configure for reliable settings
                    firebaseRemoteConfig.setConfigSettingsAsync(
                        remoteConfigSettings {
                            // The client-side fetch timeout matches the outer 30-second
                            // withTimeoutOrNull. With a one-hour minimum interval, a repeat fetch
                            // within that hour may be served from the cached values.
                            fetchTimeoutInSeconds = 30L
                            minimumFetchIntervalInSeconds = 3600L
                        }
                    )

                    firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { task ->
                        if (isResumed.getAndSet(true)) return@addOnCompleteListener

                        // applyDefaults runs before resume, so the preferences already hold the
                        // fresh key when the caller continues.
                        if (task.isSuccessful) {
                            applyDefaults(firebaseRemoteConfig)
                            updateFlow.tryEmit(true)
                            continuation.resume(true)
                        } else {
                            // The failure listener also fires for this same task, but isResumed is
                            // already true, so it does not resume a second time.
                            continuation.resume(false)
                        }
                    }.addOnFailureListener {
                        if (!isResumed.getAndSet(true)) {
                            continuation.resume(false)
                        }
                    }

                    // Handle coroutine cancellation
                    continuation.invokeOnCancellation {
                        if (!isResumed.getAndSet(true)) {
                            continuation.resume(false)
                        }
                    }
                }
            } ?: false
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it reaches the caller instead of being reported as a
            // failed fetch.
            throw e
        } catch (e: Exception) {
            // Any other exception gives false, the same result as a timeout, where
            // withTimeoutOrNull returns null and the elvis turns it into false.
            false
        }
    }

    /**
     * Applies remote configuration values to shared preferences.
     *
     * @param remoteConfig Firebase remote configuration instance
     */
    override fun applyDefaults(remoteConfig: FirebaseRemoteConfig) {
        sharedPref.serviceApiKey = remoteConfig.getString("service_api_key")
        sharedPref.showRemoveGenRewardHigh = remoteConfig.getBoolean("show_remove_gen_o_reward_high")
        sharedPref.showRemoveGenReward = remoteConfig.getBoolean("show_remove_gen_o_reward")
        // The Long is capped before toInt, so 5_000_000_000 becomes 2147483647 instead of wrapping
        // to a negative number.
        sharedPref.removeGenFreeTimes =
            remoteConfig.getLong("remove_gen_free_times").coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
        // The flags are read back from preferences, so adsConfig gets exactly the values just
        // stored.
        AppContainer.adsConfig.updateRemoveGenReward(sharedPref.showRemoveGenRewardHigh,
            sharedPref.showRemoveGenReward)
    }

    companion object
}
