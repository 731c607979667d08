/*
 * Shows the finished image from a generation and lets the user copy its prompt or save it.
 * ResultViewModel is filled from the launching intent, and Glide loads the output. The bitmap's
 * width and height then set the image view's ConstraintLayout dimension ratio. Events from the
 * view model either show an image or briefly show a failure label. Saving shows a loading dialog,
 * waits 500 ms and asks the view model to process the image, watermarked unless premium is
 * unlocked; a successful save opens the save-success screen. saveSuccess and downloadPending carry
 * state between the save flow, back navigation and onResume.
 */
package com.elrino.artimindchatbox.classes.main.result

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.base2.BaseActivity
import com.elrino.artimindchatbox.classes.main.synevan.save.SyneVanSaveSuccessActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import databinding.ActivityOutPaintingResultBinding
import app.ui.dialog.ConfirmDialog
import app.loading.LoadingDialog
import com.main.coreai.more.loading.LoadingDialog as LoadingDialogFragment
import ids.DrawableIds
import ids.LayoutIds
import ids.StringIds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import app.synevan.SyneVanScaleRatioSide
import billing.PurchaseManager

class SyneVanResultActivity : BaseActivity<ActivityOutPaintingResultBinding>() {
    companion object {
    }

    override fun getLayoutId(): Int =
        LayoutIds.activitySyneVanResult
    private val viewModel: ResultViewModel by viewModels { ResultViewModel.factory }
    private var progressDialog: LoadingDialog? = null
    private var dialogFragment: LoadingDialogFragment? = null
    /**
     * Becomes true only when a save returns both success and a uri. handleBackRequest then lets
     * the user leave without the exit confirmation.
     */
    private var saveSuccess = false
    /**
     * Set when a user who has not purchased taps the download area. While it stays true, each
     * refreshWatermark call, including the one in every onResume, starts a new save.
     */
    private var downloadPending = false
    /**
     * When the launched activity returns, the watermark is refreshed only for a purchaser. The
     * pending-download flag is then cleared either way; this is the only place in this class that
     * resets it.
     */
    private val pickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (viewModel.isPurchased) {
            refreshWatermark()
        }
        downloadPending = false
    }
    /**
     * Stays "1:1" until Glide delivers the bitmap, then holds its raw size. For example, a
     * 768x1024 bitmap gives "768:1024", which ConstraintSet accepts as a width:height ratio.
     */
    private var ratio = "1:1"

    override fun onBindingCreated() {
    }

    override fun onResume() {
        super.onResume()
        refreshWatermark()
    }

    override fun initView() {
        super.initView()
        // Intent arguments must be read first, because bindUiState dereferences outputPath and
        // reads negativePrompt and the grid size.
        readIntentArguments()
        bindUiState()
        observeResultImage()
        setupListeners()
    }

    private fun readIntentArguments() {
        viewModel.apply {
            outputPath = intent.getStringExtra("ARG_PHOTO_GENERATED")
            // Extra keys and field names do not match one to one: the ARG_PHOTO_PROMPT extra goes
            // to negativePrompt, which is what the prompt row shows, and ARG_PHOTO_PATH_ORIGIN
            // goes to prompt.
            negativePrompt = intent.getStringExtra("ARG_PHOTO_PROMPT")
            resultItem = IntentCompat.getParcelableExtra(
                intent,
                "ARG_SCALE_VALUE",
                SyneVanScaleRatioSide::class.java
            )
            prompt = intent.getStringExtra("ARG_PHOTO_PATH_ORIGIN")
            // If the launching intent lacks either size extra, the view model's current cols or
            // rows are kept. These values are later passed on to the save-success screen.
            setGridSize(
                intent.getIntExtra("ratioWidth", cols),
                intent.getIntExtra("ratioHeight", rows),
            )
        }
    }

    private fun observeResultImage() {
        // mapLatest cancels an event still inside its 500 ms delay when a newer one arrives, so
        // only the latest result is shown. A null event means generation failed. flowWithLifecycle
        // collects only while the lifecycle is at least STARTED.
        viewModel.events
            .mapLatest { bitmap ->
                delay(500)
                dismissFragment()
                Log.d("TAG", "initObserver: $bitmap")
                if (bitmap != null) {
                    binding.imgPhotoResult.visibility = View.VISIBLE
                    binding.imgPhotoResult.loadImageInto(bitmap.path)
                } else {
                    showGenerateFailed()
                }
            }
            .flowWithLifecycle(lifecycle)
            .launchIn(lifecycleScope)
    }

    private fun bindUiState() {
        val isOutputEmpty = viewModel.isOutputPathEmpty
        binding.apply {
            // The prompt row is hidden when there is no output or the prompt is null or empty, so
            // copy is only reachable when there is text.
            groupPrompt.visibility = if (isOutputEmpty || viewModel.negativePrompt.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            tvPrompt.text = viewModel.negativePrompt
            groupPhotoWatermark.visibility = if (viewModel.isPremiumUnlocked) View.GONE else View.VISIBLE
            imgPhotoResult.apply {
                visibility = if (isOutputEmpty) View.GONE else View.VISIBLE
                // outputPath must be non-null here, or the !! throws a NullPointerException before
                // anything is loaded. Note that the view is hidden, not skipped, when the output
                // is empty.
                Glide.with(context)
                    .asBitmap()
                    .load(viewModel.outputPath!!)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?,
                        ) {
                            // The ratio is set from the decoded bitmap before the bitmap is shown,
                            // so the view is already reshaped when the image appears.
                            ratio = "${resource.width}:${resource.height}"
                            applyConstraintRatio(imgPhotoResult)
                            setImageBitmap(resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) = Unit
                    })
            }

            showStandardDownloadQuality()
        }
    }

    private fun applyConstraintRatio(imgPhotoResult: ImageView) {
        binding.apply {
            val set = ConstraintSet()
            set.clone(clContainer) // Copy constraints from clContainer

            // Set dimension ratio for imgPhotoResult
            set.setDimensionRatio(imgPhotoResult.id, ratio)

            // Apply the new constraints to clContainer
            set.applyTo(clContainer)
        }
    }

    private fun setupListeners() {
        // Both quality labels start selected. The HD option is never shown, because
        // updateDownloadQualityUi only fills in the standard one.
        binding.tvQualityHd.isSelected = true
        binding.tvQualityStandard.isSelected = true
        // System back and the toolbar back button share handleBackRequest, so both get the same
        // exit checks.
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackRequest()
                }
            })
        binding.apply {
            btnCopy.setOnClickListener {
                copyPrompt()
            }
            btnBack.setOnClickListener {
                handleBackRequest()
            }
            tvPrompt.setOnClickListener {
                copyPrompt()
            }
            btnUpgrade.setOnClickListener {
                onUpgradeClick()
            }

            bannerUpgrade.setOnClickListener {
                onUpgradeClick()
            }

            btnRetry.setOnClickListener {
                viewModel.outputPath?.let { path ->
                    saveImageWithProgress(path)
                }
            }

            // A purchaser saves right away. Anyone else only sets downloadPending, and the save
            // then starts from refreshWatermark.
            cslDownloadQuality.setOnClickListener {
                if (viewModel.isPurchased) {
                    viewModel.outputPath?.let { path ->
                        saveImageWithProgress(path)
                    }
                } else {
                    downloadPending = true
                }
            }
        }
    }

    private fun handleBackRequest() {
        // Nothing to save, or already saved, finishes at once. Otherwise the exit dialog appears
        // unless the view model is locked, in which case back does nothing.
        if (viewModel.isOutputPathEmpty || saveSuccess) {
            popBackStack()
            return
        }
        if (!viewModel.isLocked) {
            showExitConfirmDialog()
        }
    }

    private fun onUpgradeClick() {
        showConfirmDialog()
    }

    /**
     * This runs as the exit dialog's positive action, and a blank path is ignored.
     */
    private fun onSavePhoto() {
        viewModel.outputPath?.let {
            if (it.isNotBlank()) {
                saveImageWithProgress(it)
            }
        }
    }

    private fun popBackStack() {
        finish()
    }

    private fun copyPrompt() {
        // The clip label reuses the "prompt copied" string. The text is taken from tvPrompt, which
        // was filled from negativePrompt.
        copyToClipboard(
            context = this,
            label = getString(StringIds.promptCopied),
            text = binding.tvPrompt.text.toString()
        )
        showToast(this, StringIds.promptCopied)
    }

    private fun copyToClipboard(
        context: Context,
        label: String,
        text: String,
    ) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    }


    private fun ImageView.loadImageInto(file: String) {
        Glide.with(context).asBitmap()
            .load(file)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) = Unit
            })
    }

    private fun showGenerateFailed() {
        binding.tvGenerateFailed.apply {
            visibility = View.VISIBLE
            // Each failure posts its own hide after 2000 ms. A second failure within that window
            // is hidden by the first one's timer.
            Handler(Looper.getMainLooper()).postDelayed({
                binding.tvGenerateFailed.visibility = View.GONE
            }, 2000)
        }
    }

    private fun showLoadingDialog() {
        // A new dialog is created on every save, and the field keeps only the latest.
        // dismissProgressDialog therefore closes only the most recent one.
        progressDialog = LoadingDialog(this)
        progressDialog?.show()
    }

    private fun dismissProgressDialog() {
        progressDialog?.dismiss()
    }

    private fun dismissFragment() {
        // The fragment is dismissed only while it is added to a FragmentManager.
        if (dialogFragment?.isAdded == true) {
            dialogFragment?.dismiss()
        }
    }

    /**
     * Created once on first use, so PurchaseManager's premium state is read at that moment and
     * reused for later shows. Its positive button hides the watermark.
     */
    private val confirmDialog: ConfirmDialog by lazy {
        ConfirmDialog(
            context = this,
            positiveButton = ::showAdsRewardBeforeRemoveWatermark,
            negativeButton = {},
            isSubscribed = PurchaseManager.instance.isPremium,
            isInAppReview = true,
            source = ""
        )
    }

    private fun showExitConfirmDialog() {
        // The positive button, labelled with the stay text, saves the photo; the negative button,
        // labelled leave, finishes the activity. A new dialog is built on every back request.
        ConfirmDialog(
            context = this,
            positiveButton = ::onSavePhoto,
            negativeButton = ::popBackStack,
            title = getString(StringIds.exitTitle),
            message = getString(StringIds.exitMessage),
            positiveText = getString(StringIds.stayLabel),
            negativeText = getString(StringIds.leaveLabel),
            isSubscribed = false,
        ).show()
    }

    private fun showConfirmDialog() {
        confirmDialog.show()
    }

    private fun showToast(context: Context, messageRes: Int) {
        Toast.makeText(context, context.getString(messageRes), Toast.LENGTH_SHORT).show()
    }

    private fun saveImageWithProgress(path: String) {
        showLoadingDialog()
        // The save starts 500 ms after the loading dialog appears. The image is limited by maxSize
        // 1024, and the watermark is applied unless isPremiumUnlocked. The completion closes the
        // dialog before reporting the result.
        Handler(mainLooper).postDelayed({
            viewModel.processImage(
                context = this,
                inputPath = path,
                maxSize = 1024,
                useWatermark = !viewModel.isPremiumUnlocked,
                watermarkRes = DrawableIds.watermarkIcon,
                onComplete = { success, uri ->
                    dismissProgressDialog()
                    onSaveResult(success, uri)
                },
                isPngFirst = false
            )
        }, 500)

    }

    private fun onSaveResult(success: Boolean, uri: Uri?) {
        // A success flag without a uri still counts as a failure, and it also resets saveSuccess.
        if (success && uri != null) {
            saveSuccess = true
            showToast(this, StringIds.saveSuccessToast)
            openSaveSuccess(uri)
        } else {
            saveSuccess = false
            showToast(this, StringIds.saveFailedToast)
        }
    }

    private fun openSaveSuccess(uri: Uri) {
        // The ratioWidth and ratioHeight keys match the ones read in readIntentArguments, so the
        // grid size carries over to the next screen.
        val intent = Intent(this, SyneVanSaveSuccessActivity::class.java).apply {
            putExtras(
                bundleOf(
                    "resultUri" to uri.toString(),
                    "ratioWidth" to viewModel.cols,
                    "ratioHeight" to viewModel.rows
                )
            )
        }
        startActivity(intent)
    }

    private fun refreshWatermark() {
        // Visibility is first set from isPurchased. If the premium flag was set by the confirm
        // dialog, the watermark is then hidden regardless.
        binding.groupPhotoWatermark.visibility =
            if (viewModel.isPurchased) View.GONE else View.VISIBLE
        if (downloadPending) {
            viewModel.outputPath?.let { saveImageWithProgress(it) }
        }
        if (viewModel.premium) {
            binding.groupPhotoWatermark.visibility = View.GONE
        }
    }

    private fun showAdsRewardBeforeRemoveWatermark() {
        // Only the display and the premium flag change here. The watermark applied when saving
        // still depends on isPremiumUnlocked.
        viewModel.premium = true
        binding.groupPhotoWatermark.visibility = View.GONE
    }

    // Standard download quality
    private fun showStandardDownloadQuality() {
        updateDownloadQualityUi()
    }

    private fun updateDownloadQualityUi() {
        binding.apply {
            // INVISIBLE hides the download area but keeps its space in the layout, while the
            // standard icon and label are shown and filled in.
            cslDownloadQuality.visibility = View.INVISIBLE
            imgDownloadStantard.visibility = View.VISIBLE
            imgDownloadStantard.setImageResource(DrawableIds.downloadStandardIcon)
            tvQualityStandard.text = getString(StringIds.downloadStandardLabel)
        }
    }
}
