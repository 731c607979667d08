/*
 * Base onboarding page whose page callbacks start once a pager, or the page itself, marks it
 * visible. updateVisibility acts only on its first call. A true value sets a state flow that, once
 * the view exists, runs onPageShown and onPageActive. A false value schedules onPageActive for
 * when the page is started. markReady must be called before the view is created, or the page
 * treats itself as standalone and shows itself. onFirstViewCreated runs for the first view only.
 */
package app.onboarding4

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class OnboardingPageFragment : Fragment {
    constructor() : super()

    @get:LayoutRes
    protected abstract val layoutResId: Int

    private var rootView: View? = null
    /**
     * Set by the first updateVisibility call; every later call returns early.
     */
    private var loadedFlag: AtomicBoolean = AtomicBoolean(false)
    private var readyFlag: AtomicBoolean = AtomicBoolean(false)
    private val visibilityState = MutableStateFlow(false)

    private val viewCreatedFlag = AtomicBoolean(false)

    fun markReady() {
        readyFlag.compareAndSet(false, true)
    }

    open fun onPageShown() {}


    open fun onPageHidden() {}


    protected open fun onFirstViewCreated() {}

    private fun observeVisibility(view: View, savedInstanceState: Bundle?) {
        // Pages not attached through the pager adapter become visible right away.
        if (!readyFlag.get())
            updateVisibility(true)

        // A state flow replays its current value, so a page made visible before its view existed
        // still gets its callbacks here.
        visibilityState.onEach { visible ->
            if (visible) {
                lifecycleScope.launch(Dispatchers.Main) {
                    Log.d("TAG", "updateUI: anc")

                    onPageShown()
                    onPageActive()
                }
            }
        }.launchIn(lifecycleScope)
    }

    protected abstract fun onPageActive()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated without a parent, so layout params from the container are not applied to the
        // root view.
        rootView = inflater.inflate(layoutResId, null)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeVisibility(view, savedInstanceState)

        if (viewCreatedFlag.compareAndSet(false, true)) {
            onFirstViewCreated()
        }
    }

    fun updateVisibility(visible: Boolean) {
        if (!loadedFlag.compareAndSet(false, true)) return

        if (visible) {
            visibilityState.update { true }
        } else {
            lifecycleScope.launchWhenStarted {
                onPageActive()
            }
        }
    }


}
