/*
 * Shows a themed dialog fragment with a premium button and a cancel button; each tap runs its
 * caller-supplied callback and then closes the dialog.
 */
package com.main.coreai.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.main.coreai.R
import com.main.coreai.databinding.DialogLimitGenBinding

/**
 * Both callbacks default to empty lambdas, so either may be omitted.
 */
class LimitGenDialogView(
    private val onPositiveButtonClick: () -> Unit = {},
    private val onNegativeButtonClick: () -> Unit = {},
) : DialogFragment() {

    // Set in onCreateView before setupUI reads it.
    private lateinit var binding: DialogLimitGenBinding

    override fun getTheme(): Int {
        return R.style.LimitGenDialogStyle
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogLimitGenBinding.inflate(inflater, container, false)
        val view: View = binding.root
        setupUI()
        return view
    }

    private fun setupUI() {
        binding.btnGetPremium.setOnClickListener {
            onPositiveButtonClick()
            // The callback runs first, while the dialog is still showing.
            dismiss()
        }
        binding.btnCancel.setOnClickListener {
            onNegativeButtonClick()
            dismiss()
        }
    }
}
