/*
 * Runs a camera screen that shows a live preview, saves one photo to a file, shows it in a review
 * panel, and gives its path to the host activity when the user confirms. The host activity is cast
 * to PermissionHandler, PickPhotoModuleCallBack and PickPhotoCallBack, so it must implement all
 * three. Capture goes from CameraXProvider.take to onCaptureSuccess and then showPreview, which
 * swaps topPanel for the review bar. hideReviewPanel swaps them back, and onDoneClick reports the
 * file and leaves the screen.
 */
package app.camera2

import app.ui.setNavigationVisible
import androidx.camera.core.CameraSelector
import androidx.core.content.res.ResourcesCompat
import app.camera.CameraImageCapture
import app.camera.setOnSafeClickListener
import app.databinding2.CameraBinding
import androidx.activity.addCallback
import androidx.camera.view.PreviewView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import lifecycle.launch.launchWhenResumed
import app.listener.PermissionHandler
import app.listener.PickPhotoCallBack
import app.listener.PickPhotoModuleCallBack

class CameraCaptureFragment : Fragment() {

    /**
     * Only assigned when permissions are granted, and every listener that uses it is only set up
     * in that same branch.
     */
    private lateinit var cameraXProvider: CameraXProvider
    /**
     * Non-null only between onCreateView and onDestroyView; late capture and post callbacks check
     * it before touching views.
     */
    internal var binding: CameraBinding? = null
    /**
     * Created in onCreate because requireContext needs the fragment to be attached; onDoneClick
     * later reads its path property to report the photo.
     */
    private lateinit var mediaStoreUtil: CameraImageCapture

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mediaStoreUtil = CameraImageCapture(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CameraBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the setNavigationVisible(false) from onViewCreated.
        setNavigationVisible(true)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setNavigationVisible(false)

        // Without permissions the fragment removes itself at once, and cameraXProvider stays
        // uninitialised.
        if ((activity as PermissionHandler).hasPermissions()) {
            cameraXProvider = CameraXProvider(requireContext(), binding!!.viewFinder)
            // The fragment is already past CREATED here, so the registry dispatches onCreate to
            // the observer at once, which starts provider setup and binding with this fragment as
            // owner.
            lifecycle.addObserver(cameraXProvider)
            binding!!.apply {
                // Fonts and the done icon come from the host's picker config.
                tvCancel.typeface = ResourcesCompat.getFont(requireContext(), (activity as PickPhotoModuleCallBack).getPhotoPickerConfig().uiConfig.font.body)
                includedBar.txtDone.setBackgroundResource((activity as PickPhotoModuleCallBack).getPhotoPickerConfig().uiConfig.icons.done)
                includedBar.txtDone.typeface = ResourcesCompat.getFont(requireContext(), (activity as PickPhotoModuleCallBack).getPhotoPickerConfig().uiConfig.font.body)
                includedBar.txtBack.typeface = ResourcesCompat.getFont(requireContext() , (activity as PickPhotoModuleCallBack).getPhotoPickerConfig().uiConfig.font.body) }
            // COMPATIBLE makes PreviewView render through a TextureView.
            binding!!.viewFinder.implementationMode = PreviewView.ImplementationMode.COMPATIBLE
            setupClickListeners()
        } else {
            parentFragmentManager.popBackStack()
        }
    }

    private fun setupClickListeners() {
        binding!!.apply {
            tvCancel.setOnSafeClickListener { onCancelClick() }
            btnCapture.setOnSafeClickListener { onCaptureClick() }
            btnSwitchLen.setOnSafeClickListener { onSwitchCameraClick() }
            includedBar.txtBack.setOnSafeClickListener {
                hideReviewPanel(this)
            }
            includedBar.txtDone.setOnSafeClickListener { onDoneClick() }

            // Tied to viewLifecycleOwner, so it is removed with the view. While enabled, it takes
            // back presses and only hides the review panel, so leaving the screen goes through
            // tvCancel.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner
            ) {
                launchWhenResumed {
                    hideReviewPanel(this@apply)
                }
            }
        }
    }

    private fun onCancelClick() {
        parentFragmentManager.popBackStack()
    }

    private fun onCaptureClick() {
        capturePhoto()
    }

    /**
     * Any selector other than the default back camera becomes the back camera; otherwise the front
     * one is chosen.
     */
    private fun onSwitchCameraClick() {
        cameraXProvider.apply {
            cameraSelector = if (cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
                CameraSelector.DEFAULT_FRONT_CAMERA
            } else {
                CameraSelector.DEFAULT_BACK_CAMERA
            }
        }
        // Rebinding makes bindUseCases unbind everything and bind again with the new selector.
        cameraXProvider.bindToLifecycle(this)
    }

    private fun capturePhoto() {
        val provider = cameraXProvider
        val photoFile = mediaStoreUtil.createImageFile()
        // The error lambda is empty, so a failed capture leaves the screen unchanged.
        provider.take(photoFile, { imageUri -> onCaptureSuccess(imageUri) }) {}
    }

    private fun onCaptureSuccess(imageUri: Uri?) {
        // The save callback is delivered through the provider's camera executor, possibly off the
        // main thread, so view work is moved to the UI thread. The state and binding are checked
        // again inside because the fragment can pause or lose its view before that block runs.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            requireActivity().runOnUiThread {
                if (binding != null && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    showCapturedImage(imageUri)
                }
            }
        }
    }

    private fun showCapturedImage(imageUri: Uri?) {
        showPreview(imageUri)
    }

    private fun showPreview(imageUri: Uri?) {
        // Hides the capture controls and shows the review bar holding the image view.
        binding!!.topPanel.visibility = View.GONE
        binding!!.includedBar.root.visibility = View.VISIBLE

        // Posting defers the image load to the view's queue; binding is read again since the view
        // may be destroyed by then.
        binding!!.includedBar.root.post {
            val b = binding ?: return@post
            Glide.with(this)
                .load(imageUri)
                .into(b.includedBar.imageView)
        }
    }

    /**
     * Reports the path with the fixed source tag, then pops this fragment.
     */
    private fun onDoneClick() {
        val imagePath = mediaStoreUtil.path
        (activity as PickPhotoCallBack).onPhotoPicked(
            imagePath,
            "IMAGE_FROM_CAMERA"
        )
        parentFragmentManager.popBackStack()
    }

    companion object {

        /**
         * Reverses showPreview; the binding is passed in so the back callback and txtBack can both
         * use it.
         */
        private fun hideReviewPanel(b: CameraBinding) {
            b.includedBar.root.visibility = View.GONE
            b.topPanel.visibility = View.VISIBLE
        }
    }
}
