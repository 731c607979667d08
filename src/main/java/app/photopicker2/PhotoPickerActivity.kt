package app.photopicker2

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import app.callbacks.CallBackConfig
import app.callbacks.PermissionCallBack
import app.callbacks.PickPhotoCallBack
import app.camera.PhotoPermissions
import app.camera2.CameraCaptureFragment
import app.databinding2.FrameLayoutBinding
import app.flow.PhotoPickerFragment
import app.photopicker.PhotoPickerDialog
import app.picker.R
import photopicker.config.PhotoPickerConfig

/**
 * Hosts the photo picker and the camera capture fragments and drives
 * the permission flow between them.
 */

abstract class PhotoPickerActivity : AppCompatActivity(),
    PickPhotoCallBack, CallBackConfig, PermissionCallBack {

    /**
     * Set in onCreate; showPhotoPicker reads its container id, so it must run only after onCreate.
     */
    private lateinit var binding: FrameLayoutBinding

    private val enabled = true
    private var selectionMode = false

    private var helper: PhotoPickerConfig? = null

    private val viewModel by lazy {
        PhotoPermissions(this)
    }

    /**
     * Registered as a property initializer because launchers must be registered before the
     * activity reaches STARTED.
     */
    private val photoLauncher =
        registerForActivityResult(m.i_2()) {
            onPermissionResult(it)
        }

    // The result of this launcher is not used.
    private val permissionLauncher =
        registerForActivityResult(m.j_2()) {
        }

    private fun requestPermission() {
        bindLauncher(permissionLauncher)
    }

    /**
     * Stores the result first, then opens capture only if the permission is now reported as held.
     */
    private fun onPermissionResult(granted: Boolean) {
        viewModel.setCameraRequested(granted)
        if (hasSelection()) {
            showPhotoPicker()
        }
    }

    /**
     * Confirming leads through requestPermission to openAppSettings with permissionLauncher, whose
     * result is ignored.
     */
    private fun showPickDialog() {
        val title = getString(R.string.permission_dialog_title)

        val dialog = PhotoPickerDialog()
        val arguments = Bundle()
        arguments.putString("title", title)
        dialog.arguments = arguments
        dialog.onConfirm = {
            onDialogConfirm()
        }
        dialog.show(supportFragmentManager, null)
    }

    private fun onDialogConfirm() {
        requestPermission()
    }

    override fun exit() {
        finish()
    }

    /**
     * The existing picker is capped at STARTED so it does not stay resumed underneath the capture
     * fragment.
     */
    open fun showPhotoPicker() {
        val t = supportFragmentManager.beginTransaction()

        t.addToBackStack("ImageCaptureFragment")
        val photoPicker = supportFragmentManager.findFragmentByTag("PickPhotoFragment")
        if (photoPicker != null) {
            t.p(photoPicker)
            t.setMaxLifecycle(photoPicker, Lifecycle.State.STARTED)
        }

        t.b(binding.container.id, CameraCaptureFragment())
        t.i()
    }

    override fun hasSelection(): Boolean {
        return viewModel.hasCameraPermission()
    }

    override fun isAllowed(): Boolean {
        return enabled
    }

    // Reloads the picker once storage access is available and shows its empty state.
    fun showPlaceholder() {
        // Only the first fragment is checked; nothing happens if there are none or it is not the
        // picker.
        val fragment = supportFragmentManager.fragments.firstOrNull()
        if (fragment is PhotoPickerFragment) {
            if (fragment.isAdded && fragment.permissions.hasStoragePermission()) {
                fragment.galleryViewModel.reload()
                if (fragment.permissions.hasStoragePermission()) {
                    val emptyText = fragment.binding?.emptyText
                    // Skipped when the text is already visible, so repeated calls do not reset it.
                    if (emptyText != null && emptyText.visibility != View.VISIBLE) {
                        fragment.binding?.emptyText?.visibility = View.VISIBLE
                        fragment.binding?.emptyImage?.visibility = View.VISIBLE
                        fragment.binding?.emptyText?.setText(R.string.empty_message)
                    }
                }
                val folderList = fragment.folderList
                // Picks the folder before the current one; at index 0 getOrNull gives null, so
                // selectFolder receives null. For example, currentIndex 3 selects folders[2].
                val previous = folderList.folders.getOrNull(folderList.currentIndex - 1)
                fragment.selectFolder(previous?.key())
                fragment.binding?.recyclerView?.h1(0)
            }
        }
    }

    fun dispatchBack() {
        val fragment = supportFragmentManager.fragments.firstOrNull()
        if (fragment is PhotoPickerFragment) {
            fragment.onPermissionGranted()
        }
    }

    open fun registerLauncher(
        launcher: ActivityResultLauncher<*>,
    ) {
        viewModel.requestCameraPermission(launcher)
    }

    override fun isSelectionMode(): Boolean {
        return selectionMode
    }

    override fun isProcessing(): Boolean {
        return viewModel.hasStoragePermission()
    }

    /**
     * Built on the first call and cached; later calls return the same object.
     */
    override fun getHelper(): PhotoPickerConfig {
        if (helper == null) {
            helper = createHelper()
        }
        return helper!!
    }

    /**
     * Already permitted opens capture directly; otherwise it requests through the launcher or
     * first shows the explanatory dialog.
     */
    override fun onStartSelection() {
        if (hasSelection()) {
            showPhotoPicker()
            return
        }
        if (viewModel.shouldRequestCamera()) {
            registerLauncher(photoLauncher)
        } else {
            showPickDialog()
        }
    }

    override fun bindLauncher(
        launcher: ActivityResultLauncher<*>,
    ) {
        viewModel.openAppSettings(this, launcher)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        val c = WindowInsetsControllerCompat(window, window.decorView)
        c.a(WindowInsetsCompat.Type.f())
        c.e(2)

        binding = FrameLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViews()

        // After recreation the fragment manager restores the picker itself, so adding it again
        // would create a duplicate.
        if (savedInstanceState == null) {
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()

            transaction.addToBackStack("PickPhotoFragment")
            transaction.x(true)

            transaction.s(
                binding.container.id,
                PhotoPickerFragment(),
                "PickPhotoFragment"
            )

            transaction.i()
        }

    }

    override fun unregisterLauncher(
        launcher: ActivityResultLauncher<*>
    ) {
        viewModel.requestStoragePermissions(launcher)
    }

    override fun dismiss() {
        finish()
    }
}
