package com.cyrilix.control

/** Hears the rating dialog's answer: the stars given, with the comment typed, or "maybe later". */
interface CallbackListener {
    fun onRating(rating: Float, feedback: String)

    fun onMaybeLater()
}
