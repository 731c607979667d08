/*
 * Keeps a ClipDrawable's level equal to seek bar progress, so moving the thumb changes how much of
 * the image shows; touch start and stop do nothing.
 */
package com.main.coreai.widget.slide

import android.graphics.drawable.ClipDrawable
import android.widget.SeekBar

class LevelChangeListener internal constructor(private val drawable: ClipDrawable) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        drawable.level = progress
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {

    }

}
