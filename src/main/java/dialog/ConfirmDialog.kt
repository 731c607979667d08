/*
 * newInstance puts the action's ordinal and the ad flag into the arguments and the listener into a
 * field. initView reads the arguments back, sets the message and button texts, and wires the views
 * to dismiss the dialog and call the listener.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import app.databinding.ItemFittingBinding
import com.elrino.artimindchatbox.R

/**
 * Asks the fitting editor's user to confirm an action: confirm or cancel tells the listener and closes the dialog.
 * With shouldShowAd the ad marker shows (confirming goes through an ad).
 */
class ConfirmDialog : BaseDialogFragment<ItemFittingBinding>() {

    interface Listener {
        fun onCancel()

        fun onConfirm()
    }

    /**
     * Kept only in this field, not in the arguments, so a dialog the system recreates has no
     * listener and its buttons just close it.
     */
    private var listener: Listener? = null

    override fun inflateBinding(inflater: LayoutInflater): ItemFittingBinding =
        DataBindingUtil.inflate(inflater, R.layout.vsl_fitting_dialog_action, null, false)

    override fun initView(savedInstanceState: Bundle?) {
        val args = requireArguments()
        // The action travels as its ordinal, so reordering ConfirmDialogAction's entries changes
        // which message a given number shows.
        val action = ConfirmDialogAction.entries[args.getInt(KEY_ACTION)]
        binding.textView8.setText(action.messageRes)
        binding.imageView5.visibility = if (args.getBoolean(KEY_SHOW_AD)) View.VISIBLE else View.GONE
        binding.textView10.setText(R.string.fitting_dialog_confirm)
        binding.textView11.setText(R.string.fitting_dialog_cancel)
        // The dialog is dismissed before the listener runs, so whatever the listener opens appears
        // with the dialog already closing.
        binding.textView10.setOnClickListener {
            dismiss()
            listener?.onConfirm()
        }
        binding.textView11.setOnClickListener {
            dismiss()
            listener?.onCancel()
        }
        // This view closes the dialog the same way cancel does.
        binding.imageView6.setOnClickListener {
            dismiss()
            listener?.onCancel()
        }
    }

    override fun isFullScreen(): Boolean = false

    companion object {
        private const val KEY_ACTION = "action"
        private const val KEY_SHOW_AD = "show_ad"
        private const val KEY_IS_PHOTO = "is_photo"

        fun newInstance(
            action: ConfirmDialogAction,
            listener: Listener,
            shouldShowAd: Boolean,
            isPhoto: Boolean,
        ): ConfirmDialog = ConfirmDialog().apply {
            this.listener = listener
            arguments = bundleOf(KEY_ACTION to action.ordinal, KEY_SHOW_AD to shouldShowAd, KEY_IS_PHOTO to isPhoto)
        }
    }
}
