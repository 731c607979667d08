/*
 * Hosts a photo picker fragment and, once the camera permission check passes, adds a camera
 * capture fragment over it. A camera click either opens that page, launches the runtime permission
 * request whose result returns through onPermissionResult, or shows a dialog whose confirm opens
 * app settings. Every permission check and request is delegated to one PhotoPermissions object.
 * The picker config comes from the subclass through buildConfig and is cached after the first
 * call.
 */
package app.photopicker2

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import app.camera.PhotoPermissions
import app.camera2.CameraCaptureFragment
import app.databinding2.FrameLayoutBinding
import app.flow.PhotoPickerFragment
import app.listener.PermissionHandler
import app.listener.PickPhotoCallBack
import app.listener.PickPhotoModuleCallBack
import app.photopicker.PhotoPickerDialog
import app.picker.R
import photopicker.config.PhotoPickerConfig

/**
 * Hosts the photo picker and the camera capture fragments and drives
 * the permission flow between them.
 */

abstract class PhotoPickerActivity : AppCompatActivity(),
    PickPhotoCallBack, PickPhotoModuleCallBack, PermissionHandler {

    /**
     * Set in onCreate before initViews or any fragment transaction; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FrameLayoutBinding

    /**
     * A constant true, so shouldRequestOnStart always returns true.
     */
    private val enabled = true
    /**
     * Returned by shouldShowSettingsDialog.
     */
    private var selectionMode = false

    /**
     * Cache for getPhotoPickerConfig; it stays null until the first call.
     */
    private var helper: PhotoPickerConfig? = null

    /**
     * Created on first use and then reused for every permission check and request below.
     */
    private val viewModel by lazy {
        PhotoPermissions(this)
    }

    /**
     * Registered as a property initializer because the Activity Result API needs launchers
     * registered before the activity is started. The boolean grant result goes to
     * onPermissionResult.
     */
    private val photoLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            onPermissionResult(it)
        }

    // The result of this launcher is not used.
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }

    /**
     * Opens the app settings screen instead of the system prompt; it is reached only by confirming
     * the dialog.
     */
    private fun requestPermission() {
        openSettings(permissionLauncher)
    }

    /**
     * Records the result, then opens the camera page only if the camera check now passes. On
     * denial nothing more is shown.
     */
    private fun onPermissionResult(granted: Boolean) {
        viewModel.setCameraRequested(granted)
        if (hasPermissions()) {
            showPhotoPicker()
        }
    }

    /**
     * The title reaches the dialog through the "title" argument, and confirming the dialog leads
     * to app settings.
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

    override fun onBack() {
        finish()
    }

    /**
     * Finds the picker by the tag set in onCreate, hides it and caps it at STARTED while the
     * camera fragment is on top. The back stack entry lets back remove the camera fragment and
     * restore the picker.
     */
    open fun showPhotoPicker() {
        val t = supportFragmentManager.beginTransaction()

        t.addToBackStack("ImageCaptureFragment")
        val photoPicker = supportFragmentManager.findFragmentByTag("PickPhotoFragment")
        if (photoPicker != null) {
            t.hide(photoPicker)
            t.setMaxLifecycle(photoPicker, Lifecycle.State.STARTED)
        }

        // Added without a tag into the same container as the picker.
        t.add(binding.container.id, CameraCaptureFragment())
        t.commit()
    }

    /**
     * The plural form checks the camera permission; hasPermission below checks storage.
     */
    override fun hasPermissions(): Boolean {
        return viewModel.hasCameraPermission()
    }

    override fun shouldRequestOnStart(): Boolean {
        return enabled
    }

    // Reloads the picker once storage access is available and shows its empty state.
    fun showPlaceholder() {
        // Only the first fragment in the manager is checked; if it is not a PhotoPickerFragment,
        // nothing happens.
        val fragment = supportFragmentManager.fragments.firstOrNull()
        if (fragment is PhotoPickerFragment) {
            if (fragment.isAdded && fragment.permissionHelper.hasStoragePermission()) {
                fragment.viewModel.loadSampleImage()
                if (fragment.permissionHelper.hasStoragePermission()) {
                    val emptyText = fragment.binding?.emptyText
                    // The empty views are set only when the text is not already visible, so
                    // repeated calls do not reset them.
                    if (emptyText != null && emptyText.visibility != View.VISIBLE) {
                        fragment.binding?.emptyText?.visibility = View.VISIBLE
                        fragment.binding?.emptyImage?.visibility = View.VISIBLE
                        fragment.binding?.emptyText?.setText(R.string.empty_message)
                    }
                }
                val folderList = fragment.folderAdapter
                // selectedPosition counts the header row, so this is the selected folder; on the header
                // (index 0) getOrNull gives null and all photos load. For example, selectedPosition 3
                // reloads folders[2].
                val previous = folderList.folders.getOrNull(folderList.selectedPosition - 1)
                fragment.startLoadingFor(previous?.id)
                // Returns the reloaded list to its top.
                fragment.binding?.secondListView?.scrollToPosition(0)
            }
        }
    }

    /**
     * Calls onPermissionGranted on the first fragment when it is a PhotoPickerFragment, and does
     * nothing otherwise.
     */
    fun dispatchBack() {
        val fragment = supportFragmentManager.fragments.firstOrNull()
        if (fragment is PhotoPickerFragment) {
            fragment.onPermissionGranted()
        }
    }

    /**
     * Open so subclasses can change how the camera request is launched; by default the launcher
     * goes to PhotoPermissions.
     */
    open fun registerLauncher(
        launcher: ActivityResultLauncher<String>,
    ) {
        viewModel.requestCameraPermission(launcher)
    }

    override fun shouldShowSettingsDialog(): Boolean {
        return selectionMode
    }

    override fun hasPermission(): Boolean {
        return viewModel.hasStoragePermission()
    }

    /**
     * buildConfig runs once; every later call returns the same cached instance.
     */
    override fun getPhotoPickerConfig(): PhotoPickerConfig {
        if (helper == null) {
            helper = buildConfig()
        }
        return helper!!
    }

    abstract fun buildConfig(): PhotoPickerConfig

    /**
     * Called once the screen's layout is set, before the picker page is added.
     */
    protected open fun initViews() {
    }

    /**
     * Permission held opens the camera page. If shouldRequestCamera is true, the system request
     * starts through photoLauncher. Otherwise the dialog offers the route to settings.
     */
    override fun onCameraClick() {
        if (hasPermissions()) {
            showPhotoPicker()
            return
        }
        if (viewModel.shouldRequestCamera()) {
            registerLauncher(photoLauncher)
        } else {
            showPickDialog()
        }
    }

    override fun openSettings(
        launcher: ActivityResultLauncher<Intent>,
    ) {
        viewModel.openAppSettings(this, launcher)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Draws behind system bars and hides the navigation bar; a swipe shows it for a while.
        enableEdgeToEdge()
        val c = WindowInsetsControllerCompat(window, window.decorView)
        c.hide(WindowInsetsCompat.Type.navigationBars())
        c.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        binding = FrameLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs after setContentView, so subclasses can reach the inflated views, and before the
        // picker fragment is added.
        initViews()

        // Only on a fresh start, because after recreation the FragmentManager restores the
        // fragments itself and adding again would duplicate the picker.
        if (savedInstanceState == null) {
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()

            transaction.addToBackStack("PickPhotoFragment")
            transaction.setReorderingAllowed(true)

            // The "PickPhotoFragment" tag is what showPhotoPicker looks up to hide the picker.
            transaction.replace(
                binding.container.id,
                PhotoPickerFragment(),
                "PickPhotoFragment"
            )

            transaction.commit()
        }

    }

    override fun requestPermissions(
        launcher: ActivityResultLauncher<Array<String>>
    ) {
        // Storage permissions are requested through PhotoPermissions with the caller's
        // multi-permission launcher.
        viewModel.requestStoragePermissions(launcher)
    }

    /**
     * Like onBack, this finishes the activity.
     */
    override fun onClose() {
        finish()
    }
}
