/*
 * Backs an image editor screen that shows an original and an edited image, saves the edited one to
 * the gallery and decides when banner and reward ads appear. All screen data lives in one state
 * flow: the constructor seeds it from the config icons and ImageStateStore, then follows that
 * store's two image path flows. Each change of either path updates the paths at once and
 * relaunches a background job that decodes both files into bitmaps. Ad behaviour depends on
 * premium status and preference flags, and a free-download counter that grows after each
 * successful save until it reaches its limit.
 */
package app.beauty4

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.model.AdCallback
import app.feature2.AppLogger
import app.feature2.FeatureCatalog
import app.feature2.ImageStateStore
import app.feature2.InterstitialAdController
import app.gallery.ImageSaver
import app.prefs.AppPrefs
import ads.banner2.BannerAd
import ads.banner2.BannerConfig
import ads.banner2.HighFloorBannerConfig
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import config.AppConfig
import app.config.AppRepository
import billing.PurchaseManager
import app.ads.core.AdError
import ui.theme2.CustomColorScheme
import feature.AiFeature
import java.io.File
import java.lang.ref.WeakReference

class EditorViewModel(
    private val beautyFullConfig: AppConfig,
    private val commonConfig: AppRepository,
    private val savedStateHandle: SavedStateHandle,
    private val mediaStore: ImageSaver,
    private val rewardAdUtils: InterstitialAdController,
    private val pref: AppPrefs,
    private val applicationContext: Context,
) : ViewModel() {

    /**
     * Every method and background job writes through update, which applies each change to the
     * latest state, so writes from IO, Default and Main coroutines are not lost.
     */
    private val _uiState = MutableStateFlow(BeautyFeatureUiState())
    private var selectedItem: AiFeature? = null
    /**
     * Holds only the newest bitmap load, so the next path change can cancel it before starting
     * another.
     */
    private var bitmapLoadJob: Job? = null

    val uiState = _uiState.asStateFlow()

    init {
        // Runs before any ad method can read the daily count.
        rewardAdUtils.resetDailyCountIfNeeded()

        // Seeding from the store's current values lets the first state carry paths before the
        // combined flow emits.
        val imageState = ImageStateStore
        _uiState.update {
            it.copy(
                backButton = beautyFullConfig.backButtonIcon,
                downloadButton = beautyFullConfig.downloadButtonIcon,
                changeImageButton = beautyFullConfig.changeImageButtonIcon,
                imageOrigin = imageState.originalImage,
                imageResult = imageState.currentImage
            )
        }

        // Emits only once both flows have a value, then again whenever either one changes, pairing
        // the latest result with the latest origin.
        imageState.getCurrentImageFlow()
            .combine(imageState.getOriginalImageFlow()) { result, origin ->
                result to origin
            }
            .onEach { (result, origin) ->
                // Load Glide bitmaps in background
                loadBitmapsInBackground(origin, result, applicationContext)

                // Paths reach the UI right away; the bitmaps follow later from the background job.
                _uiState.update {
                    it.copy(
                        imageOrigin = origin,
                        imageResult = result,
                    )
                }
            }
            .launchIn(viewModelScope)

        // Runs asynchronously, so featureItems keeps its default until the filter finishes.
        filterEnabledItems()
    }
    // Saves the current image to the gallery and returns its path
    private suspend fun saveImage(context: Context, filename: String): String? = withContext(Dispatchers.IO) {
        val currentState = uiState.value
        // An empty result falls back to the original: with imageResult "" and imageOrigin
        // "/a.jpg", the file saved is "/a.jpg".
        val imagePath = currentState.imageResult.ifEmpty { currentState.imageOrigin }

        return@withContext try {
            val file = File(imagePath)
            // Returning null here means saveImageToFile does not count this save as a free
            // download.
            if (!file.exists()) {
                AppLogger.d("ContentResolver", "File does not exist: ${file.absolutePath}")
                return@withContext null
            }

            mediaStore.saveImage(context.applicationContext, file, filename)

            try {
                val relPath = mediaStore.getRelativePicturesPath()
                // Builds the path from the external storage root, the relative pictures folder and
                // the filename, so the caller gets a path string rather than the saved entry's
                // URI.
                return@withContext "${Environment.getExternalStorageDirectory().absolutePath}/$relPath/$filename"
            } catch (e: Exception) {
                AppLogger.d("ContentResolver", "error when save image : ${e.message}")
                return@withContext null
            }

        } catch (e: Exception) {
            AppLogger.d("ContentResolver", "error when save image : ${e.message}")
            null
        }
    }

    /**
     * Premium users get no banner. If both banner flags are on, a high-floor config gets both ids.
     * If only the all-banner flag is on, a plain config uses the normal id. If only the high flag
     * is on, a plain config uses the high-floor id. If neither flag is on, there is no banner.
     */
    private fun createAdConfig(): BannerConfig? {
        return if (PurchaseManager.getInstance().isPremium()) {
            null
        } else if (pref.getShowAllBanner() && pref.getShowAllBannerHigh()) {
            HighFloorBannerConfig(beautyFullConfig.bannerAdId(), beautyFullConfig.bannerHighFloorAdId(), true, true)
        } else if (pref.getShowAllBanner() && !pref.getShowAllBannerHigh()) {
            BannerConfig(beautyFullConfig.bannerAdId(), true, true)
        } else if (!pref.getShowAllBanner() && pref.getShowAllBannerHigh()) {
            BannerConfig(beautyFullConfig.bannerHighFloorAdId(), true, true)
        } else {
            null
        }
    }
    companion object
    private fun countAdAction(weakActivity: WeakReference<Activity>) {
        // The counter grows only while it is below the limit and a reward flag is on. With limit 3
        // and count 2, it becomes 3, matches the limit, and the reward controller is called once.
        // Later calls skip, because 3 < 3 is false.
        if (pref.getCountAllFeatureDownFree() < pref.getBeautyDownFreeTimes()
            && (pref.getShowAllReward() || pref.getShowAllRewardHigh())
        ) {
            pref.setCountAllFeatureDownFree(pref.getCountAllFeatureDownFree() + 1)
            if (pref.getCountAllFeatureDownFree() == pref.getBeautyDownFreeTimes()) {
                rewardAdUtils.onActivityResumed(weakActivity)
            }
        }
    }

    private fun filterEnabledItems() {
        viewModelScope.launch(Dispatchers.Default) {
            // This when has no else, so it has to cover every category value, and each category is
            // shown only if its own config flag is true.
            val featureItems = FeatureCatalog.features.filter { item ->
                when (item.categoryBeauty) {
                    AiFeature.OUT_FIT -> beautyFullConfig.isOutFitEnabled
                    AiFeature.BEAUTIFY -> beautyFullConfig.isBeautifyEnabled
                    AiFeature.AI_ENHANCE -> beautyFullConfig.isAiEnhanceEnabled
                    AiFeature.AI_EXPAND -> beautyFullConfig.isAiExpandEnabled
                    AiFeature.HAIRSTYLE -> beautyFullConfig.isHairstyleEnabled
                    AiFeature.AI_FITTING -> beautyFullConfig.isAiFittingEnabled
                    AiFeature.AI_REMOVE -> beautyFullConfig.isAiRemoveEnabled
                    AiFeature.MAKEUP -> beautyFullConfig.isMakeupEnabled
                    AiFeature.RESTORE -> beautyFullConfig.isRestoreEnabled
                    AiFeature.AI_ART -> beautyFullConfig.isAlleDorEnabled
                }
            }
            _uiState.update { it.copy(featureItems = featureItems) }
        }
    }
    private suspend fun loadBitmapWithGlide(context: Context, path: String): Bitmap? {
        // An empty path returns null at once, with no dispatcher switch or file check.
        if (path.isEmpty()) return null

        return withContext(Dispatchers.IO) {  // Chuyển sang background thread
            try {
                val file = File(path)
                if (!file.exists()) {
                    AppLogger.d("Bitmap Loading", "File does not exist: $path")
                    return@withContext null
                }

                // Load Glide trong background thread
                val futureTarget = Glide.with(context)
                    .asBitmap()
                    .load(file)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .submit()

                // get() blocks this IO thread until Glide finishes decoding. With
                // DiskCacheStrategy.NONE, each call decodes from the file again, and any load
                // error ends in the catch below as null.
                return@withContext futureTarget.get()
            } catch (e: Exception) {
                AppLogger.e("Bitmap Loading", e, "Error in loadBitmapWithGlide: ${e.message}")
                e.printStackTrace()
                return@withContext null
            }
        }
    }
    private  fun  loadBitmapsInBackground(imageOrigin: String, imageResult: String, context: Context) {
        bitmapLoadJob?.cancel()
        bitmapLoadJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                // Each emission cancels the previous load and starts its own. A path that is empty or fails to load leaves
                // that bitmap null in the state.
                val originalBitmap = loadBitmapWithGlide(context, imageOrigin)
                val resultBitmap = loadBitmapWithGlide(context, imageResult)

                // Update UI with loaded bitmaps
                withContext(Dispatchers.Main) {
                    _uiState.update { state ->
                        state.copy(
                            bitmapOrigin = originalBitmap,
                            bitmapResult = resultBitmap
                        )
                    }
                }

                Log.d("Bitmap Loading", "Bitmaps loaded successfully")

            } catch (e: Exception) {
                // A cancel from the next path change is also an Exception, so it ends here with a
                // log line and leaves the state as it was.
                AppLogger.d("Bitmap Loading", "Error in loadBitmapsInBackground: ${e.message}")
            }
        }
    }

    fun viewImage(context: Activity) {
        val currentState = uiState.value
        // Uses the same result-or-original fallback as saving.
        val shareImagePath = currentState.imageResult.ifEmpty { currentState.imageOrigin }
        beautyFullConfig.showAd(context, shareImagePath)
    }

    fun openItemEditor(context: Activity, item: AiFeature) {
        // Records the chosen feature, then passes it and the fallback image path to the config.
        selectedItem = item
        val currentState = uiState.value
        val shareImagePath = currentState.imageResult.ifEmpty { currentState.imageOrigin }
        beautyFullConfig.showAdWithListener(context, item, shareImagePath)
    }

    fun showAdThen(weakActivity: WeakReference<Activity>, oneNextAction: () -> Unit) {
        rewardAdUtils.runWithAd(weakActivity, oneNextAction)
    }

    /**
     * Only the share button's gradient colours change; every other field of the state is kept.
     */
    fun updateColorScheme(colorScheme: CustomColorScheme) {
        _uiState.update { currentState ->
            currentState.copy(
                shareButton = currentState.shareButton.copy(
                    startColor = colorScheme.btnShareStart,
                    endColor = colorScheme.btnShareEnd
                )
            )

        }
    }
    fun canShowAd(): Boolean {
        // True when any of these holds: free downloads remain, both reward flags are off, or the
        // user is premium. With limit 3, count 3, a reward flag on and no premium, it returns
        // false.
        return pref.getCountAllFeatureDownFree() < pref.getBeautyDownFreeTimes() || (!pref.getShowAllReward() && !pref.getShowAllRewardHigh()) || PurchaseManager.getInstance().isPremium()
    }
    /**
     * Returns null when createAdConfig gives no config and marks the banner as not showable. A
     * banner that fails to load or show turns the flag off, and closing it turns the flag back on.
     */
    fun createInterstitialAd(activity: ComponentActivity): BannerAd? {
        val adConfig = createAdConfig()
        return if (adConfig != null) {
            BannerAd(activity, activity, adConfig).apply {
                setAdCallback(object : AdCallback() {
                    override fun onAdFailedToLoad(error: AdError?) {
                        super.onAdFailedToLoad(error)
                        _uiState.update { it.copy(isCanShowBanner = false) }
                    }

                    override fun onAdFailedToShow(error: AdError?) {
                        super.onAdFailedToShow(error)
                        _uiState.update { it.copy(isCanShowBanner = false) }
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        _uiState.update { it.copy(isCanShowBanner = true) }

                    }
                })
            }
        } else {
            _uiState.update { it.copy(isCanShowBanner = false) }
            null
        }
    }

    fun showAd(weakActivity: WeakReference<Activity>){
        rewardAdUtils.onActivityResumed(weakActivity)
    }
    fun openTool(context: Activity){
        beautyFullConfig.dismissAd(context)
    }
    // Saves the current image, then counts the free download and notifies the config on the main thread
    fun saveImageToFile(weakActivity: WeakReference<Activity>, filename: String = "image_${System.currentTimeMillis()}.jpg") {
        // If the activity has already been collected, nothing is saved, and the strong reference
        // taken here is used for both the save and loadAd.
        val activity = weakActivity.get() ?: return
        viewModelScope.launch(Dispatchers.IO) {
            val result = saveImage(activity,filename)
            withContext(Dispatchers.Main) {
                // Only a successful save counts toward the free limit, but loadAd is called with
                // the result in both cases, including null.
                if (result != null) {
                    countAdAction(weakActivity)
                }
                beautyFullConfig.loadAd(activity, result)
            }
        }
    }
    fun openRecentItems(context: Activity){
        beautyFullConfig.pauseAd(context)
    }
}
