/*
 * Holds the share screen's state. On creation it picks the image path from ImageStateStore and
 * stores it in the SavedStateHandle. It then resolves a shareable Uri on the IO dispatcher,
 * publishes it in uiState and builds the ShareRequest that onEvent uses. Banner handling is
 * separate: buildShareConfig picks a config from premium status and two preference flags, and
 * createBanner turns ad callbacks into the isCanShowBanner flag.
 */
package com.elrino.beauty_full.internal.ui.activity.share

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.model.AdCallback
import app.gallery.ImageSaver
import app.prefs.AppPrefs
import app.share.ShareRequest
import app.share.ui.ShareModel
import ads.banner2.BannerAd
import ads.banner2.BannerConfig
import ads.banner2.HighFloorBannerConfig
import app.feature2.ImageStateStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ads.core.AdError
import billing.PurchaseManager
import app.config.AppRepository
import config.AppConfig

class ShareViewModel(
    commonConfig: AppRepository,
    private val savedStateHandle: SavedStateHandle,
    private val mediaStoreHelper: ImageSaver,
    private val beautyFullConfig: AppConfig,
    private val pref: AppPrefs,
) : ViewModel() {
    /**
     * Stays null until loadSharedImage resolves a Uri, so ShareImage events that arrive earlier or
     * after a failed lookup do nothing.
     */
    private var imageHandler: ShareRequest? = null
    private val uiStateFlow: MutableStateFlow<ShareModel> = MutableStateFlow(ShareModel())
    val uiState: StateFlow<ShareModel> = uiStateFlow.asStateFlow()

    /**
     * Reads the entry written in init and throws IllegalArgumentException when the key holds no
     * String.
     */
    val imagePath: String
        get() = savedStateHandle.get<String>(KEY_IMAGE_URI)
            ?: throw IllegalArgumentException("need pass image uri or path")

    init {
        // Initialize values in savedStateHandle using ImageStateStore
        val imageStateStore = ImageStateStore
        // Prefers the current image and falls back to the original when currentImage is empty;
        // this must run before loadSharedImage, which reads the same key.
        savedStateHandle[KEY_IMAGE_URI] =
            imageStateStore.currentImage.ifEmpty { imageStateStore.originalImage }

        loadSharedImage()
    }

    /**
     * Returns null when no path is stored, otherwise whatever getShareableUri gives for that path,
     * computed off the main thread.
     */
    private suspend fun loadImageFromStore(): Uri? = withContext(Dispatchers.IO) {
        val currentPath = savedStateHandle.get<String>(KEY_IMAGE_URI)
        currentPath?.let {
            mediaStoreHelper.getShareableUri(it)
        }
    }

    private fun loadSharedImage() {
        viewModelScope.launch {
            // A null Uri ends the coroutine, leaving imageShare unset and imageHandler null.
            val uri = loadImageFromStore() ?: return@launch

            // update retries its copy atomically, so concurrent banner-flag updates to the same
            // ShareModel are not lost.
            uiStateFlow.update {
                it.copy(imageShare = uri)
            }

            imageHandler = ShareRequest.ShareRequestBuilder()
                .setUri(uri)
                .build()
        }
    }

    /**
     * Premium users get null. Otherwise both flags give a HighFloorBannerConfig with both ad ids,
     * only getShowShareBanner gives the normal id, only the high flag gives the high-floor id, and
     * neither gives null.
     */
    fun buildShareConfig(): BannerConfig? {
        val canShow =
            !PurchaseManager
                .getInstance()
                .isPremium()

        if (!canShow) return null

        return when {
            pref.getShowShareBanner() && pref.getShowShareBannerHigh() ->
                HighFloorBannerConfig(
                    beautyFullConfig
                        .bannerAdId(),
                    beautyFullConfig
                        .bannerHighFloorAdId(),
                    true,
                    true
                )

            pref.getShowShareBanner() && !pref.getShowShareBannerHigh() ->
                BannerConfig(beautyFullConfig.bannerAdId(), true, true)

            !pref.getShowShareBanner() && pref.getShowShareBannerHigh() -> BannerConfig(
                beautyFullConfig.bannerHighFloorAdId(),
                true, true
            )

            else -> null
        }
    }

    fun onEvent(event: ShareEvent) {
        when (event) {
            is ShareEvent.ShareImage -> {
                imageHandler?.let {
                    // The type is set even when the activity reference returns null, in which case
                    // no share happens.
                    it.setType(event.type)
                    event.activity.get()?.let { activity ->
                        imageHandler?.share(activity)
                    }
                }
            }
        }
    }

    fun createBanner(activity: ComponentActivity): BannerAd? {
        // Without a config the banner slot is hidden at once and no ad object is created.
        val bannerConfig = buildShareConfig() ?: run {
            uiStateFlow.update { it.copy(isCanShowBanner = false) }
            return null
        }
        return BannerAd(activity, activity, bannerConfig)
            .apply {
                // Load or show failures hide the slot and a successful load shows it, so the flag
                // follows the latest callback.
                setAdCallback(object : AdCallback() {
                    override fun onAdFailedToLoad(error: AdError?) {
                        super.onAdFailedToLoad(error)
                        uiStateFlow.update { it.copy(isCanShowBanner = false) }
                    }

                    override fun onAdFailedToShow(error: AdError?) {
                        super.onAdFailedToShow(error)
                        uiStateFlow.update { it.copy(isCanShowBanner = false) }
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        uiStateFlow.update { it.copy(isCanShowBanner = true) }
                    }
                })
            }
    }

    companion object {
        /**
         * Shared by init, imagePath and loadImageFromStore, so all three use the same saved-state
         * entry.
         */
        private const val KEY_IMAGE_URI = "key_image_path"
    }
}
