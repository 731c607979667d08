package app.dialog5

import androidx.appcompat.app.c_2
import app.renvilio.StyleScreenCallbacks
import app.callbacks.CallbackBuilder
import app.tracker.BeautifyTracker

class PhotoDialogBuilder : CallbackBuilder() {

    private var changePhotoHandler: ((c_2, String) -> Unit)? = null
    private var cancelAction: () -> Unit = { }
    private var confirmAction: () -> Unit = { }
    /**
     * By default the flag gate passes the incoming value straight to the next action. The
     * permission and option gates below proceed at once.
     */
    private var flagGate: BeautifyTracker<c_2, Boolean, (Boolean) -> Unit, Unit> =
        BeautifyTracker { _, value, nextAction ->
            nextAction(value)
        }
    private var permissionGate: BeautifyTracker<c_2, Boolean, () -> Unit, Unit> =
        BeautifyTracker { _, _, nextAction ->
            nextAction()
        }
    /**
     * By default event tracking does nothing.
     */
    private var trackEvent: BeautifyTracker<String, String, String, Unit> =
        BeautifyTracker { screen, option, style -> }
    private var dismissAction: () -> Unit = { }
    private var saveAction: () -> Unit = { }
    private var optionGate: BeautifyTracker<c_2, String, () -> Unit, Unit> =
        BeautifyTracker { _, _, nextAction ->
            nextAction()
        }
    private var itemSelectionHandler: (String) -> Unit = { }
    private var backAction: () -> Unit = { }
    private var changeHandler: (c_2, String?) -> Unit = { _, _ -> }

    fun setOnBack(callback: () -> Unit): PhotoDialogBuilder = apply { backAction = callback }
    fun setOnChange(callback: (c_2, String?) -> Unit): PhotoDialogBuilder =
        apply { changeHandler = callback }

    fun setOnChangePhoto(callback: (c_2, String) -> Unit): PhotoDialogBuilder =
        apply { changePhotoHandler = callback }

    fun setOnItemSelected(callback: (String) -> Unit): PhotoDialogBuilder =
        apply { itemSelectionHandler = callback }

    fun setOnDismiss(callback: () -> Unit): PhotoDialogBuilder =
        apply { dismissAction = callback }

    fun setOnPermissionGranted(callback: BeautifyTracker<c_2, Boolean, () -> Unit, Unit>): PhotoDialogBuilder =
        apply { permissionGate = callback }

    fun setOnOptionSelected(callback: BeautifyTracker<c_2, String, () -> Unit, Unit>): PhotoDialogBuilder =
        apply { optionGate = callback }

    fun setOnTrackEvent(callback: BeautifyTracker<String, String, String, Unit>): PhotoDialogBuilder =
        apply { trackEvent = callback }

    fun setOnFlagGate(callback: BeautifyTracker<c_2, Boolean, (Boolean) -> Unit, Unit>): PhotoDialogBuilder =
        apply { flagGate = callback }

    fun setOnSave(callback: () -> Unit): PhotoDialogBuilder = apply { saveAction = callback }

    override fun build(): StyleScreenCallbacks {
        // onChangePhoto is the only required callback. Every other callback falls back to a no-op
        // or pass-through default.
        if (changePhotoHandler == null) {
            throw IllegalStateException("onChangePhoto must be set")
        }

        // Every handler is read into a local at build time. Setter calls after build do not change
        // the callbacks already returned.
        val onLoadVal = onLoaded
        val onChangeVal = changeHandler
        val onClickVal = onStart
        // onFailed comes from CallbackBuilder and may be null. A no-op taking a Boolean stands in
        // for it.
        val onFailedVal = onFailed ?: { _: Boolean -> }
        val onProgressVal = onProgress
        // This cannot fail, because of the null check above.
        val onChangePhotoVal = checkNotNull(changePhotoHandler)
        val onCancelVal = cancelAction
        val onConfirmVal = confirmAction

        val flagGateVal = flagGate
        val permissionGateVal = permissionGate
        val optionGateVal = optionGate

        val trackEventVal = trackEvent
        val onSaveVal = saveAction
        val onDismiss = dismissAction
        val onBackVal = backAction

        return StyleScreenCallbacks(
            onLoad = onLoadVal,
            onFailed = onFailedVal,
            onProgress = onProgressVal,
            onStart = onClickVal,
            onChange = onChangeVal,
            onApply = listener,
            onChangePhoto = onChangePhotoVal,
            onCancel = onCancelVal,
            onConfirm = onConfirmVal,
            onFlagGate = flagGateVal,
            onPermissionGate = permissionGateVal,
            onOption = optionGateVal,
            onSelect = itemSelectionHandler,
            onTrackEvent = trackEventVal,
            onItem = onSaveVal,
            onDismiss = onDismiss,
            onBack = onBackVal
        )
    }
}
