/*
 * Shows a finished object-removal image and lets the user share it or start another removal.
 * initView reads the path passed in the launch intent, hands it to the ImageSaver view model
 * through saveAndPublish while observing its URI LiveData, and separately loads the same path with
 * Glide into a bitmap for the preview. The loaded bitmap is kept on the view model and the emitted
 * URI in resultUri, and each share button passes both to ShareLauncher. The bottom layout reopens
 * the photo picker for the remove-object flow, and every back path finishes the screen.
 */
package com.elrino.artimindchatbox.classes.main.remove_obj.savesuccess

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import K3.AdManager
import app.ads5.openFeedback
import app.binding2.PreviewLayoutBinding
import image.EditViewModel
import app.gallery2.EventName
import app.gallery2.MediaPicker
import ids.DrawableIds
import ids.LayoutIds
import ids.StringIds
import com.elrino.artimindchatbox.utils.BasePrefers
import app.image2.ShareLauncher
import app.image2.ShareTarget
import app.ui.base2.BaseActivity
import analytics5.AnalyticsEventTracker
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import gallery.ImageSaver

internal class RemoveObjectSaveSuccessfullyActivity : BaseActivity<PreviewLayoutBinding>() {
    private val viewModel by viewModels<ImageSaver>()
    /**
     * Stays null until the view model's LiveData emits, so a share tapped before then passes a
     * null URI to ShareLauncher.
     */
    private var resultUri: Uri? = null
    /**
     * Read on first use in initView; a missing extra becomes an empty string through orEmpty.
     */
    private val resultPath: String by lazy { readResultPath() }

    companion object Launcher {
        private const val ARG_RESULT_PATH = "ARG_RESULT_PATH"

        /**
         * A null resultPath is still put in the intent, and the receiving screen then reads it as
         * an empty path.
         */
        fun start(context: Context, resultPath: String?) {
            val intent = Intent(context, RemoveObjectSaveSuccessfullyActivity::class.java)
            intent.putExtra(ARG_RESULT_PATH, resultPath)
            context.startActivity(intent)
        }
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            handleResult(activityResult)
        }

    /**
     * Ignores the result code and data: it calls the tracker with this activity and then always
     * finishes.
     */
    private fun handleResult(activityResult: ActivityResult) {
        AnalyticsEventTracker.getInstance().openPickStyleFromSplash(this)
        finish()
    }

    private fun bindingOf(): PreviewLayoutBinding {
        return binding
    }

    private fun openRemoveObjectFeature() {
        // Set on the shared MediaPicker singleton before the picker intent is built.
        MediaPicker.getInstance().generatorType = EventName.REMOVE_OBJ
        val intent = AnalyticsEventTracker.getInstance().createPickPhotoIntent(this)
        // With CLEAR_TOP plus SINGLE_TOP, an existing picker instance in the task is reused
        // through onNewIntent and the activities above it, this one included, are removed.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP.or(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra("KEY_OPEN_FEATURE", "RemoveObj")
        startActivity(intent)
    }

    private fun readResultPath(): String {
        return intent.getStringExtra(ARG_RESULT_PATH).orEmpty()
    }

    /**
     * Expects "W:H"; for example, a 1080x1920 bitmap gives "1080:1920". Cloning the current
     * constraints first means only avatarImage's ratio changes.
     */
    private fun setAspectRatio(ratio: String) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(bindingOf().contentLayout)
        constraintSet.setDimensionRatio(bindingOf().avatarImage.id, ratio)
        constraintSet.applyTo(bindingOf().contentLayout)
    }

    private fun bindClickListeners() {
        // Bind buttons to handler methods
        bindingOf().imageOne.setOnClickListener {
            onBackClick()
        }
        bindingOf().imageFour.setOnClickListener { onFacebookClick() }
        bindingOf().imageFive.setOnClickListener { onInstagramClick() }
        bindingOf().imgShareTwitter.setOnClickListener { onTwitterClick() }
        bindingOf().imgShareTikTok.setOnClickListener { onTiktokClick() }
        bindingOf().imageSix.setOnClickListener { onDefaultShareClick() }
        // Enabled from the start, so both the system back gesture and onBackClick end in finish.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
        bindingOf().imageThree.setOnClickListener { onFeedbackClick() }
        bindingOf().bottomLayout.setOnClickListener { onOpenFeatureClick() }
    }

    // ---------------------------------------------------------------------
    // Click handlers
    // ---------------------------------------------------------------------
    private fun onOpenFeatureClick() {
        openRemoveObjectFeature()
    }

    private fun onBackClick() {
        // Goes through the dispatcher so the toolbar back button runs the same callback as system
        // back.
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onFacebookClick() {
        shareToPlatform(ShareTarget.Facebook)
    }

    private fun onInstagramClick() {
        shareToPlatform(ShareTarget.Instagram)
    }

    private fun onTwitterClick() {
        shareToPlatform(ShareTarget.Twitter)
    }

    private fun onTiktokClick() {
        shareToPlatform(ShareTarget.Tiktok)
    }

    private fun onDefaultShareClick() {
        shareToPlatform(ShareTarget.Default)
    }

    private fun onFeedbackClick() {
        openFeedback()
    }

    private fun onImageUriReady(uri: Uri?) {
        resultUri = uri
        EditViewModel.hideLoading(bindingOf().llLoading)
    }

    private fun loadImagePreview() {
        bindingOf().textThree.setText(getString(StringIds.saveSuccessTitle))
        val target = object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                // shareToPlatform reads the bitmap from here; before this callback runs, it sees
                // whatever bitmap the view model already held.
                viewModel.bitmap = resource
                setAspectRatio("${resource.width}:${resource.height}")
                bindingOf().avatarImage.setImageBitmap(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        }
        Glide.with(bindingOf().avatarImage)
            .asBitmap()
            .load(resultPath)
            .into(target)
    }

    private fun shareToPlatform(target: ShareTarget) {
        AdManager.getInstance().disableAppResume()
        ShareLauncher.Builder()
            .setTarget(target)
            .setUri(resultUri)
            .setBitmap(viewModel.bitmap)
            .build()
            .share(this)
    }

    override fun initData() {
        super.initData()
        bindClickListeners()
    }

    override fun initView() {
        super.initView()
        // Observed with this activity's lifecycle; each emitted URI replaces resultUri and hides
        // the loading overlay.
        viewModel.uriLiveData.observe(this) { onImageUriReady(it) }
        viewModel.saveAndPublish(this, resultPath)
        loadImagePreview()
        bindingOf().flNativeAds.visibility = View.INVISIBLE
        bindingOf().bottomLayout.setBackgroundResource(DrawableIds.openFeatureButtonBackground)
        val localPrefer = BasePrefers
        bindingOf().imgShareTikTok.visibility = if (localPrefer.getInstance().isTikTokShareEnabled()) View.VISIBLE else View.GONE
        // Both lines read the same flag, so exactly one icon shows: TikTok when the flag is true
        // and Twitter when it is false.
        bindingOf().imgShareTwitter.visibility = if (localPrefer.getInstance().isTikTokShareEnabled()) View.GONE else View.VISIBLE
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activityRemoveObjectSaveSuccessfully
    }
}
