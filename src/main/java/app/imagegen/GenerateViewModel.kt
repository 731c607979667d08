/*
 * Backs the photo restore screen, keeping a UiState in SavedStateHandle under "ui_state", the
 * decoded bitmaps in flows, and one-shot navigation events in a channel. On creation it decodes
 * the original image from the saved path and resets the ad controller's daily count. generateImage
 * posts a loading status and calls the repository with the image path. On success it stores the
 * result path and raises the usage count; on failure it counts attempts, navigates and posts an
 * error. Every UiState change goes through updateUiState, and banner configuration is chosen from
 * preference flags and premium status.
 */
package app.imagegen

import app.ads.model.AdCallback
import app.di2.DiContainer
import billing.PurchaseManager
import restore.RestoreFlowListener
import app.ads.core.AdError
import repository.AiServiceRepository
import app.config.ui.UiConfig
import app.storage.LocalStore as Preferences
import com.bumptech.glide.load.engine.DiskCacheStrategy
import mirevel.AdDisplayController
import ads.banner2.BannerAd
import ads.banner2.BannerConfig
import ads.banner2.HighFloorBannerConfig
import app.analytics3.Analytics
import app.analytics3.EventTimer
import request.AdResult
import com.bumptech.glide.Glide
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.lang.ref.WeakReference

