package dialog

import com.elrino.artimindchatbox.R

/**
 * What the fitting editor asks the user to confirm, with the question ConfirmDialog shows for it.
 */
enum class ConfirmDialogAction(val messageRes: Int) {
    ChangePhoto(R.string.fitting_dialog_change_photo),
    DownloadNow(R.string.fitting_dialog_download),
    RemoveWatermark(R.string.fitting_dialog_remove_watermark),
    ServerError(R.string.fitting_dialog_server_error),
    GeneratePhoto(R.string.fitting_dialog_generate),
}
