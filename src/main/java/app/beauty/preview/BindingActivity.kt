/*
 * A view-binding activity base class. bindingFactory creates the binding from the activity's
 * layoutInflater. The language comes from a SystemConfig built lazily by configProvider and is
 * applied in attachBaseContext, before onCreate. onCreate styles the cutout and system bars, sets
 * the binding root as content and pads it for insets. It then calls the subclass hooks in the
 * order initData, bindViewModel, initViews, setupViews. showDialog wraps ContentDialogFragment
 * with two callbacks.
 */
package app.beauty.preview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import app.config2.AdRepository
import app.config2.SystemConfig
import app.dialog.ContentDialogFragment
import app.dialog.ContentDialogType
import app.storage.NetworkMonitor
import app.prefs.PreferenceStore
import app.ui.util2.applyInsetsPadding
import app.ui.util2.createLocalizedContext
import app.ui.util2.setShortEdgesCutout
import app.ui.util2.setSystemBarsVisibility
import androidx.viewbinding.ViewBinding
import uiconfig.UIConfig
import org.koin.android.ext.android.inject

abstract class BindingActivity<VB : ViewBinding>(
    private val bindingFactory: (LayoutInflater) -> VB
) : AppCompatActivity() {
    abstract fun initViews()
    abstract fun setupViews()
    abstract fun bindViewModel()
    protected lateinit var binding: VB
    abstract fun initData()
    abstract val configProvider: AdRepository
    /**
     * Read in attachBaseContext, before onCreate, so configProvider must already work at
     * that point.
     */
    private val config: SystemConfig by lazy { configProvider.configFactory.invoke() }

    /**
     * Resolved on first access through configProvider, so it is only valid once configProvider is
     * ready.
     */
    protected val preferenceStore: PreferenceStore by lazy { configProvider.preferenceStore }
    protected val uiConfig: UIConfig by lazy { configProvider.getUiConfig() }
    private val repository: NetworkMonitor by inject()

    private var lightStatusBar: Boolean = false

    private var edgeToEdge: Boolean = true

    private var lightNavBar: Boolean = true

    /**
     * Controls which insets applyInsetsPadding adds as padding to the root view.
     */
    private var statusBarStyle = InsetsType.StatusBar

    /**
     * With the default cancelable of false, the dialog cannot be dismissed by back press or an
     * outside tap. The negative callback does nothing unless one is given.
     */
    protected fun showDialog(
        type: ContentDialogType,
        onPositiveClick: () -> Unit,
        onNegativeClick: () -> Unit = {},
        cancelable: Boolean = false
    ) {
        ContentDialogFragment.newInstance(
            contentDialog = type,
            listener = object : ContentDialogFragment.Listener {
                override fun onPositiveClick() {
                    onPositiveClick()
                }

                override fun onNegativeClick() {
                    onNegativeClick()
                }
            },
            showContent = true
        ).apply { isCancelable = cancelable }.show(supportFragmentManager, null)
    }

    override fun attachBaseContext(newBase: Context?) {
        val localizedContext = newBase.createLocalizedContext(config.language)
        super.attachBaseContext(localizedContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // The binding is created before setContentView, so its root becomes the content view.
        binding = bindingFactory.invoke(layoutInflater)
        setShortEdgesCutout()
        setSystemBarsVisibility(
            lightStatusBar,
            lightNavBar,
            edgeToEdge
        )
        setContentView(binding.root)
        // Padding is applied after setContentView, once the root is attached to the window.
        binding.root.applyInsetsPadding(statusBarStyle)
        initData()
        bindViewModel()
        initViews()
        setupViews()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The same bar settings as in onCreate are applied again whenever window focus changes.
        setSystemBarsVisibility(
            lightStatusBar,
            lightNavBar,
            edgeToEdge
        )
    }
}
