/*
 * Runs a photo picker screen: it inflates the binding, wires click handlers, and feeds a photo
 * grid adapter and a folder list from the view model. The hosting activity must implement
 * PermissionHandler, PickPhotoModuleCallBack and PickPhotoCallBack, because the code casts
 * activity to each of them. On view creation it starts saving a sample file on the view model's IO
 * scope. If storage access is held, it then loads photos; if not, it shows the cached sample items
 * and may request permission. Permission results and the return from the settings screen call
 * onPermissionGranted when access is given, which starts a cancellable load of all photos and
 * folders. The binding is valid only between onCreateView and onDestroyView.
 */
package app.flow

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.camera.NativeAdPresenter
import app.camera.PhotoPermissions
import app.camera.setOnSafeClickListener
import app.common.FolderController
import app.common.ViewModelFactoryBuilder
import app.databinding2.HomeBinding
import app.gallery3.FolderAdapter
import app.gallery3.PhotoAdapter
import app.listener.PermissionHandler
import app.listener.PickPhotoCallBack
import app.listener.PickPhotoModuleCallBack
import photopicker.model.Photo
import app.photopicker.PhotoPickerDialog
import app.res.Strings
import app.ui.WindowInsetsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import photopicker.config.PhotoPickerConfig

class PhotoPickerFragment : Fragment() {

    internal val mutex = Mutex()
    /**
     * Reset to false whenever the view is destroyed.
     */
    internal var captureRequested = false
    /**
     * Holds the running photo load, so startLoadingFor can cancel it before starting another.
     */
    private var loadJob: Job? = null

    /**
     * These are created on first access. Each reads the hosting activity, through pickConfig or
     * requireActivity, so first access must happen while the fragment is attached.
     */
    internal val photoAdapter by lazy { createPhotoAdapter() }
    private val nativeAdController by lazy { createNativeAdController() }
    internal val permissionHelper by lazy { createPermissionHelper() }
    internal val folderAdapter by lazy { createFolderAdapter() }
    /**
     * Set in onCreateView and cleared in onDestroyView. Code that can run outside that window uses
     * safe calls.
     */
    internal var binding: HomeBinding? = null

    /**
     * Scoped to this fragment's own ViewModelStore, not the activity's. The factory is built from
     * the activity's picker config.
     */
    internal val viewModel: SampleImageViewModel by createViewModelLazy(
        viewModelClass = SampleImageViewModel::class,
        storeProducer = { this.viewModelStore },
        factoryProducer = { createViewModelFactory() },
        extrasProducer = { this.defaultViewModelCreationExtras }
    )

