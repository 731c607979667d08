/*
 * Holds optional Int values, null unless given, for the title and the negative and positive button
 * text of the change-photo, exit, remove-watermark and save dialogs, so callers set only what they
 * override.
 */
package app.config6

data class VslStringConfigDialogModel(
    val titleChangPhotoDialog: Int? = null,
    val titleExitDialog: Int? = null,
    val titleRemoveWaterMarkDialog: Int? = null,
    val titleSaveDialogFragment: Int? = null,

    val titleButtonNegativeChangePhotoDialog: Int? = null,
    val titleButtonNegativeExitDialog: Int? = null,
    val titleButtonNegativeRemoveWaterMarkDialog: Int? = null,
    val titleButtonNegativeSaveDialog: Int? = null,

    val titleButtonPositiveChangePhotoDialog: Int? = null,
    val titleButtonPositiveExitDialog: Int? = null,
    val titleButtonPositiveRemoveWaterMarkDialog: Int? = null,
    val titleButtonPositiveSaveDialog: Int? = null,
)
