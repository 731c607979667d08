package app.dialog5

import android.content.Context
import androidx.appcompat.app.AppCompatActivity as c_2
import app.renvilio.StyleScreenCallbacks
import app.callbacks.CallbackBuilder
import app.beautify.BeautifyTracker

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
    private var openImageEditor: (String, Context) -> Unit = { _, _ -> }
    private var ignoreFlag: (Boolean) -> Unit = { }

    /** After a save: the saved image and the screen it was saved from. */
    fun setOnOpenImageEditor(callback: (String, Context) -> Unit): PhotoDialogBuilder =
        apply { openImageEditor = callback }

    /** The screen and an image it hands on, as the listener slot takes them. */
    fun setOnOpenEditorWithPath(callback: (Context, String) -> Unit): PhotoDialogBuilder =
        apply { setListener { activity, path -> if (path != null) callback(activity, path) } }

    fun setOnIgnoreFlag(callback: (Boolean) -> Unit): PhotoDialogBuilder = apply { ignoreFlag = callback }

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

    fun build(): StyleScreenCallbacks {
        // onChangePhoto is the only required callback. Every other callback falls back to a no-op
        // or pass-through default.
        if (changePhotoHandler == null) {
            throw IllegalStateException("onChangePhoto must be set")
        }

        // Every handler is read into a local at build time. Setter calls after build do not change
        // the callbacks already returned.
        val onOpenImageEditor = openImageEditor
        val onChangeVal = changeHandler
        val onClickVal = getOnStart()
        val onCloseVal = ignoreFlag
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
            onApplyStyle = { path, context -> onOpenImageEditor(path as String, context as Context) },
            onClose = onCloseVal,
            onOptionBeautyBack = onChangeVal,
            onOptionBeautyExit = onClickVal,
            onBackExitFromOptionBeauty = onChangePhotoVal,
            onPhotoChange = getListener(),
            onChangePhoto = { _, _ -> },
            onBackToHome = onCancelVal,
            onEditMore = onConfirmVal,
            onSaveEditStyle = flagGateVal,
            onExitEditStyle = permissionGateVal,
            onExploreMore = optionGateVal,
            onClickOption = itemSelectionHandler,
            onGenBeautyClick = trackEventVal,
            onBackClick = onSaveVal,
            onDownload = onDismiss,
            onBackClickFromOption = onBackVal
        )
    }
}
