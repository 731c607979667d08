/*
 * An abstract screen that shows a generated beauty image, opens a tool editor for further edits,
 * compares with the original while a button is held, and saves the result to the gallery.
 * Subclasses supply the view model, the edit activity class and the option callbacks. Flows from
 * the view model drive the tool list and the preview image. A tool click launches the editor
 * through generatedLauncher, and its result goes back to the view model. Saving goes through
 * checkAndSaveImage, which either saves at once or sends the user to app settings, keeping
 * saveFromExit so the settings result can resume the same save.
 */
package app.beauty.preview

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import ads.banner2.BannerAd
import adrequest.ResultHelper
import app.beautify.editor.BeautifyEditActivity
import app.beautify.ui.BeautyToolAdapter
import com.elrino.artimindchatbox.R
import app.beauty.service.BeautyService
import app.click.setOnDebouncedClickListener as setOnSingleClickListener
import app.databinding.VslBeautyActivityBeautyPreviewBinding
import app.dialog.ContentDialogType
import ui.options.OptionsCallbacks
import app.ui.util2.getCenterInsideRect
import app.ui.util2.loadImage
import app.ui.util2.loadImageResized
import app.ui.util2.loadImageWhenSized
import app.ui.util2.setTypefaceRes
import app.ui.util2.showToast
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import org.koin.android.ext.android.inject
import java.lang.ref.WeakReference

