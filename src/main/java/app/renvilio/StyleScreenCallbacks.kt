package app.renvilio

import app.beautify.BeautifyTracker
import app.beautify.ContentSlot
import ui.options.OptionsCallbacks

/**
 * The constructor names do not match the overridden ones. onOptionBeautyBack feeds
 * onExitFromOptionBeauty, onOptionBeautyExit feeds onCloseOptionBeauty, onPhotoChange feeds
 * onCustomAction and onApplyStyle feeds onOptionSelected.
 */
class StyleScreenCallbacks(
    private val onApplyStyle: ((String, String) -> Unit)?,
    override val onClose: (String) -> Unit,
    private val onOptionBeautyBack: ((String, String) -> Unit)?,
    private val onOptionBeautyExit: ((String) -> Unit)?,
    override val onBackExitFromOptionBeauty: (String, String) -> Unit,
    private val onPhotoChange: ContentSlot?,
    private val onChangePhoto: (String, String) -> Unit,
    private val onBackToHome: () -> Unit,
    private val onEditMore: () -> Unit,
    val onSaveEditStyle: BeautifyTracker,
    val onExitEditStyle: BeautifyTracker,
    val onExploreMore: BeautifyTracker,
    val onClickOption: (String) -> Unit,

    override val onGenBeautyClick: BeautifyTracker,
    override val onBackClick: () -> Unit,
    override val onDownload: () -> Unit,
    override val onBackClickFromOption: () -> Unit,
) : OptionsCallbacks() {

    /**
     * These getters forward the constructor values, so passing null leaves the matching callback
     * unset.
     */
    override val onCloseOptionBeauty: ((String) -> Unit)? get() = onOptionBeautyExit
    override val onExitFromOptionBeauty: ((String, String) -> Unit)? get() = onOptionBeautyBack
    override val onCustomAction: ContentSlot? get() = onPhotoChange
    override val onOptionSelected: ((String, String) -> Unit)? get() = onApplyStyle

}
