/*
 * Non-cancelable dialog showing a looping Lottie animation with a message. setContent only stores
 * the text, which reaches the screen in onCreate on the first show or in show on later calls.
 * Changing the visible message therefore takes setContent followed by show.
 */
package app.dialog3

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import app.beauty2.R
import app.databinding.LottieStatusBinding
import app.imageutil2.WindowUtils
import com.airbnb.lottie.LottieDrawable

class LoadingDialog(
    context: Context,
    private var content: String
) : Dialog(context, R.style.DialogTheme) {
    private lateinit var binding: LottieStatusBinding

    private fun startLoadingAnimation() {
        binding.animationView.repeatCount = LottieDrawable.INFINITE
        binding.animationView.playAnimation()
    }

    fun setContent(content: String) {
        this.content = content
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LottieStatusBinding.inflate(layoutInflater)
        // Back presses and outside taps cannot close it, so the caller must dismiss it.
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
        // On the first show, onCreate has already run inside super.show, so the binding exists and
        // the text is set a second time.
        if(::binding.isInitialized){
            binding.messageText.text = content
        }
    }
}
