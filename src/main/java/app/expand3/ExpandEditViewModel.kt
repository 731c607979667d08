/*
 * Backs the expand-image editing screen. It loads the photo named in the launching intent,
 * rescales it into a size window tied to the screen width and publishes it through bitmapLiveData.
 * Generation logs analytics, emits "loading" on resultFlow, runs the AI generator on the IO
 * dispatcher with per-side scales, and reports back through callbacks while keeping the result
 * path in SavedStateHandle. Free-generation counters in SharedPrefs drive canGenerate and
 * checkAndShowRewardAd. createBannerConfig picks a banner setup from two style flags unless a
 * purchase exists.
 */
package app.expand3

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ai.ExpandAiParams
import billing.PurchaseManager
import config.AppConfig
import app.di5.DIContainer
import app.expand.ExpandRatio
import app.analytics8.Analytics
import app.analytics8.EventTimer
import app.prefs5.SharedPrefs
import app.expand4.ExpandScaleRatioSide
import app.expand2.ExpandAiGenerator
import app.util3.AdDisplayController
import app.util3.BitmapHelper
import app.util3.ImageSaver
import app.imagecrop.AspectRatioSizes
import app.network4.ApiResult
import app.prefs.AppPrefs
import app.analytics8.EventTimer as SolutionTimer
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import ads.banner2.BannerConfig
import ads.banner2.HighFloorBannerConfig
import android.app.Activity
import com.elrino.beauty_full.common.expand.internal.ui.screen.edit.ExpandEditActivity
import com.bumptech.glide.Glide
import java.io.File
import java.lang.ref.WeakReference
import kotlin.Pair
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext

/**
 * The four collaborators come through the constructor, while AppConfig and AppPrefs are pulled
 * lazily from the Koin global context further down.
 */
