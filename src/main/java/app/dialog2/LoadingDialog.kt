/*
 * Shows a loading dialog that cannot be cancelled, with a text label and an animation that loops
 * until close is called. The window is made immersive each time the dialog starts.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import app.beauty2.DialogTheme
import app.databinding.VslEnhanceLayoutDialogSavingImageBinding as DialogLoadingBinding
import app.util3.WindowUtils as ImmersiveHelper

class LoadingDialog(context: Context, private val content: String) : Dialog(context, DialogTheme.loadingDialog) {

    /**
     * Assigned in onCreate; startProgressAnimation runs only after that assignment.
     */
    private lateinit var binding: DialogLoadingBinding

    fun close() {
        dismiss()
    }

    private fun startProgressAnimation() {
        // -1 repeats the animation without end
        binding.loadingAnimation.repeatCount = -1
        binding.loadingAnimation.playAnimation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogLoadingBinding.inflate(layoutInflater)
        // Back presses and outside touches cannot dismiss it, so the caller must call close.
        setCancelable(false)
        setContentView(binding.root)

        binding.tvContent.text = content
        startProgressAnimation()
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, so the immersive settings are applied again whenever the dialog is
        // shown.
        window?.let { window ->
            ImmersiveHelper.run {
                setLayoutNoLimits(window)
                setImmersiveMode(window)
            }
        }
    }


}
