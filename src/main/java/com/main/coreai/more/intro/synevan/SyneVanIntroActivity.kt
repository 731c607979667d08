/*
 * Shows an intro card for the Expand feature and sends the user on to the photo picker. On create
 * it inflates the layout, marks the intro as seen in the shared SessionManager and sets the intro
 * image. It then wires two taps: the header opens the picker with the Expand feature requested,
 * and the image closes the screen. Before the picker starts, the MediaPicker singleton's generator
 * type is set, then PickPhotoActivity is launched and this screen finishes.
 */
package com.main.coreai.more.intro.synevan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseActivity
import app.ui.binding2.CardInfoBinding
import com.main.coreai.pickphotosdk.PickPhotoActivity
import app.gallery2.EventName
import app.gallery2.MediaPicker
import kotlinx.coroutines.cancel
import res.DrawableIds
import res.LayoutIds
import app.ads5.SessionManager

class SyneVanIntroActivity : BaseActivity() {

    private lateinit var binding: CardInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            LayoutIds.activity_synevan_intro,
        )
        showIntroImage()
        bindClickListeners()
    }
    private fun openExpandEditor() {
        MediaPicker.getInstance()
            .generatorType = EventName.AI_PICK_STYLE

        val intent = createPickPhotoIntent(this)

        intent.putExtra(
            "KEY_OPEN_FEATURE",
            "Expand"
        )

        startActivity(intent)

        // Finishing drops the intro from the back stack, so leaving the picker does not come back
        // here.
        finish()
    }
    private fun bindClickListeners() {
        binding.headerLayout.setOnClickListener { onExpandClicked(this, it) }
        binding.imageView.setOnClickListener { onCloseClicked(this, it) }
    }
    private fun onExpandClicked(activity: SyneVanIntroActivity, view: View) {
        activity.openExpandEditor()
    }
    private fun onCloseClicked(activity: SyneVanIntroActivity, view: View) {
        activity.finish()
    }
    private fun showIntroImage(){
        // The flag is set as soon as the screen is built, before any tap, so just opening the
        // intro counts as shown.
        SessionManager.instance.isExpandIntroShown = true
        binding.iconView.setImageResource(DrawableIds.img_intro_synevan)

    }
    fun createPickPhotoIntent(fromActivity: Activity): Intent {
        return Intent(
            fromActivity,
            PickPhotoActivity::class.java
        )
    }

    override fun onDestroy() {
        lifecycleScope.cancel()
        super.onDestroy()
    }
}
