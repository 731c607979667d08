/*
 * Gives fragments a data-binding view and a locale setup. onAttach passes a locale-wrapped context
 * to the superclass, onCreateView inflates layoutId without attaching it to the container, and
 * onViewCreated calls setupUi once the view exists.
 */
package ui.base2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.databinding.ViewDataBinding as a_2
import app.config6.ClothesConfigModel
import app.util.wrapLocale
import clothes.ClothesConfigHolder
import clothes.ClothesSdk
import clothes.prefs.ClothesPrefs

abstract class BaseFragment<V: a_2> : Fragment() {
    /**
     * Typed as a_2 rather than V, so subclasses must cast binding to reach the fields of their own
     * layout.
     */
    protected lateinit var binding: a_2

    private val appComponent: ClothesPrefs by lazy { createAppComponent() }

    /**
     * Reads ClothesConfigHolder.configClothes on first access and keeps that reference for the
     * fragment's lifetime.
     */
    protected val settings: ClothesConfigModel by lazy { createSettings() }

    private fun createAppComponent(): ClothesPrefs {
        return ClothesSdk.container.networkConfig
    }

    private fun createSettings(): ClothesConfigModel {
        return ClothesConfigHolder.configClothes
    }

    protected abstract val layoutId: Int

    abstract fun setupUi()
    override fun onAttach(context: Context) {
        // The !! throws if wrapLocale returns null for this context.
        super.onAttach(context.wrapLocale(ClothesConfigHolder.configClothes.config.language)!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            layoutId,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUi()
    }
}
