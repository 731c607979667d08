package com.cyrilix.control.dialog

import android.app.Activity
import com.cyrilix.control.CallbackListener
import com.cyrilix.control.databinding.DialogRateAppAnimeBinding

/**
 * Asks the user to rate the app with a face and stars: rate hands on the stars, close is "maybe later". Its texts
 * come from the resources of the activity, which is already in the language it is given.
 */
class RateAppAnimeDialog(activity: Activity, languageCode: String, private val listener: CallbackListener) :
    BaseDialog<DialogRateAppAnimeBinding>(activity) {

    override fun createBinding(): DialogRateAppAnimeBinding = DialogRateAppAnimeBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.btnRate.setOnClickListener {
            dismiss()
            listener.onRating(binding.rating.rating, "")
        }
        binding.btnClose.setOnClickListener {
            dismiss()
            listener.onMaybeLater()
        }
    }
}