    /**
     * Both launchers are registered as field initializers, so registration happens before the
     * fragment is started, as the Activity Result API requires.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { onPermissionsResult(it) }

    private val settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onSettingsResult(it) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HomeBinding.inflate(layoutInflater, container, false)
        // bindViews runs here, before onViewCreated, so click handlers and the selection observer
        // exist before any data arrives.
        bindViews(binding!!)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the capture flag and the listener for the image-capture request key, so neither
        // outlives this view.
        captureRequested = false
        clearFragmentResultListener("REQUEST_KEY_IMAGE_CAPTURE")
        // After this, binding accesses yield null, which the safe calls elsewhere rely on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        WindowInsetsHelper.applyWindowInsets(
            this,
            binding!!.root,
            true,
            false
        )
        WindowInsetsHelper.setLightSystemBars(this, true)
        // nativeAdController is null when the config has no native ad settings, and then no ad is
        // shown.
        nativeAdController?.showNativeAd(binding!!.flNativeAd, viewLifecycleOwner)

        // Collects sample items until the view is destroyed. Each emission goes to the photo
        // adapter together with the current permission state.
        viewModel.sampleStateFlow
            .onEach { items ->
                photoAdapter.updateList(items, true, permissionHelper.hasStoragePermission())
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        val context = requireContext()
        // The save runs on the view model's scope with the IO dispatcher, so it is not tied to
        // this view. Its Deferred is stored in sampleDeferred.
        val pickerSource = viewModel.createSampleFile(context)
        viewModel.config.uiConfig
        viewModel.sampleDeferred =
            viewModel.viewModelScope.async(Dispatchers.IO) {
                SampleImageSaver(viewModel, context, pickerSource).save()
            }
        // With permission, loading starts at once. Without it, the sample items are shown, and
        // permission is requested only if both the activity and the helper allow asking.
        if ((activity as PermissionHandler).hasPermission()) {
            onPermissionGranted()
        } else {
            reloadPhotos()
            if ((activity as PermissionHandler).shouldRequestOnStart() && permissionHelper.shouldRequestStorage()) {
                (activity as PermissionHandler).requestPermissions(permissionLauncher)
            }
        }
        // Styling comes from the activity's picker config. The Next button starts inactive and
        // disabled until onSelectionChanged sees a selected photo.
        binding?.apply {
            tvFolderName.setTextColor(pickConfig.uiConfig.colors.primary)
            tvFolderName.typeface = ResourcesCompat.getFont(
                requireContext(),
                pickConfig.uiConfig.font.title
            )
            imgArrow.imageTintList =
                ColorStateList.valueOf(
                    pickConfig.uiConfig.colors.primary
                )
            txtNext.typeface = ResourcesCompat.getFont(
                requireContext(),
                pickConfig.uiConfig.font.body
            )
            txtNext.setBackgroundResource(pickConfig.uiConfig.icons.done)
            txtNext.setTextColor(pickConfig.uiConfig.colors.textNextUnActive)
            txtNext.setActivated(false)
            txtNext.setEnabled(false)
            imgClose.setImageResource(pickConfig.uiConfig.icons.close)
        }
            // photoAdapter was already created in bindViews; here both adapters are attached to
            // their lists.
            binding?.rcvListFolder?.adapter = folderAdapter
            binding?.secondListView?.adapter = photoAdapter
        // The folder name and arrow are hidden without storage permission, and onPermissionGranted
        // shows them again.
        binding?.let {
            if (permissionHelper.hasStoragePermission()) {
                it.tvFolderName.visibility = VISIBLE
                it.tvFolderName.setText(Strings.defaultFolderName)
            } else {
                it.tvFolderName.visibility = GONE
                it.imgArrow.visibility = GONE
            }
        }
    }

    private fun createPhotoAdapter(): PhotoAdapter {
        permissionHelper.hasStoragePermission()
        return PhotoAdapter(
            requireContext(),
            viewLifecycleOwner,
            pickConfig
        )
    }

    /**
     * Returns null when the picker config has no native ad settings.
     */
    private fun createNativeAdController(): NativeAdPresenter? {
        return pickConfig.nativeAdsConfig?.let { config ->
            NativeAdPresenter(config)
        }
    }

    private fun createPermissionHelper(): PhotoPermissions {
        return PhotoPermissions(requireActivity())
    }

    private fun createFolderAdapter(): FolderAdapter {
        return FolderAdapter(
            FolderController(this),
            pickConfig.uiConfig
        )
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return ViewModelFactoryBuilder.create(
            requireContext().applicationContext,
            (activity as PickPhotoModuleCallBack).getPhotoPickerConfig()
        )
    }

    /**
     * Read from the activity on every access rather than cached, so it always requires the
     * fragment to be attached.
     */
    private val pickConfig: PhotoPickerConfig
        get() = (activity as PickPhotoModuleCallBack).getPhotoPickerConfig()

    /**
     * Shows the view model's current sample items without loading from storage.
     */
    private fun reloadPhotos() {
        photoAdapter.updateList(
            viewModel.sampleItems.value,
            true,
            permissionHelper.hasStoragePermission()
        )
    }

    private fun notifyModuleCallback() {
        (activity as PickPhotoModuleCallBack).onCameraClick()
    }

    private fun onPermissionsResult(map: Map<String, Boolean>) {
        permissionHelper.onPermissionsResult(map)
        // A single granted entry counts as granted: a result of {A=false, B=true} calls
        // onPermissionGranted. An empty map or all false falls back to the sample items.
        if (map.values.isNotEmpty() && map.values.any { it }) {
            onPermissionGranted()
        } else {
            reloadPhotos()
        }
    }

    /**
     * Permission is rechecked through the activity on return instead of being read from the
     * result.
     */
    private fun onSettingsResult(result: ActivityResult) {
        if ((activity as PermissionHandler).hasPermission()) {
            onPermissionGranted()
        }
    }

    /**
     * Requests permission when the helper still allows asking. Otherwise it shows a rationale that
     * leads to app settings.
     */
    private fun onPermissionRequestResult(position: Int) {
        if (permissionHelper.shouldRequestStorage()) {
            (activity as PermissionHandler).requestPermissions(permissionLauncher)
        } else {
            showPermissionRationale()
        }
    }

    private fun onNextClicked(view: View) {
        // Runs in the fragment's lifecycleScope, not the view's, so it is not cancelled when only
        // the view is destroyed.
        lifecycleScope.launch {
            PickPhotoCoroutine(this@PhotoPickerFragment)
        }
    }

