/*
 * Shows an original image and its enhanced result in a comparison slider and lets the user save
 * the result. The paths arrive as intent extras through start, and the view model reads them in
 * onBindingCreated. The download button, slider and exit flow then depend on whether the result
 * path is blank. Bitmaps loaded by the view model reach the slider through its live data. Saving,
 * from either the download button or the exit dialog, runs in the lifecycle scope behind a loading
 * dialog and sets the downloaded flag that lets a later back press finish at once.
 */
package com.elrino.artimindchatbox.classes.main.enhance.result

import app.reward.ads.RewardAdManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.ui.base2.BaseActivity
import com.elrino.artimindchatbox.classes.main.enhance.savesuccess.EnhanceSaveSuccessfullyActivity
import app.binding2.EnhanceLayoutBinding
import dialog.ExitResultDialogFragment
import app.loading.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import repository.LocalFileRepoImpl
import res.LayoutIds
import res.StringIds
import util.showToast
import kotlin.coroutines.CoroutineContext

class EnhanceResultActivity(private val layoutResId: Int = LayoutIds.enhance_layout) : BaseActivity<EnhanceLayoutBinding>(), CoroutineScope {
    private val scope: CoroutineScope = MainScope()
    private var savingDialog: LoadingDialog? = null
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext

    /**
     * The factory gets this activity as its saved-state owner, so the downloaded flag is kept in a
     * SavedStateHandle and survives recreation.
     */
    val viewModel by viewModels<EnhanceResultViewModel> {
        EnhanceResultViewModel.Factory(
            repo = LocalFileRepoImpl(this),
            owner = this
        )
    }

    private val sharedConfig by lazy {
        RewardAdManager.getInstance()
    }

    companion object {
        /**
         * A null resultPath is stored as a null extra, which the view model turns into an empty
         * path; that hides the download button and slider and makes back finish directly.
         */
        private fun createIntent(context: Context, originalPath: String, resultPath: String?): Intent {
            return Intent(context, EnhanceResultActivity::class.java).apply {
                putExtras(bundleOf(
                    EnhanceResultViewModel.KEY_ORIGINAL_PATH to originalPath,
                    EnhanceResultViewModel.RESULT_IMAGE_PATH to resultPath
                ))

            }
        }

        fun start(from: Context, pathPhotoOrigin: String, resultPath: String?) {
            from.startActivity(createIntent(from, pathPhotoOrigin, resultPath))
        }
    }


    override fun onBindingCreated() {
        super.onBindingCreated()
        // Must run before anything reads resultPath or ratio, since both stay at their defaults
        // until the extras are read.
        viewModel.readIntentExtras(intent)
        initPlaceholder()
        checkResultReady()
    }

    override fun initData() {
        super.initData()
        // Emits only once loadComparisonBitmaps has loaded both images.
        viewModel.resultLiveData.observe(this) { (original, result) ->
            showEnhanceBitmaps(original to result)
        }

        binding.ctlDownloadStandard.setOnClickListener { view ->
            onDownloadClicked(view)
        }
        // Goes through the back dispatcher, so closing takes the same path as a back press,
        // including the exit dialog.
        binding.imageOne.setOnClickListener { view ->
            onCloseClicked(view)
        }
    }
    private fun initPlaceholder() {
    }

    private fun shouldShowAd(): Boolean {
       return false
    }

    override fun onDestroy() {
        // Dismissed while its window still exists; the save's own dismiss then does nothing.
        savingDialog?.dismiss()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        updateStandardIcon()
    }

    private fun checkResultReady() {
        viewModel.isResultPathEmpty()
    }

    private fun saveImage(fromDownload: Boolean) {
        // The launched coroutine is cancelled when the activity is destroyed, and the finally
        // block still dismisses the dialog in that case.
        lifecycleScope.launch {
            val loadingDialog = LoadingDialog(this@EnhanceResultActivity, getString(StringIds.savingMessage))
            loadingDialog.show()
            // Kept so onDestroy can dismiss a dialog that is still showing.
            savingDialog = loadingDialog
            try {
                val uri = viewModel.saveToGallery(fromDownload)
                // Called before the null check, so a failed save also counts as downloaded and the
                // next back press finishes without the dialog.
                viewModel.markDownloaded()
                if (uri == null) {
                    showToast(this@EnhanceResultActivity, StringIds.save_failed)
                } else {
                    val ratio = viewModel.ratio
                    // This is the enhanced result's path, not originalPath.
                    val pathOrigin =  viewModel.resultPath
                    EnhanceSaveSuccessfullyActivity.start(
                        this@EnhanceResultActivity,
                        uri.toString(),
                        ratio,
                        pathOrigin
                    )
                }
            } finally {
                loadingDialog.dismiss()
            }
        }
    }


    private fun updateStandardIcon() {
        binding.imgIconStandard.isVisible = shouldShowExitSave()
    }

    override fun initView() {
        super.initView()
        updateDownloadViews()
        setupSlider()
        updateStandardIcon()
        // An enabled callback takes every back press, so the activity never finishes from back
        // without going through showExitDialog.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showExitDialog()
            }
        })
        shouldShowAd()
    }

    private fun setupSlider() {
        // With no result there is nothing to compare, so neither the ratio nor the bitmap load is
        // set up.
        if (viewModel.isResultPathEmpty()) return
        binding.vEnhanceSlider.setRatio(viewModel.ratio)
        viewModel.loadComparisonBitmaps(this)
    }

    private fun updateDownloadViews() {
        val hidden = viewModel.isResultPathEmpty()
        binding.ctlDownloadStandard.isVisible = !hidden
        binding.vEnhanceSlider.isVisible = !hidden
    }

    private fun showEnhanceBitmaps(pair: Pair<Bitmap, Bitmap>) {
        binding.vEnhanceSlider.setImages(pair.first, pair.second)
    }

    private fun onDownloadClicked(view: View) {
        saveImage(fromDownload = true)
    }

    private fun onCloseClicked(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun shouldShowExitSave(): Boolean {
        return false
    }

    private fun showExitDialog() {
        // Leaves at once when there is nothing unsaved: either the result was already saved or
        // there is no result.
        if (viewModel.isDownloaded || viewModel.isResultPathEmpty()) {
            finish()
        } else {
            ExitResultDialogFragment()
                .setSaveVisible(shouldShowExitSave())
                .setOnSave(::onExitDialogSave)
                .setOnExit(::onExitDialogExit)
                .show(supportFragmentManager, "IndiaExitResultDialogFragment")
        }
    }


    private fun onExitDialogSave() {
        saveImage(fromDownload = false)
    }

    private fun onExitDialogExit() {
        finish()
    }

    override fun getLayoutId(): Int = layoutResId
}