class ExpandEditViewModel(
    private val aiServiceRepository: ExpandAiGenerator,
    private val pref: SharedPrefs,
    private val rewardAdUtil: AdDisplayController,
    private val saveStateHandler: SavedStateHandle
) : ViewModel() {

    companion object

    /**
     * Set from the intent by loadOriginal, then replaced by the cached copy's path when the loaded
     * image had to be rescaled.
     */
    var pathOriginal: String? = null
        private set
    /**
     * With replay of one, a collector that subscribes late still receives the most recent message,
     * such as "loading".
     */
    private val _resultFlow = MutableSharedFlow<String>(replay = 1)
    val resultFlow: SharedFlow<String> = _resultFlow.asSharedFlow()

    val bitmapLiveData = MutableLiveData<Bitmap?>()

    private var _generating = false
    private var _selectedRatio: ExpandRatio? = null
    private var _downloading = false

    private var sizeRangeDefault = Pair(0, 0)
    private var sizeRangeMin = Pair(0, 0)
    private var sizeRangeMax = Pair(0, 0)

    /**
     * A prompt may be null. putRatioPrompt also marks its ratio as the selected one.
     */
    val ratioPrompts = mutableMapOf<ExpandRatio, String?>()

    /**
     * Resolved on first access through GlobalContext.get(), which throws if Koin has not been
     * started by then.
     */
    val billingClient: AppConfig by lazy { GlobalContext.get().get<AppConfig>() }
    val premiumStatus: AppPrefs by lazy { GlobalContext.get().get<AppPrefs>() }

    val selectedRatio: ExpandRatio?
        get() = _selectedRatio

    /**
     * Each new instance resets the day's count on a new day and the failed-generation count.
     */
    init {
        rewardAdUtil.resetDailyCount()
        pref.countGenFailed = 0
    }

    /**
     * Bridges Glide's callback target into a suspend call. The image is loaded without disk
     * caching, and the function returns the possibly rescaled bitmap or throws
     * IllegalStateException when the load fails or is cleared.
     */
    private suspend fun saveBitmap(
        activity: ExpandEditActivity,
        path: String
    ): Bitmap = suspendCoroutine { cont ->
        Glide.with(activity)
            .asBitmap()
            .load(path)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(object : CustomTarget<Bitmap>() {
                // Glide can report more than one callback for a target, and resuming a
                // continuation twice throws, so this flag lets only the first outcome through.
                private var resumed = false

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    var bitmap = resource
                    val ratio = bitmap.width.toFloat() / bitmap.height
                    val screenWidth = AspectRatioSizes.screenWidth.toFloat()
                    // Lower bound is a quarter of the screen width, for example 270 px on a 1080
                    // px screen, while the screen width itself is the upper bound.
                    val widthMin = screenWidth / 4f

                    val shouldResize = bitmap.width > screenWidth ||
                            bitmap.height > screenWidth ||
                            bitmap.width < widthMin ||
                            bitmap.height < widthMin

                    // Scale images outside the supported size range, keeping the aspect ratio
                    bitmap = if (bitmap.width > screenWidth || bitmap.height > screenWidth) {
                        // Example on a 1080 px screen: a 2160x1440 image has ratio 1.5, so it
                        // becomes 1080x720. A 200x400 image has ratio 0.5, so the next branch
                        // makes it 270x540.
                        if (ratio > 1) BitmapHelper.resize(bitmap, screenWidth, screenWidth / ratio)
                        else BitmapHelper.resize(bitmap, screenWidth * ratio, screenWidth)
                    } else if (bitmap.width < widthMin || bitmap.height < widthMin) {
                        if (ratio > 1) BitmapHelper.resize(bitmap, widthMin * ratio, widthMin)
                        else BitmapHelper.resize(bitmap, widthMin, widthMin / ratio)
                    } else bitmap

                    // A scaled copy is cached and used as the original from now on
                    if (shouldResize) {
                        // If saving returns null, pathOriginal keeps its previous value.
                        val f = ImageSaver.saveBitmap(activity, bitmap, "expand_cache_folder")
                        pathOriginal = f?.absolutePath ?: pathOriginal
                    }
                    if (resumed) return
                    resumed = true
                    cont.resume(bitmap)
                }

                // Reached when the target is cleared before a result, for example when the
                // activity's Glide request is torn down. loadOriginal turns this exception into a
                // null bitmap.
                override fun onLoadCleared(drawable: Drawable?) {
                    if (resumed) return
                    resumed = true
                    cont.resumeWithException(IllegalStateException("Image load cleared"))
                }
                override fun onLoadFailed(drawable: Drawable?) {
                    if (resumed) return
                    resumed = true
                    cont.resumeWithException(IllegalStateException("Image load failed"))
                }
            })
    }


    fun showRewardAd(weakActivity: WeakReference<Activity>) {
        rewardAdUtil.showAdForActivity(weakActivity)
    }

    fun putRatioPrompt(ratio: ExpandRatio, prompt: String?) {
        _selectedRatio = ratio
        ratioPrompts[ratio] = prompt
    }

    /**
     * Stored in SavedStateHandle under the key that pathAfterGen reads, so the path can be
     * restored with the ViewModel's saved state.
     */
    fun saveAfterGenPath(path: String?) {
        saveStateHandler.set("KEY_BUNDLE_PATH_IMAGE_AFTER_GEN", path)
    }

    fun setGenerating(value: Boolean) {
        _generating = value
    }

    fun setSelectedRatio(ratio: ExpandRatio) {
        _selectedRatio = ratio
    }

    fun setDownloading(value: Boolean) {
        _downloading = value
    }

    fun showRewardAdThen(
        weakActivity: WeakReference<Activity>,
        onNextAction: () -> Unit
    ) {
        rewardAdUtil.showAdThen(weakActivity, onNextAction)
    }

    /**
     * tryEmit does not suspend, so this can be called from any thread without a coroutine.
     */
    fun sendEvent(message: String) {
        _resultFlow.tryEmit(message)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any load or generation coroutine still running in this scope.
        viewModelScope.cancel()
    }

    /**
     * Purchased users get null. When both style flags are set, the result is a high-floor config
     * with both ad IDs. When only one flag is set, the result is a plain BannerConfig with that
     * flag's ID. When neither is set, the result is null. The three conditions cannot overlap.
     */
    fun createBannerConfig(): BannerConfig? {
        if (PurchaseManager.getInstance().isPurchased()) {
            return null
        }
        var config: BannerConfig? = null
        if (premiumStatus.getShowStyleBanner() && premiumStatus.getShowStyleBannerHigh()) {
            config = HighFloorBannerConfig(
                billingClient.bannerAdId(),
                billingClient.bannerHighFloorAdId(),
                true,
                true
            )
        }
        if (premiumStatus.getShowStyleBanner() && !premiumStatus.getShowStyleBannerHigh()) {
            config = BannerConfig(
                billingClient.bannerAdId(),
                true,
                true
            )
        }
        if (premiumStatus.getShowStyleBannerHigh() && !premiumStatus.getShowStyleBanner()) {
            config = BannerConfig(
                billingClient.bannerHighFloorAdId(),
                true,
                true
            )
        }
        return config
    }

    /**
     * Counts a generation only while either reward flag is on, and shows the ad on the generation
     * that reaches the limit. Example: with 3 free times and a count of 2, 2+1 >= 3 shows the ad
     * and the count becomes 3. The next call returns at once.
     */
    fun checkAndShowRewardAd(weakActivity: WeakReference<Activity>) {
        if (pref.countExpandGen >= pref.expandGenFreeTimes) {
            return
        }

        if (pref.showReward422High || pref.showReward422) {
            if (pref.countExpandGen + 1 >= pref.expandGenFreeTimes) {
                rewardAdUtil.showAdForActivity(weakActivity)
            }
            pref.countExpandGen = pref.countExpandGen + 1
        }
    }

    /**
     * Five fixed ratios in this order. A label is null if ratioLabels lacks the key.
     */
    fun buildRatioList(): List<ExpandRatio> {
        return listOf(
            ExpandRatio("1:1", AspectRatioSizes.squareSize, AspectRatioSizes.ratioLabels["1:1"]),
            ExpandRatio("2:3", AspectRatioSizes.`2x3Size`, AspectRatioSizes.ratioLabels["2:3"]),
            ExpandRatio("3:2", AspectRatioSizes.`3x2Size`, AspectRatioSizes.ratioLabels["3:2"]),
            ExpandRatio("4:5", AspectRatioSizes.`4x5Size`, AspectRatioSizes.ratioLabels["4:5"]),
            ExpandRatio("5:4", AspectRatioSizes.`5x4Size`, AspectRatioSizes.ratioLabels["5:4"])
        )
    }

    /**
     * The path is read from the intent extra, and a missing extra publishes null right away
     * instead of loading.
     */
    fun loadOriginal(activity: ExpandEditActivity) {
        val path = activity.intent.getStringExtra("KEY_BUNDLE_PATH_IMAGE_ORIGIN")
        pathOriginal = path
        if (path == null) {
            bitmapLiveData.postValue(null)
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            // The async block is awaited at once, so it runs in sequence. A failed or cleared load
            // becomes null instead of crashing the coroutine.
            val bitmap = async {
                try {
                    saveBitmap(activity, path)
                } catch (e: IllegalStateException) {
                    null
                }
            }.await()
            // LiveData.value may only be set on the main thread, hence the switch from IO.
            withContext(Dispatchers.Main) {
                bitmapLiveData.value = bitmap
            }
        }
    }


    /**
     * Allowed while under the free count, when neither reward flag is on, or when the user has
     * purchased.
     */
    fun canGenerate(): Boolean {
        return pref.countExpandGen < pref.expandGenFreeTimes ||
                (!pref.showReward422 && !pref.showReward422High) ||
                PurchaseManager.getInstance().isPurchased()
    }

    val isRewardDisabled: Boolean
        get() = false

    /**
     * Reads the path written by saveAfterGenPath and is null until a successful generation stores
     * one.
     */
    val pathAfterGen: String?
        get() = saveStateHandler.get<String>("KEY_BUNDLE_PATH_IMAGE_AFTER_GEN")

    fun generate(
        pathPhotoOriginal: String,
        ratioSide: ExpandScaleRatioSide,
        prompt: String,
        onSuccess: (String) -> Unit,
        onFail: (Int) -> Unit
    ) {
        // time_to_action measures from the "generate" mark set elsewhere on the shared EventTimer.
        Analytics.logEvent(
            "generate",
            "feature_name" to "synevan",
            "sdk_version" to "1.2.1-alpha12",
            "option" to "",
            "style" to _selectedRatio?.displayName,
            "time_to_action" to EventTimer.getInstance().elapsedSince("generate")
        )
        EventTimer.getInstance().markTime("generate_result")
        // SolutionTimer is an import alias of EventTimer, so both marks land in the same singleton
        // under different keys.
        SolutionTimer.getInstance().markTime("generate_result_time_to_solution")
        sendEvent("loading")
        // The callbacks below run on an IO thread, so a caller that touches views has to switch to
        // the main thread itself.
        viewModelScope.launch(Dispatchers.IO) {
            val result = aiServiceRepository.genExpandAi(
                ExpandAiParams(
                    file = pathPhotoOriginal,
                    prompt = prompt,
                    leftScale = ratioSide.left,
                    rightScale = ratioSide.right,
                    downScale = ratioSide.down,
                    upScale = ratioSide.up
                )
            )

            when (result) {
                is ApiResult.Success<*> -> {
                    // Reports the time since the "generate_result" mark set just before launching.
                    DIContainer.actionConfig.onGenerateResult(
                        "success",
                        "",
                        EventTimer.getInstance().elapsedSince("generate_result"),
                        selectedRatio?.displayName
                    )
                    (result.data as File?)?.let {
                        onSuccess(it.path)
                    }
                    saveAfterGenPath((result.data as File?)?.path)
                }
                is ApiResult.Error -> {
                    DIContainer.actionConfig.onGenerateResult(
                        "failed",
                        "server_not_responding",
                        EventTimer.getInstance().elapsedSince("generate_result"),
                        selectedRatio?.displayName
                    )
                    // The error code is passed through unchanged for the caller to interpret.
                    onFail(result.code)
                }
            }
        }
    }
}
