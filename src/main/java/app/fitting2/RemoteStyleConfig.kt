package app.fitting2

import app.config.FeatureModule
import app.preferences.FittingPreferences
import app.style.StyleRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import fitting.sdk.FittingSdk
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine

class RemoteStyleConfig(
    private val styleRepository: StyleRepository,
    private val fittingPref: FittingPreferences,
) : FeatureModule {

    /**
     * Suspends until the fetch completes or fails. The service API key is stored only on success,
     * but the coroutine resumes either way.
     */
    override suspend fun fetch() {
        suspendCancellableCoroutine<Unit> { continuation ->
            val remoteConfig = hg.n_2.a(com.google.firebase.c_2.a)
            val settings = lg.a_2.b {
                e(3600L)
                d(30L)
            }
            remoteConfig.w(settings)
            remoteConfig.i().addOnCompleteListener {
                if (it.isSuccessful) {
                    fittingPref.setServiceApiKey(hg.n_2.a(com.google.firebase.c_2.a).o("service_api_key"))
                    FittingSdk.setAdApiKey()
                }
                // Resuming on failure as well keeps fetch from waiting forever. resumeIfActive
                // skips the resume once the caller has been cancelled.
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
        val style = firebaseRemoteConfig.o("fitting_style")
        styleRepository.saveFittingStyle(style)
        // The style is saved every time. Everything below is applied only when k().a() returns -1.
        if (firebaseRemoteConfig.k().a() == -1) {
            fittingPref.setServiceApiKey(firebaseRemoteConfig.o("service_api_key"))
            fittingPref.setFreeGenTimes(firebaseRemoteConfig.n("fitting_gen_free_times").toInt())
            fittingPref.setShowGenRewardHigh(firebaseRemoteConfig.j("show_fitting_gen_o_reward_high"))
            fittingPref.setShowGenReward(firebaseRemoteConfig.j("show_fitting_gen_o_reward"))
            // This is read from the same key as the free-times value, so each apply resets the
            // remaining count to the full allowance. For example, 3 free times gives 3 left.
            fittingPref.setFreeGenTimesLeft(firebaseRemoteConfig.n("fitting_gen_free_times").toInt())
            fittingPref.setShowSlpNativeHigh(firebaseRemoteConfig.j("show_fitting_slp_a_native_high"))
            fittingPref.setShowSlpNative(firebaseRemoteConfig.j("show_fitting_slp_a_native"))
            // Runs only after every preference above has been written.
            FittingSdk.config.refresh()
            FittingSdk.setAdApiKey()
        }
    }
}
