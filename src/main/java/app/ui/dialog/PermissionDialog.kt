/*
 * Shows a dialog that cannot be cancelled by back or outside touch: valueText dismisses and then
 * runs onCancel, while captionText cancels and then runs goToSetting.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import app.ui.binding2.ItemStatsBinding
import res.StyleRes

internal class PermissionDialog(
        private val myContext: Context,
        private val goToSetting: () -> Unit,
        private val onCancel: (() -> Unit),
) : Dialog(myContext, StyleRes.defaultDialogTheme) {
    init {
        setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val binding = ItemStatsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.valueText.setOnClickListener(this::onCancelClick)
        binding.captionText.setOnClickListener(this::onGoToSettingClick)
    }

    private fun onCancelClick(view: View) {
        dismiss()
        onCancel()
    }

    private fun onGoToSettingClick(view: View) {
        // cancel() also notifies any OnCancelListener before dismissing, which dismiss() does not.
        cancel()
        goToSetting()
    }
}