class GenerateViewModel(
	private val aiServiceRepository: AiServiceRepository,
	private val savedStateHandle: SavedStateHandle,
	private val pref: Preferences,
	private val uiConfig: UiConfig,
	private val actionConfig: RestoreFlowListener,
	private val rewardAdUtils: AdDisplayController
) : ViewModel() {

	/**
	 * imagePath falls back to an empty string when the key is absent; getStateFlow and getState
	 * share this default.
	 */
	private val initialState = UiState(
		imagePath   = savedStateHandle["KEY_BUNDLE_PATH_IMAGE_ORIGIN"] ?: ""
	)

	/**
	 * Writes to the "ui_state" key in the handle update this flow, which is how updateUiState
	 * publishes changes.
	 */
	val uiState: StateFlow<UiState> = savedStateHandle.getStateFlow("ui_state", initialState)

	/**
	 * A default Channel holds no buffer, so send suspends until a collector receives, and each
	 * event reaches one collector.
	 */
	private val events = Channel<Destination>()
	val eventsFlow: Flow<Destination> = events.receiveAsFlow()

	private val _originalBitmap = MutableStateFlow<Bitmap?>(null)
	val originalBitmap: StateFlow<Bitmap?> = _originalBitmap

	private val _resultBitmap = MutableStateFlow<Bitmap?>(null)
	val resultBitmap: StateFlow<Bitmap?> = _resultBitmap

	/**
	 * A missing key or a non-Boolean value reads as false.
	 */
	private val _reportScreen = MutableStateFlow(savedStateHandle.get<Any>("report_screen") == true)
	val reportScreenFlow: StateFlow<Boolean> = _reportScreen

	init {
		loadOriginalImage(DiContainer.instance.appContext)
		rewardAdUtils.resetDailyCountIfNeeded()
	}

	/**
	 * A null throwable gives false; an exception wrapping an IOException as its direct cause gives
	 * true.
	 */
	private fun detectNetworkError(t: Throwable?): Boolean {
		return t is java.io.IOException
				|| t?.cause is java.io.IOException
				|| t?.message?.contains("network", ignoreCase = true) == true
	}

	private fun getState(): UiState = savedStateHandle["ui_state"] ?: initialState

	/**
	 * Used by onGenerateClicked; only the status changes.
	 */
	private fun withLoading(it: UiState): UiState = it.copy(status = LoadState.IdleState)

	private fun withStatus(status: LoadState, it: UiState): UiState = it.copy(status = status)

	private fun incrementAttempt(it: UiState): UiState = it.copy(attempts = it.attempts + 1)

	/**
	 * Only adShowing is reset; the status is kept.
	 */
	private fun clearError(it: UiState): UiState = it.copy(adShowing = false)

	/**
	 * Reads the stored state, or initialState when none is stored, applies the transform, then
	 * writes the result back.
	 */
	private fun updateUiState(transform: (UiState) -> UiState) {
		val updated = transform(getState())
		savedStateHandle["ui_state"] = updated
	}


	private fun postStatus(status: LoadState) = updateUiState { withStatus(status, it) }
	private fun withReportShown(it: UiState): UiState = it.copy(reportShown = true)

	// Counts the failed attempt and navigates while the configured attempt limit is not exceeded
	private fun onServerFailure() {
		updateUiState { incrementAttempt(it) }
		// attempts is read after the increment, so with maxAttempts 3, a failure that raises the
		// count to 3 still navigates, but one that raises it to 4 does not.
		if (uiState.value.attempts <= uiConfig.maxAttempts) {
			sendNavigationEvent()
		}
	}

	/**
	 * Also stored in the handle so the initializer of _reportScreen restores it after recreation.
	 */
	fun setReportScreen(result: Boolean) {
		_reportScreen.value = result
		savedStateHandle["report_screen"] = result
	}

	fun setResultBitmap(bitmap: Bitmap?) { _resultBitmap.value = bitmap }
	fun setOriginalBitmap(bitmap: Bitmap?) { _originalBitmap.value = bitmap }

	fun setRewardActivity(weakActivity: WeakReference<Activity>) {
		rewardAdUtils.loadAdForActivity(weakActivity)
	}

	fun showRewardAd(weakActivity: WeakReference<Activity>, onNextAction: () -> Unit) {
		rewardAdUtils.showAdThen(weakActivity, onNextAction)
	}

	/**
	 * The listener is notified first, then the status becomes ProcessingState.
	 */
	fun onReset() { actionConfig.onGenerateClick(); postStatus(LoadState.ProcessingState) }
	fun onReportShown() = updateUiState { withReportShown(it) }
	fun onClose()      { actionConfig.onBackClick() }
	fun onGenerateClicked() = updateUiState { withLoading(it) }

	/**
	 * Launched so callers need not suspend while the channel waits for a collector.
	 */
	fun sendNavigationEvent() {
		viewModelScope.launch { events.send(Destination.Start) }
	}

	/**
	 * True if any one condition holds. For example, count 2 with limit 5 gives true even for
	 * ad-free or premium users.
	 */
	fun shouldShowRewardAd(): Boolean {
		return (pref.getCount() < pref.getLimit())
				|| (!pref.isAdFree() && !pref.isPurchased())
				|| PurchaseManager.getInstance().isPremium()
	}

	/**
	 * Premium users get no banner. Otherwise the flags pick units: both set gives a high-floor
	 * config with both units, one set gives a plain config with that unit, and neither gives null.
	 */
	fun buildAdRequest(): BannerConfig? {
        if (PurchaseManager.getInstance().isPremium()) {
            return null
        }
        return when {
			pref.isAllPriceEnabled() && pref.isHighFloorEnabled() ->
				HighFloorBannerConfig(
					DiContainer.instance.adsConfig.allPriceAdUnit,
					DiContainer.instance.adsConfig.highFloorAdUnit,
					true,
					true
				)

			pref.isAllPriceEnabled() && !pref.isHighFloorEnabled() ->
				BannerConfig(DiContainer.instance.adsConfig.allPriceAdUnit, true, true)

			!pref.isAllPriceEnabled() && pref.isHighFloorEnabled() ->
				BannerConfig(DiContainer.instance.adsConfig.highFloorAdUnit, true, true)

			else -> null
		}
	}

	companion object {}

	/**
	 * Glide's submit().get() blocks, so decoding runs on the IO dispatcher with disk caching off.
	 * A null or empty path, a missing file or any thrown exception yields null.
	 */
	suspend fun loadBitmap(context: Context, path: String?): Bitmap? {
		if (path.isNullOrEmpty()) return null
		return withContext(Dispatchers.IO) {
			try {
				val file = File(path)
				if (!file.exists()) return@withContext null
				Glide.with(context)
					.asBitmap()
					.load(file)
					.diskCacheStrategy(DiskCacheStrategy.NONE)
					.submit()
					.get()
			} catch (e: Exception) {
				e.printStackTrace()
				null
			}
		}
	}

	fun loadOriginalImage(context: Context) {
		viewModelScope.launch {
			// imagePath is read when the coroutine runs; the initializer calls this with the
			// application context.
			val bitmap = loadBitmap(context, uiState.value.imagePath)
			setOriginalBitmap(bitmap)
		}
	}

	fun loadResultImage(context: Context) {
		viewModelScope.launch {
			// resultPath is set by the success branch of generateImage.
			val bitmap = loadBitmap(context, uiState.value.resultPath)
			setResultBitmap(bitmap)
		}
	}

	fun generateImage(
		weakActivity: WeakReference<Activity>,
		onComplete: (Boolean) -> Unit
	) {
		Analytics.logEvent(
			"generate", "feature_name" to "restore", "sdk_version" to DiContainer.instance.commonConfig.sdkVersion,
			"option" to "", "style" to "restore", "time_to_action" to EventTimer.getInstance().elapsedSince("generate")
		)
		// Set in the Error branch and the catch block; the finally block reports "failed" exactly
		// when it is non-empty.
		var reason = ""

		viewModelScope.launch {
			try {
				postStatus(LoadState.LoadingState)

				val result = aiServiceRepository.generate(uiState.value.imagePath)

				when (result) {
					is AdResult.Success -> {
						// Data that is not a File leaves resultPath empty.
						val img = result.data as? File
						updateUiState { it.copy(status = LoadState.IdleState, resultPath = img?.absolutePath ?: "", reportShown = false) }
						setReportScreen(false)
						pref.setCount(pref.getCount() + 1)

						// The reward ad is preloaded one generation before the limit. With limit
						// 5, the generation that raises the count to 4 loads it.
						if (pref.getCount() == pref.getLimit() - 1) {
							setRewardActivity(weakActivity)
						}
						onComplete(true)
					}

					is AdResult.Error -> {
						val error = result.error as? Throwable
						val network = detectNetworkError(error)

						// Server errors go through the attempt limit, while network errors always
						// navigate. Only network errors carry error code 100.
						if (!network) {
							reason = "server_not_responding"
							onServerFailure()
						} else {
							reason = "no_internet_connection"
							sendNavigationEvent()
						}
						postStatus(
							LoadState.ErrorState(
								error?.message ?: "Unknown error",
								errorCode = if (network) 100 else null
							)
						)

						onComplete(false)
					}
				}
			} catch (e: Exception) {
				// Every caught exception counts as a server failure for attempts, even when it is
				// classified as a network error.
				reason = if (detectNetworkError(e)) "no_internet_connection" else "server_not_responding"
				onServerFailure()
				postStatus(
					LoadState.ErrorState(
						e.message ?: "Unknown error",
						errorCode = if (detectNetworkError(e)) 100 else null
					)
				)

				onComplete(false)
			} finally {
				// The elapsed time comes from the "generate_result" timer, not the "generate"
				// timer logged above.
				val result = if (reason.isEmpty()) "success" else "failed"
				actionConfig.onGenerateResult(result, reason, EventTimer.getInstance().elapsedSince("generate_result"))
			}
		}
	}

	// Banner
	fun createBannerAd(activity: ComponentActivity): BannerAd? {
		// The activity is passed as both constructor arguments. adShowing turns true only when the
		// ad shows, and false when showing or loading fails.
		return buildAdRequest()?.let { config ->
			BannerAd(activity, activity, config).apply {
				setAdCallback(object : AdCallback() {
					override fun onShowed() {
						super.onShowed()
						updateUiState { it.copy(adShowing = true) }
					}
					override fun onShowFailed(error: AdError) {
						super.onShowFailed(error)
						updateUiState { it.copy(adShowing = false) }
					}
					override fun onFailed(error: AdError) {
						super.onFailed(error)
						updateUiState { it.copy(adShowing = false) }
					}
				})
			}
		} ?: run { updateUiState { clearError(it) }; null }
	}
}
