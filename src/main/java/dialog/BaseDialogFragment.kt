/*
 * Base class for view-binding dialog fragments. onCreateDialog builds an untitled, immersive
 * dialog with a transparent background and sizes its window, onCreateView inflates the subclass
 * binding, and onViewCreated applies cancelability and then calls initView. The lifecycle order is
 * relied on: onAttach sets myActivity before onCreateDialog reads it, and onCreateView sets
 * binding before initView runs.
 */
package dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import app.image2.WindowUtils

abstract class BaseDialogFragment<V : ViewBinding> : DialogFragment() {

    protected lateinit var myActivity: Activity

    protected lateinit var binding: V
        private set

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException when the host context is not an Activity.
        this.myActivity = context as Activity
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val rootView = RelativeLayout(myActivity).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        val dialog = Dialog(myActivity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(rootView)
            // The same flag also drives setCancelable in onViewCreated, so a false value blocks
            // both outside taps and the back key.
            setCanceledOnTouchOutside(isCancelableOnTouchOutside())

            window?.let {
                WindowUtils.enableFullscreenLayout(it)
                WindowUtils.applyImmersiveMode(it)
            }
        }

        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // isFullScreen is checked first and defaults to true, so a subclass must override it
            // to false before isWrapContent has any effect. With both false, the window wraps its
            // content in both directions.
            if (isFullScreen()) {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            } else if (isWrapContent()) {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            } else {
                setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = inflateBinding(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setCancelable(isCancelableOnTouchOutside())

        initView(savedInstanceState)
    }

    abstract fun inflateBinding(inflater: LayoutInflater): V

    abstract fun initView(savedInstanceState: Bundle?)

    open fun isCancelableOnTouchOutside(): Boolean = true

    open fun isWrapContent(): Boolean = true

    open fun isFullScreen(): Boolean = true

}
