/*
 * Forwards native ad requests to NativeAdRequester and logs each outcome; subclasses decide which
 * units to try by implementing load and calling loadNativeAd. Every request from one loader
 * instance passes the same AdCallbackRegistry, which is created lazily on first use of helper.
 */
package app.ads.nativead

import android.content.Context
import app.adrequest.NativeAdRequester
import app.ads.model.AdIdentifier
import app.ads7.AdLogger
import app.ads8.AdCallbackRegistry
import com.ads.control.helper.adnative.params.NativeResult
import java.util.concurrent.atomic.AtomicBoolean

public abstract class NativeAdLoader {
	private val helperLazy = lazy(::createHelper)
	val helper by helperLazy
	private fun createHelper() = AdCallbackRegistry()
	private val loading = AtomicBoolean()

	open suspend fun loadNativeAd(
		context: Context,
		adUnitId: AdIdentifier,
		layoutId: Int,
		refresh: Boolean = false
	): NativeResult {
		// The loading flag is raised before the suspending request and lowered once it returns.
		loading.compareAndSet(false, true)
		log("Ad with id($adUnitId) starting load ad ...")
		val result =
			NativeAdRequester.loadNativeAd(context, adUnitId, layoutId, refresh, helper)
		loading.compareAndSet(true, false)
		// Results other than FailToLoad and Loaded are returned without a log line.
		when (result) {
			is NativeResult.FailToLoad -> {
				log("Ad with id($adUnitId) has load error with result: $result")
			}
			is NativeResult.Loaded -> {
				log("Ad with id($adUnitId) has loaded with result: $result")
			}
		}
		return result
	}


	abstract suspend fun load(context: Context): NativeResult

	fun log(message: String) = AdLogger.logNativeAd(message)
}