abstract class BeautyPreviewActivity :
    BindingActivity<VslBeautyActivityBeautyPreviewBinding>(VslBeautyActivityBeautyPreviewBinding::inflate) {

    /**
     * Holds the isExitAfterSave value of a save that was blocked for lack of permission, so the
     * settings callback can resume it. It is written to the instance state bundle so it survives
     * recreation.
     */
    private var saveFromExit: Boolean = false

    private val beautyService: BeautyService by inject()

    abstract fun getViewModel(): BeautyEditViewModel
    /**
     * Each access calls the abstract getter, so the subclass decides whether the same instance
     * comes back every time.
     */
    private val viewModel @JvmName("currentViewModel") get() = getViewModel()
    abstract fun getEditClass(): Class<*>
    private val editClass @JvmName("currentEditClass") get() = getEditClass()

    abstract val config2: OptionsCallbacks

    private val adapter: BeautyToolAdapter by lazy { createAdapter() }
    /**
     * Null when the view model builds no ad config; initViews then hides the banner container.
     */
    private val bannerAd: BannerAd? by lazy { createBannerAd() }


    /**
     * Launchers are registered as field initializers, so registration happens before the activity
     * reaches STARTED, which the Activity Result API requires.
     */
    private val generatedLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        val result = activityResult.data?.let {
            IntentCompat.getParcelableExtra(
                it,
                "image_path_was_gen",
                BeautifyEditActivity.EditResult::class.java
            )
        }
        // Only an OK result that carries an EditResult under "image_path_was_gen" reaches the view
        // model; cancelled or empty results are dropped.
        if (activityResult.resultCode == Activity.RESULT_OK && result != null) {
            viewModel.onEditResult(result)
        }
    }

    private val editResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val originPath =
                activityResult.data?.getStringExtra("KEY_BUNDLE_PATH_IMAGE_ORIGIN")
            val imageSource = activityResult.data?.getStringExtra("KEY_BUNDLE_IMAGE_SOURCE")
            viewModel.setOrigin(originPath, imageSource)
        }
    }


    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Permission is checked again on return, since the user may leave settings without
            // granting it; only then is the pending save resumed with the stored saveFromExit.
            if (hasStoragePermission()) {
                checkAndSaveImage(saveFromExit)
            }
        }

    // Intentionally empty.
    private fun onToolEdited() {}

    override fun setupViews() {
        viewModel.loadToolsIfEmpty()


    }


    override fun bindViewModel() {

        // An enabled callback takes over system back. It marks save-and-exit and reports the
        // generated path, or null when that path still equals originPath, meaning no new image was
        // produced.
        onBackPressedDispatcher.addCallback {
            config2.onBackClick()
            viewModel.setSaveAndExit(true)
            viewModel.generatedPathFlow.value.let {
                onImageSaved(if (it == viewModel.originPath) null else it)
            }
        }


        // When shouldShowAd is true the image is saved directly; otherwise requestDownload shows a
        // dialog and a rewarded ad before saving.
        binding.btnSave.setOnSingleClickListener {
            // Download

            if (viewModel.shouldShowAd()) {
                checkAndSaveImage(false)
            } else {
                requestDownload()
            }
        }

        binding.txtShare.setOnSingleClickListener {
            onEditDone()
        }

        binding.imgHome.setOnSingleClickListener {
            viewModel.resetLoading()
            // Dispatching back here sends the home button through the same callback registered
            // above.
            onBackPressedDispatcher.onBackPressed()
        }

        // Returning true on DOWN keeps the later UP and CANCEL events coming to this view.
        // Handling CANCEL restores the edited image and the button even when a parent takes over
        // the gesture.
        binding.imgCompareOrigin.setOnTouchListener { _, event ->
            when {
                event.action == MotionEvent.ACTION_DOWN -> {
                    val positionStart = viewModel.initialSize
                    binding.imgPreview.loadImageResized(
                        viewModel.originPath,
                        positionStart.first,
                        positionStart.second
                    )
                    binding.imgCompareOrigin.visibility = View.GONE
                    true
                }

                event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL -> {
                    val positionEnd = viewModel.lastSize
                    binding.imgPreview.loadImageResized(
                        viewModel.generatedPathFlow.value,
                        positionEnd.first,
                        positionEnd.second
                    )
                    binding.imgCompareOrigin.visibility = View.VISIBLE
                    true
                }

                else -> false
            }
        }


        // Passes the tool tag, the current parameters and the current generated path to the edit
        // screen, records the tool as last used, and launches through generatedLauncher so the
        // result reaches onEditResult.
        adapter.onToolClick = { item ->
            val intent = Intent(this, editClass)
            intent.putExtra("tools_beauty_selected", item.tag)
            intent.putExtra("currentBeautyParams", viewModel.getCurrentBeautyParams())
            intent.putExtra("image_edit", viewModel.generatedPathFlow.value)
            viewModel.saveLastTool(item.tag)
            generatedLauncher.launch(intent)
        }
    }

    override fun initData() {
        // Each emitted tool list is submitted to the adapter while lifecycleScope is active.
        viewModel.toolsFlow.onEach {
            adapter.submitTools(it)
        }.distinctUntilChanged().launchIn(lifecycleScope)

        // Reduces the list to whether any tool is edited, so onToolEdited runs on a change from
        // false to true, not on every list update.
        viewModel.toolsFlow.map { it.any { item -> item.isEdited } }
            .distinctUntilChanged()
            .onEach {
                if (it) {
                    onToolEdited()
                }
            }
            .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
            .launchIn(lifecycleScope)

        viewModel.generatedPathFlow
            .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
            .distinctUntilChanged()
            .onEach {
                // Runs once the view and image sizes are known. spacingX and spacingY are the gaps
                // between the image's right and bottom edges and the view's. Example: a 1080x1080
                // image centred in a 1080x1920 view gives a rect bottom of 1500, so spacingY =
                // 1920 - 1500 = 420 and spacingX = 0. Nothing is recorded when no rect is
                // returned.
                binding.imgPreview.loadImageWhenSized(it) { intrinsicWidth, intrinsicHeight ->
                    val (actualWidth, actualHeight) =
                        binding.imgPreview.width to binding.imgPreview.height
                    val actualBoundary = binding.imgPreview.getCenterInsideRect(
                        intrinsicWidth, intrinsicHeight
                    )
                    if (actualBoundary != null) {
                        val spacingY: Int = (actualHeight - actualBoundary.bottom).toInt()
                        val spacingX: Int = (actualWidth - actualBoundary.right).toInt()
                        if (viewModel.hasModifiedTool()) {
                            binding.imgCompareOrigin.visibility = View.VISIBLE
                            // The margins use the offset the view model already holds, before
                            // recordPositions below stores this call's values.
                            binding.imgCompareOrigin.updateLayoutParams<ConstraintLayout.LayoutParams> {
                                marginEnd = viewModel.initialOffset.first
                                bottomMargin = viewModel.initialOffset.second
                            }
                        }
                        viewModel.recordPositions(
                            intrinsicWidth, intrinsicHeight, spacingX, spacingY
                        )
                    }
                }
            }.launchIn(lifecycleScope)


        // Collected only while RESUMED. A null isOpenReportScreen is dropped; a false one becomes
        // true and shows the wait toast once, since distinctUntilChanged suppresses repeats.
        viewModel.loadingStateFlow
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .map { it.isOpenReportScreen?.not() }
            .filterNotNull()
            .distinctUntilChanged()
            .onEach {
                if (it) {
                    showToast(getString(R.string.msg_wait))
                    viewModel.resetSaved()
                }
            }.launchIn(lifecycleScope)

    }

    // manager during save instance state and restore instance state
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // getBoolean yields false when the key is absent, so a fresh restore means no pending exit
        // save.
        saveFromExit = savedInstanceState.getBoolean("save_from_exit")
    }


    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("save_from_exit", saveFromExit)
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, including the return from the edit screen or settings.
        if (viewModel.isFirstChange) {
            viewModel.resetSelection()
        }
    }


    private fun saveImageToGallery(isExitAfterSave: Boolean) {
        // The coroutine is bound to lifecycleScope, and yield() is a cancellation point, so a
        // destroyed activity skips the UI steps after the save. A null path counts as a failure
        // and is tracked with "user_storage".
        lifecycleScope.launch {
            val path = viewModel.saveGeneratedImage(this@BeautyPreviewActivity)
            yield()
            if (path != null) {
                viewModel.onAdShown(WeakReference(this@BeautyPreviewActivity))
                viewModel.trackDownload("success", status2 = isExitAfterSave)
                viewModel.showPremiumPrompt()
                showToast(getString(R.string.msg_saved))
                config2.onOptionSelected?.invoke(path, this@BeautyPreviewActivity)

            } else {
                viewModel.trackDownload(
                    status = "failed",
                    result = "user_storage",
                    status2 = isExitAfterSave
                )
                showToast(getString(R.string.msg_failed))
            }
        }
    }

    private fun onEditDone() {
        // The callback is nullable; when unset, finishing editing does nothing.
        config2.onExitFromOptionBeauty?.invoke(this, viewModel.generatedPathFlow.value)
    }

    private fun createAdapter(): BeautyToolAdapter {
        return BeautyToolAdapter(uiConfig)
    }

    override fun initViews() {
        // The upgrade prompt is shown only when the ad path is not taken.
        if (!viewModel.shouldShowAd()) {
            viewModel.showUpgradePrompt()
        }
        binding.run {
            imgHome.setImageResource(uiConfig.drawables.icHome)
            txtShare.setBackgroundResource(uiConfig.drawables.bgShare)
            txtShare.setTypefaceRes(uiConfig.textStyles.shareText)
            btnSave.setImageResource(R.drawable.ic_save)
        }

        // Initialize and load ad banner
        if (bannerAd != null) {
            binding.flBannerAds.isVisible = true
            bannerAd?.setBannerContainer(binding.flBannerAds)
            bannerAd?.requestAds(ResultHelper.AdConfig.create())
        } else {
            binding.flBannerAds.isVisible = false
        }

        binding.imgPreviewOrigin.loadImage(viewModel.originPath)

        setupRecyclerView()
    }

    /**
     * Open to subclasses. Stores the path first, then hands it to onItemSelected; a null path
     * means no new image.
     */
    protected open fun onImageSaved(path: String?) {
        viewModel.setSavedPath(path)
        config2.onItemSelected?.invoke(this, path)
    }

    private fun createBannerAd(): BannerAd? {
        return viewModel.buildAdConfig()?.let {
            // The activity is passed as both of the first two constructor arguments.
            BannerAd(this, this, it)
        }
    }


    private fun gotoSetting() {
        // Opens this package's app details page, where the user can grant storage permission by
        // hand.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", packageName, null)
        }
        settingsLauncher.launch(intent)
    }


    private fun setupRecyclerView() {
        binding.rvTools.run {
            // With no item animator, updates from submitTools apply without change animations.
            itemAnimator = null
            adapter = this@BeautyPreviewActivity.adapter
        }
    }


    private fun hasStoragePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From Android 11 no permission check is made before saving.
            true
        } else {
            // Below Android 11 the write permission is required
            ContextCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun checkAndSaveImage(isExitAfterSave: Boolean) {
        if (hasStoragePermission()) {
            saveImageToGallery(isExitAfterSave)
        } else {
            // The flag is stored only on the blocked path, because settingsLauncher reads it when
            // the user returns.
            saveFromExit = isExitAfterSave
            requestSettingsPermission()
        }
    }

    private fun requestSettingsPermission() {
        // gotoSetting runs when the dialog's action is confirmed.
        showDialog(ContentDialogType.GotoSetting, ::gotoSetting, cancelable = true)
    }

    private fun requestDownload() {
        // After confirmation, the save runs only once the view model calls back from the rewarded
        // ad. The activity is passed as a WeakReference, and the save uses isExitAfterSave =
        // false.
        showDialog(ContentDialogType.DownloadNow, {
            viewModel.showRewardAdThen(WeakReference(this)) {
                checkAndSaveImage(false)
            }
        })
    }

    companion object
}
