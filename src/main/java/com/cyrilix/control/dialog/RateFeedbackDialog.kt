package com.cyrilix.control.dialog

import android.app.Activity
import com.cyrilix.control.databinding.DialogFeedbackRateBinding

/** Thanks the user after a low rating; OK closes it and goes on. Its texts are in the activity's language. */
class RateFeedbackDialog(activity: Activity, languageCode: String, private val onOk: () -> Unit) :
    BaseDialog<DialogFeedbackRateBinding>(activity) {

    override fun createBinding(): DialogFeedbackRateBinding = DialogFeedbackRateBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.btnOk.setOnClickListener {
            dismiss()
            onOk()
        }
    }
}
