package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * A fragment that inflates [layoutRes] through data binding into [binding], then runs its setup in
 * [onViewReady]: [initState], [setupListeners], [releaseResources], [bindEvents].
 */
abstract class BaseFragment<T : ViewDataBinding> : Fragment() {

    protected lateinit var binding: T

    protected abstract val layoutRes: Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady()
    }

    protected open fun onViewReady() {
        initState()
        setupListeners()
        releaseResources()
        bindEvents()
    }

    protected open fun initState() {}

    protected open fun setupListeners() {}

    /** The home slide's step under this name (it sets its badge's tap there), run with the setup. */
    protected open fun releaseResources() {}

    protected open fun bindEvents() {}
}
