/*
 * Drives an object-erasing screen: it takes a picture path from an Intent, loads and shrinks it to
 * the screen width with Glide, asks a segmentation service for objects, then sends the picture
 * with a black-and-white mask of chosen shapes to a removal service. Outcomes reach the screen
 * only as status strings posted on detectStatus and removeStatus, while bitmapLiveData carries the
 * loaded picture. detectObjects fills allObjects and selectedObjects under shared ids, and removal
 * masks only polygons found by an earlier detection. Free-use counts, ad choice and banner setup
 * read preference objects and the purchase state.
 */
package app.language.adapter

import analytics3.EventTimer
import analytics6.EventTimer as SolutionTimer
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.util.Size
import app.ai.repository.ImageEditRepository
import app.core2.AppContainer
import app.imageutil2.AdDisplayManager
import app.imageutil2.ImageFileSaver
import app.imageutil2.ImageScaler
import app.imageutil2.limitSize
import app.layer.BitmapLayerItem
import app.layer.PolygonLayerItem
import app.network4.ApiResult
import app.preferences.RemoveObjectPrefs
import app.prefs.AppPrefs
import app.ui.util2.isNetworkConnected
import ads.banner2.BannerConfig
import ads.banner2.HighFloorBannerConfig
import config.AppConfig
import billing.PurchaseManager
import com.elrino.aigenerate.network.model.segment.SegmentationRequest
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elrino.aigenerate.network.model.segment.SegmentationResponse
import java.io.File
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import org.koin.core.context.GlobalContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The repository, saved state, removal preferences and ad helper come in by constructor, while the
 * app config and general preferences are resolved from the Koin global container.
 */
