/*
 * Base dialog fragment that inflates a subclass view binding in onCreateView and then calls
 * setupView from onViewCreated. It also exposes the PreferenceStore from the hosting
 * BindingActivity's configProvider.
 */
package lanvarix

import app.beauty.preview.BindingActivity
import app.prefs.PreferenceStore
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

abstract class BaseLanvaRixFragment<V : ViewBinding> : DialogFragment() {

    protected lateinit var binding: V

    /**
     * Resolved on first access, so it needs an attached host, and the cast throws when the host is
     * not a BindingActivity.
     */
    protected val sharedComponent: PreferenceStore by lazy {
        (activity as BindingActivity<*>).configProvider.preferenceStore
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog recreated from saved state is closed right away
        if (savedInstanceState != null && isDismissOnRestore) {
            dismiss()
        }
    }

    /**
     * Subclasses override this to false to keep a dialog that was restored after recreation.
     */
    protected open val isDismissOnRestore = true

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
        setupView()
    }

    protected abstract fun inflateBinding(inflater: LayoutInflater): V

    abstract fun setupView()
}
