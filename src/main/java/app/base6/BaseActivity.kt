package app.base6

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Base of the fitting screens. onCreate inflates layoutId into [binding], then calls, in order:
 * onBeforeContent (the binding exists, nothing shows yet), setContentView, onAfterContent, onPrepare and
 * onReady.
 */
abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity() {

    protected lateinit var binding: T

    abstract val layoutId: Int

    /** The status bar colour resource; 0 keeps the theme's. */
    open fun getThemeId(): Int = 0

    open fun onBeforeContent() {}

    open fun onAfterContent() {}

    open fun onPrepare() {}

    open fun onReady() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getThemeId() != 0) window.statusBarColor = ContextCompat.getColor(this, getThemeId())
        binding = DataBindingUtil.inflate(layoutInflater, layoutId, null, false)
        onBeforeContent()
        setContentView(binding.root)
        onAfterContent()
        onPrepare()
        onReady()
    }
}
