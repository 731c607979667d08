/*
 * Shows a non-cancelable dialog that reloads the locale, inflates its layout, and routes cancel
 * and go-to-settings taps to the caller's callbacks.
 */
package com.main.coreai.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.main.coreai.R
import com.main.coreai.databinding.DialogPermissionRequestBinding
import com.main.coreai.utils.LanguageUtils

class PermissionRequestDialog(
    private val myContext: Context,
    private val goToSetting: () -> Unit,
    private val onCancel: () -> Unit,
) : Dialog(myContext, R.style.LimitGenDialogStyle) {

    init {
        // The back key cannot close it, so only its buttons can.
        setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The locale is loaded before inflation so the layout's strings use it.
        LanguageUtils.loadLocale(myContext)
        val binding = DialogPermissionRequestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.txtCancel.setOnClickListener {
            dismiss()
            onCancel.invoke()
        }
        binding.txtGoToSetting.setOnClickListener {
            cancel()
            goToSetting.invoke()
        }
    }
}
