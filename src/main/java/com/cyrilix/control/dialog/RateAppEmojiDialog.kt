package com.cyrilix.control.dialog

import android.app.Activity
import com.cyrilix.control.CallbackListener
import com.cyrilix.control.databinding.DialogRateBinding

/** Asks the user to rate the app: stars and an optional comment, then submit, or later. */
class RateAppEmojiDialog(activity: Activity, private val listener: CallbackListener) :
    BaseDialog<DialogRateBinding>(activity) {

    override fun createBinding(): DialogRateBinding = DialogRateBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.tvSubmit.setOnClickListener {
            dismiss()
            listener.onRating(binding.rating.rating, binding.edtContent.text.toString())
        }
        binding.lnLater.setOnClickListener {
            dismiss()
            listener.onMaybeLater()
        }
    }
}