class EraseViewModel(
    private val aiServiceRepository: ImageEditRepository,
    private val savedStateHandle: SavedStateHandle,
    private val pref: RemoveObjectPrefs,
    private val rewardAdUtils: AdDisplayManager,
) : ViewModel() {

    /**
     * Each new instance resets the failure counter to zero and calls the ad helper's daily reset
     * before any other work.
     */
    init {
        pref.genFailureCount = 0
        rewardAdUtils.resetIfNewDay()
    }

    companion object

    /**
     * Resolved from Koin on first access, so a missing binding only fails when banner code first
     * reads it.
     */
    val adConfig: AppConfig by lazy { GlobalContext.get().get() }
    val settings: AppPrefs by lazy { GlobalContext.get().get() }

    /**
     * True only when both reward flags are off; canProcess treats that as permission to run past
     * the free limit.
     */
    private fun isNotSubscribed() = !pref.showRemoveGenReward && !pref.showRemoveGenRewardHigh

    private var progressStatus = MutableLiveData<String>()
    private var imageUri = Uri.EMPTY
    val bitmapLiveData = MutableLiveData<Bitmap>()
    /**
     * Detected objects with their cropped bitmaps, rebuilt on each successful detection; onCleared
     * recycles these bitmaps.
     */
    val allObjects = ArrayList<BitmapLayerItem>()
    /**
     * Polygons of the detected objects, sharing ids with allObjects; removeSelectedObjects drops
     * entries and buildMaskForSelection looks them up by id.
     */
    val selectedObjects = ArrayList<PolygonLayerItem>()

    val detectStatus = MutableLiveData<String>()
    val removeStatus = MutableLiveData<String>()
    var currentBitmap: Bitmap? = null

    var isSaved = false
    var hasResult = false
    /**
     * Set only when a removal call succeeds, from the file the repository returns.
     */
    var cacheFile: File? = null
        private set
    var resultPath: String? = null

    /**
     * Set from the Intent, then replaced by the saved JPEG path whenever scaleToScreen shrinks the
     * image; a failed save makes it null.
     */
    var imagePath: String? = null
        private set

    /**
     * Bridges Glide's callback to a coroutine, skipping disk and memory cache so each call decodes
     * the file afresh; success returns the screen-scaled bitmap and failure throws
     * IllegalStateException into the caller.
     */
    private suspend fun loadBitmap(context: Context, path: String): Bitmap = suspendCoroutine<Bitmap> { cont ->
        Glide.with(context)
            .asBitmap()
            .load(path)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(object : CustomTarget<Bitmap>() {
                // Glide begins a failed request again when the screen restarts; only the first outcome resumes.
                private var resumed = false

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    if (resumed) return
                    resumed = true
                    // Scaling runs inside the callback, so the JPEG written by scaleToScreen
                    // exists before the coroutine resumes.
                    val scaled = scaleToScreen(context, resource)
                    cont.resume(scaled)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    if (resumed) return
                    resumed = true
                    cont.resumeWithException(IllegalStateException("Image load failed: $path"))
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Gives each item a bitmap cut from origin using its bounds truncated to Int, dropping items
     * with zero or negative size. Example: left 10.7 and right 11.2 give x 10 and width 1, while
     * left 12 and right 12 give width 0 and the item is removed. Bounds reaching past origin make
     * createBitmap throw.
     */
    private fun cropObjects(objectSelected: List<BitmapLayerItem>, origin: Bitmap) = objectSelected.mapNotNull { obj ->
        val x = obj.left.toInt()
        val y = obj.top.toInt()
        val width = obj.right.toInt() - x
        val height = obj.bottom.toInt() - y
        if (width > 0 && height > 0) {
            obj.bitmap = Bitmap.createBitmap(origin, x, y, width, height)
            obj
        } else {
            null
        }
    }

    /**
     * Fits the longer side to the display width while keeping the aspect ratio. Example: 3000x1500
     * on a 1080 px screen gives ratio 2 and a 1080x540 result; 1500x3000 gives ratio 0.5 and
     * 540x1080. Images with both sides within the width come back unchanged and imagePath is left
     * alone.
     */
    private fun scaleToScreen(context: Context, source: Bitmap): Bitmap {
        val ratio = source.width / source.height.toFloat()
        // The width comes from system resources, so the passed context is used only to save the
        // JPEG.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels.toFloat()
        val needRescale = source.width > screenWidth || source.height > screenWidth

        if (needRescale) {
            val scaled = if (ratio > 1) {
                ImageScaler.scaleBitmap(source, screenWidth, screenWidth / ratio)
            } else {
                ImageScaler.scaleBitmap(source, screenWidth * ratio, screenWidth)
            }
            // The scaled copy goes to the object_removal folder so imagePath points at a file
            // matching the bitmap's size.
            val result = ImageFileSaver.saveBitmapAsJpg(scaled, context, System.currentTimeMillis().toString(), "object_removal")
            imagePath = result?.absolutePath

            return scaled
        }
        return source
    }


    /**
     * Counts a free use only while the count is below the allowance and at least one reward flag
     * is on; the use that reaches the allowance exactly shows the interstitial. Example: with 3
     * free times and a count of 2, the count becomes 3 and the ad is shown; later calls return at
     * the first check.
     */
    private fun countUsage(activityRef: WeakReference<Activity>) {
        val usedCount = pref.removeObjectFreeCount
        val freeTimes = pref.removeGenFreeTimes
        if (usedCount >= freeTimes) return
        if (!pref.showRemoveGenReward && !pref.showRemoveGenRewardHigh) return

        pref.removeObjectFreeCount++
        if (pref.removeObjectFreeCount == pref.removeGenFreeTimes) {
            showInterstitialAd(activityRef)
        }
    }

    /**
     * Loads a 200 px thumbnail with 15 px rounded corners through Glide's default caching, unlike
     * loadBitmap.
     */
    suspend fun loadImageBitmap(context: Context, path: String): Bitmap = suspendCoroutine<Bitmap> { cont ->
        Glide.with(context).asBitmap()
            .override(200)
            .transform(RoundedCorners(15))
            .load(path).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    cont.resume(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Allows processing while free uses remain, when both reward flags are off, or for a purchased
     * user. Example: a count of 3 out of 3 with a reward flag on and no purchase returns false.
     */
    fun canProcess(): Boolean {
        val isLimitUsed = pref.removeObjectFreeCount >= pref.removeGenFreeTimes
        val isNoAds = isNotSubscribed()
        val isVip = PurchaseManager.getInstance().isPurchased()
        return !isLimitUsed || isNoAds || isVip
    }

    /**
     * Purchased users get no banner; otherwise both style flags on give a high-floor config
     * carrying both ids, one flag on gives a plain config with that flag's id, and neither gives
     * null.
     */
    fun createAdRequest(): BannerConfig? {
        if (PurchaseManager.getInstance().isPurchased()) return null
        return when {
            settings.getShowStyleBanner() && settings.getShowStyleBannerHigh() ->
                HighFloorBannerConfig(adConfig.bannerAdId(), adConfig.bannerHighFloorAdId(), true, true)

            settings.getShowStyleBanner() && !settings.getShowStyleBannerHigh() ->
                BannerConfig(adConfig.bannerAdId(), true, true)

            !settings.getShowStyleBanner() && settings.getShowStyleBannerHigh() ->
                BannerConfig(adConfig.bannerHighFloorAdId(), true, true)

            else -> null
        }
    }

    /**
     * Turns each segment into a BitmapLayerItem and a PolygonLayerItem sharing one id taken from
     * System.nanoTime, with both returned lists in segment order.
     */
    private fun splitSegments(segments: List<SegmentationRequest>): Pair<List<BitmapLayerItem>, List<PolygonLayerItem>> {
        val objects = mutableListOf<BitmapLayerItem>()
        val polygons = mutableListOf<PolygonLayerItem>()

        for (segment in segments) {
            val id = System.nanoTime().toString()
            val obj = BitmapLayerItem(id, segment.className).apply {
                left = segment.xLeft
                top = segment.yTop
                right = segment.xRight
                bottom = segment.yBottom
            }

            // These matrix points form the polygon outline that the mask later fills.
            val polygonPoints = segment.matrix.map { PointF(it.x, it.y) }

            val polygon = PolygonLayerItem(
                id,
                segment.xLeft, segment.yTop,
                segment.xRight, segment.yBottom,
                polygonPoints
            )

            objects.add(obj)
            polygons.add(polygon)
        }

        return Pair(objects, polygons)
    }

    /**
     * Paints a black image of the given size, fills each polygon's path in white, and saves it as
     * a JPEG; the file, or null if saving fails, is the mask sent for removal.
     */
    private fun createMaskFile(
        width: Int,
        height: Int,
        context: Context,
        polygons: List<PolygonLayerItem>
    ): File? {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        val paint = Paint().apply {
            color = Color.WHITE
            style = Paint.Style.FILL_AND_STROKE
        }

        Canvas(bitmap).apply {
            drawColor(Color.BLACK)
            polygons.forEach { polygon ->
                drawPath(polygon.path, paint)
            }
        }

        val filename = "maskFile_${System.currentTimeMillis()}"
        return ImageFileSaver.saveBitmapAsJpg(bitmap, context, filename, "object_removal")
    }

    private suspend fun buildMaskForSelection(
        imageWidth: Int,
        imageHeight: Int,
        context: Context,
        selectedObjects: List<BitmapLayerItem>
    ): File? {
        // Keeps only polygons whose id matches a passed item, in the passed order; an item whose
        // polygon was already removed adds nothing to the mask.
        val matchedPolygons = selectedObjects.mapNotNull { selected ->
            this.selectedObjects.firstOrNull { it.id == selected.id }
        }

        return createMaskFile(imageWidth, imageHeight, context, matchedPolygons)
    }

    fun loadImageFromIntent(context: Context, intent: Intent) {
        // A missing extra becomes an empty string, so imagePath is not null here and an empty path
        // is still handed to loadBitmap.
        imagePath = intent.getStringExtra("key_bundle_path_image_origin").orEmpty()
        Log.d("EraseViewModel", "Received image path: $imagePath")
        imagePath?.let { path ->
            viewModelScope.launch(Dispatchers.IO) {
                val bitmap = async {
                    // Load errors are caught and become null, which ends the coroutine without
                    // posting anything.
                    runCatching { loadBitmap(context, path) }.getOrNull()
                }.await() ?: return@launch
                // postValue is needed because this runs on the IO dispatcher; limitSize applies
                // after the screen scaling.
                bitmapLiveData.postValue(bitmap.limitSize())
            }
        }
    }

    fun showInterstitialAd(activityRef: WeakReference<Activity>) =
        rewardAdUtils.showAdOnResume(activityRef)

    /**
     * Matching by id lets separate item instances from the same detection still remove their
     * polygon; allObjects is left untouched.
     */
    fun removeSelectedObjects(objectSelected: List<BitmapLayerItem>) {
        val items = objectSelected.mapNotNull { selected ->
            selectedObjects.find { it.id == selected.id }
        }.toSet()
        selectedObjects.removeAll(items)
    }

    fun detectObjects(path: String?) {
        detectStatus.postValue("DETECT_OBJECT_LOADING")
        // A null or empty path ends with FAIL and makes no network call.
        if (path.isNullOrEmpty()) {
            detectStatus.postValue("DETECT_OBJECT_FAIL")
            return
        }

        val file = File(path)
        viewModelScope.launch(Dispatchers.IO) {
            // Success with a null body still posts SUCCESS and leaves both lists as they were.
            when (val result = aiServiceRepository.getSegmentObject(file)) {
                is ApiResult.Success<*> -> {
                    (result.data as SegmentationResponse?)?.let { segment ->
                        //convert model to LayerModel
                        val (items, polygons) = splitSegments(segment.data)
                        // Both lists are replaced, not appended, so a new detection discards
                        // earlier shapes.
                        selectedObjects.clear()
                        selectedObjects.addAll(polygons)
                        allObjects.clear()
                        // Objects get crops only when a picture is already loaded; otherwise they
                        // keep no bitmap.
                        val objects = if (bitmapLiveData.value != null) {
                            cropObjects(items, bitmapLiveData.value!!)
                        } else {
                            items
                        }
                        allObjects.addAll(objects)
                    }
                    detectStatus.postValue("DETECT_OBJECT_SUCCESS")
                }

                is ApiResult.Error -> {
                    // Error code 9999 is reported as a connection failure; every other code is a
                    // plain failure.
                    if (result.code == 9999) {
                        detectStatus.postValue("DETECT_OBJECT_FAIL_BY_INTERNET")
                    } else {
                        detectStatus.postValue("DETECT_OBJECT_FAIL")
                    }
                }
            }
        }
    }

    /**
     * Checks run in order: connection, then a path, bitmap and non-empty selection, then mask
     * creation, then the removal call. Each failure posts a status and, except for a missing mask,
     * reports a failed result with the elapsed time and the first item's text.
     */
    fun startRemoveObject(
        path: String?,
        bitmap: Bitmap?,
        activity: Activity,
        objectSelected: List<BitmapLayerItem>?
    ) {
        // Only a weak reference is kept, so the coroutine does not hold the Activity while the
        // request runs.
        val activityRef = WeakReference(activity)

        // Timers start before the coroutine, so reported times include the connection check.
        SolutionTimer.getInstance().markStart("generate_result_time_to_solution")
        EventTimer.getInstance().recordStart("generate_result")

        viewModelScope.launch(Dispatchers.IO) {
            if (!isNetworkConnected()) {
                SolutionTimer.getInstance().markStart("generate_result_time_to_solution")
                AppContainer.actionConfig.onGenerateResult(
                    status = "failed",
                    failReason = "no_internet_connection",
                    timeAction = EventTimer.getInstance().elapsedSince("generate_result"),
                    styleName = objectSelected?.firstOrNull()?.text
                )
                removeStatus.postValue("REMOVE_OBJECT_FAIL_BY_INTERNET")
                return@launch
            }
            if (path == null || bitmap == null || objectSelected.isNullOrEmpty()) {
                AppContainer.actionConfig.onGenerateResult(
                    status = "failed",
                    failReason = "inappropriate_result",
                    timeAction = EventTimer.getInstance().elapsedSince("generate_result"),
                    styleName = objectSelected?.firstOrNull()?.text
                )
                removeStatus.postValue("REMOVE_OBJECT_FAIL")
                return@launch
            }
            removeStatus.postValue("REMOVE_OBJECT_LOADING")
            // The mask takes the passed bitmap's size, and the same size goes to removeObject, so
            // mask and request dimensions match.
            val maskFile = buildMaskForSelection(
                imageWidth = bitmap.width,
                imageHeight = bitmap.height,
                context = activity,
                selectedObjects = objectSelected
            )

            if (maskFile == null) {
                removeStatus.postValue("REMOVE_OBJECT_FAIL")
                return@launch
            }
            when (val result = aiServiceRepository.removeObject(File(path), maskFile, Size(bitmap.width, bitmap.height))) {
                is ApiResult.Success<*> -> {
                    AppContainer.actionConfig.onGenerateResult(
                        status = "success",
                        failReason = "",
                        timeAction = EventTimer.getInstance().elapsedSince("generate_result"),
                        styleName = objectSelected.firstOrNull()?.text
                    )
                    // countUsage may show an ad, so it runs on the main dispatcher before the
                    // result fields are set.
                    withContext(Dispatchers.Main) {
                        countUsage(activityRef)
                    }
                    // A null result leaves both fields null while SUCCESS is still posted.
                    cacheFile = (result.data as File?)?.let { File(it.absolutePath) }
                    resultPath = (result.data as File?)?.absolutePath
                    // Marks the new result as not yet downloaded in saved state.
                    saveDownloadPhotoFlag(false)
                    removeStatus.postValue("REMOVE_OBJECT_SUCCESS")
                }

                is ApiResult.Error -> {
                    if (result.code == 9999) {
                        AppContainer.actionConfig.onGenerateResult(
                            status = "failed",
                            failReason = "no_internet_connection",
                            timeAction = EventTimer.getInstance().elapsedSince("generate_result"),
                            styleName = objectSelected.firstOrNull()?.text
                        )
                        removeStatus.postValue("REMOVE_OBJECT_FAIL_BY_INTERNET")
                    } else {
                        AppContainer.actionConfig.onGenerateResult(
                            status = "failed",
                            failReason = "server_not_responding",
                            timeAction = EventTimer.getInstance().elapsedSince("generate_result"),
                            styleName = objectSelected.firstOrNull()?.text
                        )
                        removeStatus.postValue("REMOVE_OBJECT_FAIL")
                    }
                }
            }
        }
    }

    /**
     * Kept under a fixed key in SavedStateHandle, so the flag is restored along with the screen's
     * saved state.
     */
    fun saveDownloadPhotoFlag(b: Boolean) = savedStateHandle.set("key_download_photo_erase", b)


    fun showAdThen(
        activityRef: WeakReference<Activity>,
        onNextAction: () -> Unit,
    ) = rewardAdUtils.showAdThen(activityRef,onNextAction)

    /**
     * Writes a PNG into remove_obj_cache_folder on the default dispatcher and hands its path, or
     * null on failure, to onSuccess on the main thread.
     */
    fun saveBitmapToCache(context: Context, currentBitmap: Bitmap, onSuccess: (String?) -> Unit) {
        viewModelScope.launch(Dispatchers.Default) {
            val filePath = ImageFileSaver.saveBitmapAsPng(
                context = context,
                bitmap = currentBitmap,
                folderName = "remove_obj_cache_folder"
            )?.absolutePath
            withContext(Dispatchers.Main) {
                onSuccess(filePath)
            }
        }
    }

    /**
     * Recycles the loaded picture and every crop, so the screen must not draw them after this
     * ViewModel ends.
     */
    override fun onCleared() {
        super.onCleared()
        bitmapLiveData.value?.recycle()
        allObjects.forEach {
            it.bitmap?.recycle()
        }
    }

    /**
     * Deletes the object_removal folder with everything in it, which includes the scaled images
     * and masks this class saves there.
     */
    fun clearCache(context: Context) {
        val file = ImageFileSaver.getOrCreateFolder(context, "object_removal")
        if (file.exists()) {
            file.deleteRecursively()
        }
    }
}
