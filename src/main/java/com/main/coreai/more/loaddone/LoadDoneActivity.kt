/*
 * Shows a finished-generation screen whose single tap target leads to AIGeneratorResultActivity.
 * Navigation goes through one guarded method, reached either from the click or from onResume when
 * pendingNavigation is set, and it starts the result screen and finishes this one.
 */
package com.main.coreai.more.loaddone

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.ui.base.BaseActivity
import app.ui.binding2.NativeAdBaseBinding
import com.main.coreai.AIGeneratorResultActivity
import com.main.coreai.AiGeneratorState
import res.LayoutIds

class LoadDoneActivity : BaseActivity() {
    private lateinit var binding: NativeAdBaseBinding
    private val appInstance = AiGeneratorState.getInstance()
    private var pendingNavigation = false
    private var navigated = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(
                this,
                LayoutIds.activity_load_done,
            )
        bindViews()
    }

    override fun onResume() {
        super.onResume()
        if (pendingNavigation) {
            navigateToResult()
        }
    }


    private fun bindViews() {
        binding.nativeAdImage.setOnClickListener { onContinueClicked(this, it) }
    }

    private fun onContinueClicked(activity: LoadDoneActivity, view: View) {
        activity.navigateToResult()
    }

    private fun navigateToResult() {
        // The navigated flag makes repeated taps, or a tap followed by a resume, start the result
        // screen only once.
        if (navigated) return
        navigated = true
        startActivity(Intent(this, AIGeneratorResultActivity::class.java))
        finish()
    }
}
