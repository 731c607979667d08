/*
 * Shows a two-choice dialog before the user leaves a result. The host chains setSaveVisible,
 * setOnSave and setOnExit on a new instance and then shows it, and onCreateView reads those fields
 * when it builds the view. Both choices dismiss the dialog before running their callback.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.binding2.PageLayoutBinding
import mainlayout.LayoutIds

/** Asks before leaving an unsaved result: save it (when offered) or leave. */
class ExitResultDialogFragment : DialogFragment() {
    /**
     * Read only in onCreateView, so set it before the view is created; when false, leaving is the
     * only choice shown.
     */
    private var saveVisible = true
    private var onSave: () -> Unit = {}
    private var onExit: () -> Unit = {}

    /**
     * Each setter returns this dialog through apply, so the calls chain onto the constructor.
     */
    fun setSaveVisible(visible: Boolean) = apply { saveVisible = visible }

    fun setOnSave(action: () -> Unit) = apply { onSave = action }

    fun setOnExit(action: () -> Unit) = apply { onExit = action }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<PageLayoutBinding>(inflater, LayoutIds.dialogEnhanceExitResult, container, false)
        binding.titleText.setText(com.elrino.artimindchatbox.R.string.saves_exit_title)
        binding.actionText.setText(com.elrino.artimindchatbox.R.string.saves_exit_save)
        binding.actionText.isVisible = saveVisible
        // Unset callbacks default to doing nothing, so tapping still just closes the dialog.
        binding.actionText.setOnClickListener { dismiss(); onSave() }
        binding.skipText.setText(com.elrino.artimindchatbox.R.string.saves_exit_leave)
        binding.skipText.setOnClickListener { dismiss(); onExit() }
        return binding.root
    }
}
