/*
 * A subclass supplies a layout id and may override the two hooks. binding is assigned only in
 * onCreateView, and the hooks run later from onViewCreated, so they can use it.
 */
package com.main.coreai.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/**
 * A dialog fragment that inflates [getLayoutId] through data binding into [binding], then runs [setupUI] and
 * [setupListener].
 */
abstract class BaseDialogFragment<T : ViewDataBinding> : DialogFragment() {

    protected lateinit var binding: T

    abstract fun getLayoutId(): Int

    open fun setupUI() {}

    open fun setupListener() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passes false so the view is not attached to container here; the fragment adds the
        // returned root itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListener()
    }
}
