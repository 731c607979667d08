/*
 * Same non-cancelable, looping-animation loader as LoadingDialog, but bound to LottieLoaderBinding
 * and able to change its message while on screen. setContent stores the text and, once onCreate
 * has built the binding, writes it straight to messageText. Text set before that is applied in
 * onCreate.
 */
package app.dialog3

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import app.beauty2.R
import app.databinding.LottieLoaderBinding
import app.imageutil2.WindowUtils
import com.airbnb.lottie.LottieDrawable

class UpdatableLoadingDialog(
    context: Context,
    private var content: String
) : Dialog(context, R.style.DialogTheme) {
    private lateinit var binding: LottieLoaderBinding

    private fun startLoadingAnimation() {
        binding.animationView.repeatCount = LottieDrawable.INFINITE
        binding.animationView.playAnimation()
    }

    fun setContent(content: String) {
        this.content = content
        // Before the first show the binding is absent, so only the field changes.
        if(::binding.isInitialized){
            binding.messageText.text = content
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LottieLoaderBinding.inflate(layoutInflater)
        setCancelable(false)
        setContentView(binding.root)
        binding.messageText.text = content
        startLoadingAnimation()
    }

    override fun onStart() {
        super.onStart()
        window?.let {
            WindowUtils.setLayoutNoLimits(it)
            WindowUtils.applySystemBarStyle(it)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun show() {
        super.show()
        // Applies any text set while hidden, although setContent already updates a created view.
        if(::binding.isInitialized){
            binding.messageText.text = content
        }
    }
}
