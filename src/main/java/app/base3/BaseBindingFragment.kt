/*
 * A DialogFragment base class. onCreateView inflates the data-binding layout named by layoutId and
 * stores it in binding. onViewCreated then calls setupViews, so subclasses can safely use binding
 * there.
 */
package app.base3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

abstract class BaseBindingFragment<V : ViewDataBinding> : DialogFragment() {

    protected lateinit var binding: V
    protected abstract val layoutId: Int
    abstract fun setupViews()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root view
        // itself.
        binding = DataBindingUtil.inflate(
            inflater, layoutId, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
}
