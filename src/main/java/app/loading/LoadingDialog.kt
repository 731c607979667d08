/*
 * Non-cancelable full-screen dialog showing a message over a looping animation. The layout is
 * inflated in onCreate, which the first show() triggers, so the binding exists before show()
 * rewrites the text. onStart reapplies the window settings each time the dialog appears.
 */
package app.loading

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import app.beauty2.DialogTheme
import app.databinding.VslExpandLayoutDialogGeneratingPhotoBinding as LoadingBinding
import app.util3.WindowUtils
import res.StringIds

class LoadingDialog(context: Context, private var content: String) : Dialog(context, DialogTheme.loadingDialog) {
    private lateinit var binding: LoadingBinding

    /** The expand result screen's save dialog, with the saving message. */
    constructor(context: Context) : this(context, context.getString(StringIds.savingMessage))

    private fun startProgressAnimation() {
        binding.animationView.also {
            // Loops the animation without end instead of playing it once.
            it.repeatCount = ValueAnimator.INFINITE
            it.playAnimation()
        }
    }

    fun dismissIfShowing() {
        if (isShowing) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoadingBinding.inflate(layoutInflater)
        // The back key cannot close it, so callers must dismiss it, for instance through
        // dismissIfShowing.
        setCancelable(false)
        setContentView(binding.root)
        binding.tvContent.text = content
        startProgressAnimation()
    }

    override fun onStart() {
        super.onStart()
        window?.also {
            WindowUtils.setLayoutNoLimits(it)
            WindowUtils.setImmersiveMode(it)
        }
    }

    override fun show() {
        super.show()
        binding.tvContent.text = content
    }
}
