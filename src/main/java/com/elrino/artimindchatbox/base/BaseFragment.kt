/*
 * Inflates a data-binding layout in onCreateView and calls six overridable hooks in a fixed order
 * before returning the root view. It also keeps the Context received in onAttach for subclasses.
 */
package com.elrino.artimindchatbox.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class BaseFragment<T : ViewDataBinding> : Fragment() {

    protected lateinit var binding: T
    /**
     * Set in onAttach, which runs before onCreateView, so every hook can read it.
     */
    lateinit var myContext: Context


    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        setupData()
        setupUI()
        // bindUI and bindData run after setupUI, so views are configured before data is bound into
        // them.
        bindUI()
        bindData()
        setupViewModel()
        setupListener()
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        myContext = context
    }

    protected abstract fun getLayoutId(): Int

    protected open fun setupData() {}

    protected open fun setupUI() {}

    protected open fun bindUI() {}

    protected open fun bindData() {}

    protected open fun setupViewModel() {}

    protected open fun setupListener() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }
}
