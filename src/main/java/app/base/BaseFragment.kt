/*
 * Base fragment that inflates its layout through data binding and exposes it as the subclass's
 * binding type V. initData runs once the view exists. onAttach passes a locale-wrapped context to
 * the superclass, falling back to the original one when the wrapper gives null.
 */
package app.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.di.DiContainer
import app.ui.ContextUtils

abstract class BaseFragment<V : ViewBinding> : Fragment() {
    protected lateinit var binding: V

    protected abstract fun getLayoutId(): Int

    override fun onAttach(context: Context) {
        val newContext = ContextUtils.withLocale(context, DiContainer.instance.commonConfig.uiConfig)
        super.onAttach(newContext ?: context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Unchecked cast: V must match the binding class generated for getLayoutId(), or the
        // mismatch surfaces later as a ClassCastException where binding is used.
        @Suppress("UNCHECKED_CAST")
        binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutId(), container, false) as V
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is already set by onCreateView at this point.
        initData()
    }

    abstract fun initData()
}
