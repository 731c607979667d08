/*
 * Shows a dialog that ignores back presses and outside touches, so tapping the name text is the
 * only way shown to close it; its view binding is inflated lazily on first use.
 */
package ui.purchase

import app.ui.binding2.ItemIconBinding
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import res.StyleRes

class ClosableDialog(context: Context) : Dialog(context, StyleRes.closableDialog) {
    private val binding: ItemIconBinding by lazy { ItemIconBinding.inflate(layoutInflater) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCancelable(false)
        observeData()
    }

    private fun observeData() {
        binding.nameText.setOnClickListener {
            dismiss()
        }
    }
}
