package app.ui.base2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Base Fragment that provides a standardized lifecycle template for all fragments in the app.
 *
 * This class supports:
 * - DataBinding setup via [getLayoutId]
 * - Predefined initialization flow (views → data → listeners → observers → ready)
 *
 * Subclasses only need to override the relevant lifecycle hooks they care about.
 *
 * @param T The concrete [ViewDataBinding] type used in the fragment.
 */
abstract class BaseFragment<T : ViewDataBinding> : Fragment() {

    /**
     * Context the fragment is attached to, initialized in [onAttach].
     */
    lateinit var myContext: Context

    /**
     * DataBinding instance associated with this fragment.
     * Initialized in [onCreateView] before [onBindingInflated] is invoked.
     */
    protected lateinit var binding: T

    /** The application's context, for work that outlives this fragment's view. */
    protected val appContext: Context get() = requireContext().applicationContext

    /**
     * Provides the layout resource ID used for inflating the fragment's binding.
     *
     * Subclasses must implement this to specify which layout file should be inflated.
     */
    @LayoutRes
    protected abstract fun getLayoutId(): Int

    /**
     * Called when the fragment is connected to its context.
     *
     * Stores the given context for fragment-wide use.
     * MUST call super to maintain fragment lifecycle integrity.
     */
    @CallSuper
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is assigned after super.onAttach. Reading myContext before onAttach throws, because
        // it is lateinit.
        myContext = context

    }

    /**
     * Inflates the layout and initializes the binding and UI structure.
     * Executes the predefined lifecycle initialization sequence.
     *
     * @return The root [View] of this fragment.
     */
    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)

        // All of these hooks run inside onCreateView, before the view is returned and attached to
        // the container. Their order is fixed, so binding variables set in onBindingInflated are
        // already in place for initViews through onFragmentReady.
        onBindingInflated()
        initViews()
        initData()
        initListeners()
        setupObservers()
        onFragmentReady()

        return binding.root
    }

    /**
     * Called when the fragment's view is being destroyed.
     */
    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Called when the fragment is fully destroyed.
     * Use this to release fragment-level (non-view) references or tasks.
     */
    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Called when the fragment is partially hidden but still visible.
     *
     * Subclasses can override to pause ongoing work or animations
     * to conserve resources when the UI is not fully interactive.
     */
    @CallSuper
    override fun onPause() {
        super.onPause()
    }

    /**
     * Called when the fragment becomes visible and resumes interaction.
     *
     * Subclasses can override to resume or restore work that was paused in [onPause].
     */
    @CallSuper
    override fun onResume() {
        super.onResume()
    }

    /**
     * Called immediately after the binding has been inflated.
     *
     * Provides a safe hook to configure binding-dependent settings
     * (e.g., lifecycle owner or data object assignment).
     */
    protected open fun onBindingInflated() {}

    /**
     * Called at the end of the initialization sequence in [onCreateView].
     *
     * Use this for final setup before the fragment becomes active
     * (e.g., analytics, one-time bindings, or initial UI triggers).
     */
    protected open fun onFragmentReady() {}

    /**
     * Initializes the fragment's view components.
     *
     * Subclasses override this to perform UI element setup
     * such as RecyclerView adapters, RecycleView Layout Manager, TabLayout configurations, etc.
     */
    @CallSuper
    protected open fun initViews() {}

    /**
     * Initializes any data required by the fragment.
     *
     * Subclasses override this to handle ViewModel setup,
     * retrieving arguments, or preparing local data structures.
     */
    @CallSuper
    protected open fun initData() {}

    /**
     * Sets up all event listeners and callbacks for UI interaction.
     *
     * Implementers override this to register listeners like click events or
     * RecycleView ViewHolder listeners.
     */
    @CallSuper
    protected open fun initListeners() {}

    /**
     * Sets up observers to bind UI with data sources.
     *
     * Can be used to observe ViewModel properties and update the view accordingly,
     * keeping reactive data-binding logic within the fragment.
     */
    @CallSuper
    protected open fun setupObservers() {}

}

/**
 * Lifecycle flow summary:
 *
 * onAttach()
 * → Store the attached context for fragment-wide use.
 *
 * onCreateView()
 * → Inflate binding and initialize layout structure.
 * → Execute the standard initialization chain:
 *      1. onBindingInflated()  – configure binding variables and lifecycle owner
 *      2. initViews()          – initialize UI components such as RecyclerView, TabLayout, etc.
 *      3. initData()           – initialize ViewModel setup, pass arguments, or prepare local data
 *      4. initListeners()      – set up click listeners and callbacks
 *      5. setupObservers()     – bind ViewModels and LiveData for reactive UI updates
 *      6. onFragmentReady()    – perform final readiness logic or optional setup
 * → Return root view.
 */