    private fun onBackPressed(callback: OnBackPressedCallback) {
        (activity as PickPhotoCallBack).onBack()
    }

    private fun onCloseClick(view: View) {
        (activity as PickPhotoCallBack).onClose()
    }

    private fun onFolderToggleClick(binding: HomeBinding, view: View) {
        // Toggles the list: VISIBLE becomes GONE, and GONE or INVISIBLE becomes visible.
        setFolderListVisible(binding.rcvListFolder.visibility != VISIBLE)
    }

    private fun onFolderArrowClick(binding: HomeBinding, view: View) {
        setFolderListVisible(binding.rcvListFolder.visibility != VISIBLE)
    }

    /**
     * A null item means nothing is selected. That returns Next to its inactive color and disables
     * it.
     */
    private fun onSelectionChanged(binding: HomeBinding, item: Photo?) {
        binding.txtNext.apply {
            setTextColor(
                if (item != null) pickConfig.uiConfig.colors.primary
                else pickConfig.uiConfig.colors.textNextUnActive
            )
            isActivated = item != null
            isEnabled = item != null
        }
    }

    internal fun onPermissionGranted() {
        // Guards against callbacks that arrive after detachment, such as a late permission or
        // settings result.
        if (!isAdded) return
        // A null folder means all photos, and this path also refreshes the folder list.
        startLoadingFor(null)
        viewModel.loadSampleImage()

        binding?.tvFolderName?.visibility = VISIBLE

        binding?.imgArrow?.visibility = VISIBLE

        binding?.tvFolderName?.setText(Strings.defaultFolderName)
    }

    /**
     * When shouldShowSettingsDialog is true, the user confirms a dialog before settings open;
     * otherwise settings open at once. Both paths return through settingsLauncher to
     * onSettingsResult.
     */
    private fun showPermissionRationale() {
        val permissionHandler = activity as PermissionHandler
        if (permissionHandler.shouldShowSettingsDialog()) {
            val message = getString(Strings.permissionSettingsTitle)
            val dialog = PhotoPickerDialog()
            dialog.arguments = Bundle().apply {
                putString("title", message)
            }
            dialog.onConfirm = {
                permissionHandler.openSettings(settingsLauncher)
            }
            dialog.show(childFragmentManager, "PPPermissionSettingsDialog")
        } else {
            permissionHandler.openSettings(settingsLauncher)
        }
    }

    internal fun startLoadingFor(folderId: Int?) {
        // Cancelling first means that after rapid folder switches only the newest load writes
        // stateFlow. Because the job uses viewLifecycleOwner, this must be called only while a
        // view exists.
        loadJob?.cancel()
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            // The folder list comes with the first load of all photos.
            if (folderId == null) AdapterListUpdater(this@PhotoPickerFragment).update(viewModel.photoPickerRepo.getFolders())
            // Runs after the folder update in the same coroutine, so the folder list is set before
            // the items are replaced.
            viewModel.stateFlow.value = viewModel.loadItems(folderId)
        }
    }

    /**
     * Wires callbacks once per created view. The folder name and arrow pass 500L to
     * setOnSafeClickListener, while Next and close use its default.
     */
    private fun bindViews(binding: HomeBinding) {
        photoAdapter.onRetryActionCallback = {
            notifyModuleCallback()
        }
        photoAdapter.onItemClick = { position ->
            onPermissionRequestResult(position)
        }
        // Tied to viewLifecycleOwner, so the callback is removed with the view. Back presses go to
        // the activity instead of the default handling.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) {
                onBackPressed(this)
            }
        binding.tvFolderName.setOnSafeClickListener(500L) {
            onFolderToggleClick(binding, it)
        }
        binding.txtNext.setOnSafeClickListener {
            onNextClicked(it)
        }
        binding.imgArrow.setOnSafeClickListener(500L) {
            onFolderArrowClick(binding, it)
        }
        binding.imgClose.setOnSafeClickListener {
            onCloseClick(it)
        }

        // Observed on the view lifecycle, so selection updates stop when the view is destroyed.
        photoAdapter.selection.observe(viewLifecycleOwner) { item ->
            onSelectionChanged(binding, item)
        }
    }

    internal fun setFolderListVisible(visible: Boolean) {
        binding?.apply {
            // The photo grid scrolls to the top on every toggle, whether the folders are being
            // shown or hidden.
            secondListView.scrollToPosition(0)

            rcvListFolder.visibility = if (visible) VISIBLE else GONE
        }
    }
}
