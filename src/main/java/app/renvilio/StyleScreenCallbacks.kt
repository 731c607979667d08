package app.renvilio

import app.beautify.BeautifyTracker
import app.beautify.ContentSlot
import androidx.appcompat.app.AppCompatActivity
import ui.options.OptionsCallbacks

/**
 * The constructor names do not match the overridden ones. onOptionBeautyBack feeds
 * onExitFromOptionBeauty, onOptionBeautyExit feeds onCloseOptionBeauty, onPhotoChange feeds
 * onCustomAction and onApplyStyle feeds onOptionSelected.
 */
class StyleScreenCallbacks(
    private val onApplyStyle: ((Any?, Any?) -> Unit)?,
    override val onClose: (Boolean) -> Unit,
    private val onOptionBeautyBack: ((AppCompatActivity, String?) -> Unit)?,
    private val onOptionBeautyExit: ((String) -> Unit)?,
    override val onBackExitFromOptionBeauty: (AppCompatActivity, String) -> Unit,
    private val onPhotoChange: ContentSlot?,
    private val onChangePhoto: (String, String) -> Unit,
    private val onBackToHome: () -> Unit,
    private val onEditMore: () -> Unit,
    val onSaveEditStyle: BeautifyTracker<AppCompatActivity, Boolean, (Boolean) -> Unit, Unit>,
    val onExitEditStyle: BeautifyTracker<AppCompatActivity, Boolean, () -> Unit, Unit>,
    val onExploreMore: BeautifyTracker<AppCompatActivity, String, () -> Unit, Unit>,
    val onClickOption: (String) -> Unit,

    override val onGenBeautyClick: BeautifyTracker<String, String, String, Unit>,
    override val onBackClick: () -> Unit,
    override val onDownload: () -> Unit,
    override val onBackClickFromOption: () -> Unit,
) : OptionsCallbacks() {

    /**
     * These getters forward the constructor values, so passing null leaves the matching callback
     * unset.
     */
    override val onCloseOptionBeauty: ((String) -> Unit)? get() = onOptionBeautyExit
    override val onExitFromOptionBeauty: ((AppCompatActivity, String?) -> Unit)? get() = onOptionBeautyBack
    override val onCustomAction: ContentSlot? get() = onPhotoChange
    override val onOptionSelected: ((Any?, Any?) -> Unit)? get() = onApplyStyle

}
