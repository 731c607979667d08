/*
 * Shows a saved enhancement result, lets the user share it to several targets, and can start
 * another enhancement. The start helper passes a result Uri, an image path and a ratio string as
 * intent extras. initView first sizes the preview from the passed ratio, then loadResultImage
 * decodes the Uri into the view model's bitmap and loads the path with Glide, replacing the ratio
 * with the loaded image's real proportions. Every share button sends that same Uri and bitmap to
 * ShareLauncher, with only the target differing.
 */
package com.elrino.artimindchatbox.classes.main.enhance.savesuccess

import K3.AdManager
import analytics5.AnalyticsEventTracker
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import app.ui.base2.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elrino.artimindchatbox.utils.BasePrefers
import app.image2.ShareLauncher
import app.image2.ShareTarget
import app.binding2.PreviewLayoutBinding
import gallery.ImageSaver
import app.gallery2.EventName
import app.gallery2.MediaPicker
import res.LayoutIds
import app.ads5.openPickStyle
import app.ads5.BitmapUtils

class EnhanceSaveSuccessfullyActivity : BaseActivity<PreviewLayoutBinding>() {

    private val viewModel by viewModels<ImageSaver>()

    /**
     * Any exception thrown while parsing the extra becomes null, so decodeUri and shareTo get a
     * null Uri instead of the screen failing during setup.
     */
    private val resultUri by lazy {
        runCatching { Uri.parse(intent.getStringExtra("ARG_RESULT_PATH")) }
            .getOrNull()
    }

    /**
     * Null when the extra is absent, since getStringExtra returns null for a missing key.
     */
    private val resultImagePath by lazy {
        runCatching { intent.getStringExtra("ARG_RESULT_IMAGE_PATH") }
            .getOrNull()
    }
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            AnalyticsEventTracker.getInstance().openPickStyleFromSplash(this)
            finish()
        }

    /**
     * ConstraintLayout dimension ratio in "width:height" form, for example "1080:1350". It starts
     * from ARG_RATIO and is overwritten once Glide delivers the bitmap.
     */
    private var ratio: String = ""

    override fun getLayoutId(): Int {
        return LayoutIds.activityEnhanceSaveSuccessfully
    }

    override fun initData() {
        super.initData()
        setupClickListeners()
    }

    override fun initView() {
        super.initView()
        binding.llLoading.visibility = View.GONE
        // orEmpty turns a missing extra into "", so the first applyImageRatio call gets a blank
        // ratio rather than null.
        ratio = intent.getStringExtra("ARG_RATIO").orEmpty()
        loadResultImage()
        applyImageRatio()
        // Both visibilities read the same preference, one of them inverted, so either the TikTok
        // or the Twitter button shows, never both.
        binding.imgShareTikTok.visibility =
            if (BasePrefers.getInstance().isTikTokShareEnabled()) View.VISIBLE else View.GONE
        binding.imgShareTwitter.visibility =
            if (!BasePrefers.getInstance().isTikTokShareEnabled()) View.VISIBLE else View.GONE
    }

    // Applies the current width:height ratio to the preview image
    private fun applyImageRatio() {
        // Cloning copies the layout's current constraints so that only the preview's ratio changes
        // when applyTo writes them back. This runs once with the intent ratio and again with the
        // measured one.
        ConstraintSet().apply {
            clone(binding.contentLayout)
            setDimensionRatio(binding.avatarImage.id, ratio)
            applyTo(binding.contentLayout)
        }
    }

    private fun setupClickListeners() {
        binding.imageOne.setOnClickListener {
            onBackClicked(it)
        }

        binding.imageFour.setOnClickListener {
            onFacebookShareClicked(it)
        }
        binding.imageFive.setOnClickListener {
            onInstagramShareClicked(it)
        }
        binding.imgShareTwitter.setOnClickListener {
            onTwitterShareClicked(it)
        }
        binding.imgShareTikTok.setOnClickListener {
            onTiktokShareClicked(it)
        }
        binding.imageSix.setOnClickListener {
            onDefaultShareClicked(it)
        }
        // A system back press, and imageOne through onBackClicked, only finish this screen.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
        binding.imageThree.setOnClickListener {
            onCloseClicked(it)
        }
        binding.bottomLayout.setOnClickListener {
            onOpenEnhanceClicked(it)
        }
    }

    private fun onOpenEnhanceClicked(it: View) {
        openEnhanceScreen()
    }

    private fun onCloseClicked(it: View) {
        openPickStyle(this)
    }


    private fun onDefaultShareClicked(it: View) {
        shareTo(ShareTarget.Default)
    }

    private fun openEnhanceScreen() {
        // The feature type is stored on the MediaPicker singleton before the picker starts, and
        // the intent also carries "Enhance". If the target activity is already in the task,
        // CLEAR_TOP with SINGLE_TOP reuses it and removes the activities above it, this one
        // included.
        MediaPicker.getInstance().generatorType = EventName.ENHANCE
        val pickPhotoIntent =
            AnalyticsEventTracker.getInstance().createPickPhotoIntent(this)
        pickPhotoIntent.flags =  Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        pickPhotoIntent.putExtra("KEY_OPEN_FEATURE", "Enhance")
        startActivity(pickPhotoIntent)
    }

    private fun onTiktokShareClicked(it: View) {
        shareTo(ShareTarget.Tiktok)
    }

    private fun onInstagramShareClicked(it: View) {
        shareTo(ShareTarget.Instagram)
    }

    private fun onBackClicked(it: View) {
        onBackPressedDispatcher.onBackPressed()
    }


    private fun onFacebookShareClicked(it: View) {
        shareTo(ShareTarget.Facebook)
    }

    private fun onTwitterShareClicked(it: View) {
        shareTo(ShareTarget.Twitter)
    }

    private fun loadResultImage() {
        // The bitmap used for sharing is decoded from resultUri, while the preview is loaded from
        // resultImagePath, so the image shared and the image shown come from different extras.
        viewModel.bitmap = BitmapUtils.decodeUri(resultUri, this)
        Glide.with(this)
            .asBitmap()
            .load(resultImagePath)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // A 1024×768 result gives "1024:768". Re-applying it makes the preview match
                    // the real image even when ARG_RATIO was blank or different.
                    ratio = "${resource.width}:${resource.height}"
                    applyImageRatio()
                    binding.avatarImage.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) = Unit
            })
    }

    private fun shareTo(target: ShareTarget) {
        // App-resume handling on AdManager is switched off before control passes to the share
        // target.
        AdManager.getInstance().disableAppResume()
        ShareLauncher
            .Builder()
            .setTarget(target)
            .setUri(resultUri)
            .setBitmap(viewModel.bitmap)
            .build()
            .share(this)
    }

    companion object {
        /**
         * Any of the values may be null. The readers above map a null path to a null Uri and a
         * null ratio to "".
         */
        fun start(context: Context, resultPath: String?, ratio: String?, resultImagePath: String?) {
            val intent = Intent(context, EnhanceSaveSuccessfullyActivity::class.java)
            intent.putExtra("ARG_RESULT_PATH", resultPath)
            intent.putExtra("ARG_RESULT_IMAGE_PATH", resultImagePath)
            intent.putExtra("ARG_RATIO", ratio)
            context.startActivity(intent)
        }
    }
}
