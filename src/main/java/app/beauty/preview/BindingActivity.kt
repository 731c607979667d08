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
import app.network.NetworkMonitor
import app.prefs.PreferenceStore
import app.ui.util2.ContextUtils
import app.ui.util2.WindowInsetsUtils
import K2.a_2
import org.koin.android.ext.android.inject

/**
 * Base activity that inflates its view through bindingFactory and applies locale, edge-to-edge and
 * system bar settings before any subclass setup hook runs.
 */
abstract class BindingActivity(
    private val bindingFactory: (LayoutInflater) -> a_2
) : AppCompatActivity() {
    abstract fun initViews()
    abstract fun setupViews()
    abstract fun bindViewModel()
    protected lateinit var binding: a_2
    abstract fun initData()
    abstract fun provideAdRepository(): AdRepository
    /**
     * Read in attachBaseContext, before onCreate, so provideAdRepository() must already work at
     * that point.
     */
    private val config: SystemConfig by lazy { provideAdRepository().configFactory.invoke() }

    protected val preferenceStore: PreferenceStore by lazy { provideAdRepository().preferenceStore }
    private val repository: NetworkMonitor by inject()

    private var lightStatusBar: Boolean = false

    private var edgeToEdge: Boolean = true

    private var lightNavBar: Boolean = true

    private var statusBarStyle = InsetsType.StatusBar

    protected fun showDialogAction(
        type: ContentDialogType,
        onPositiveClick: () -> Unit,
        onNegativeClick: () -> Unit = {},
        cancelable: Boolean = false
    ) {
        ContentDialogFragment.newInstance(
            type = type,
            listener = object : ContentDialogFragment.Listener {
                override fun onPositiveClick() {
                    onPositiveClick()
                }

                override fun onNegativeClick() {
                    onNegativeClick()
                }
            },
            cancelable = cancelable
        ).show(supportFragmentManager, null)
    }

    /**
     * The language from config is applied here so every resource lookup in this activity uses it.
     */
    override fun attachBaseContext(newBase: Context?) {
        val localizedContext = ContextUtils.createLocalizedContext(newBase, config.language)
        super.attachBaseContext(localizedContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window is edge-to-edge before any content is
        // attached.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // Assigned before setContentView; subclass hooks below may read binding.
        binding = bindingFactory.invoke(layoutInflater)
        WindowInsetsUtils.setShortEdgesCutout(this)
        WindowInsetsUtils.setSystemBarsVisibility(
            this,
            lightStatusBar,
            lightNavBar,
            edgeToEdge
        )
        setContentView(binding.root)
        // Padding goes on the root after it is attached, so system bars do not cover content.
        WindowInsetsUtils.applyInsetsPadding(binding.root, statusBarStyle)
        // Subclasses rely on this order: data, then view model, then views, then view setup.
        initData()
        bindViewModel()
        initViews()
        setupViews()
    }

    /**
     * Bar visibility is applied again on every focus change, not only once in onCreate.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        WindowInsetsUtils.setSystemBarsVisibility(
            this,
            lightStatusBar,
            lightNavBar,
            edgeToEdge
        )
    }
}
