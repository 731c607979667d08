package app.language.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.result.PreloadRequest
import app.ads4.NativeAdFactory
import app.model3.Labeled
import app.prefs3.AppPreferences
import app.ui.adapter.ItemListAdapter
import billing.PurchaseManager
import com.ads.control.helper.adnative.params.NativeAdParam
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Base of the language screens: a list of languages with the current one selected, the next button a
 * subclass binds, and a native ad under the list (none for a premium user). Tapping a language selects it and tells
 * [onLanguageChanged].
 */
abstract class LanguageSelectActivity : AppCompatActivity() {

    data class LanguageUiState(val listLanguage: List<Labeled>, val languageSelected: Labeled?)

    private val uiState by lazy { MutableStateFlow(getInitialState()) }

    val uiStateFlow: StateFlow<LanguageUiState> get() = uiState.asStateFlow()

    private lateinit var adapter: ItemListAdapter

    protected abstract fun getLayoutResId(): Int

    protected abstract fun bindViews(savedInstanceState: Bundle?)

    protected abstract fun getAdLayout(): FrameLayout?

    protected abstract fun createAdapter(): ItemListAdapter

    protected abstract fun getShimmerLayout(): ShimmerFrameLayout

    protected abstract fun getRecyclerView(): RecyclerView

    protected abstract fun getInitialState(): LanguageUiState

    /** Where the language choice and the "language screen shown" flag are kept. */
    protected abstract fun getLanguageRepository(): AppPreferences

    /** The native ad of this screen; null for none. */
    protected open fun getNativeAdConfig(): PreloadRequest? = null

    /** A language was tapped; it is already the selected one. */
    protected open fun onLanguageChanged(item: Labeled) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResId())
        bindViews(savedInstanceState)
        adapter = createAdapter()
        getRecyclerView().apply {
            layoutManager = LinearLayoutManager(this@LanguageSelectActivity)
            adapter = this@LanguageSelectActivity.adapter
        }
        adapter.setItems(uiState.value.listLanguage)
        adapter.setSelectedItem(uiState.value.languageSelected)
        adapter.setOnItemClickListener { item ->
            uiState.value = uiState.value.copy(languageSelected = item)
            adapter.setSelectedItem(item)
            onLanguageChanged(item)
        }
        showNativeAd()
    }

    /** The view with [id], which the screen's layout must have. */
    protected fun <T : View> findRequiredView(id: Int, name: String): T =
        findViewById<T>(id) ?: throw IllegalArgumentException("Require id $name for the language layout")

    /** Opens [screen] with this screen's extras in place of this one. */
    protected fun navigateTo(screen: Class<*>) {
        startActivity(Intent(this, screen).apply { putExtras(intent) })
        finish()
    }

    private fun showNativeAd() {
        val config = getNativeAdConfig()
        val container = getAdLayout()
        if (config == null || container == null || PurchaseManager.getInstance().isPurchased()) {
            container?.visibility = View.GONE
            getShimmerLayout().visibility = View.GONE
            return
        }
        NativeAdFactory.createNativeAdLoader(
            this,
            this,
            NativeAdFactory.createNativeAdConfig(config.adUnitId, config.autoLoad, false, config.loadIndex),
        ).apply {
            setNativeContentView(container)
            setShimmerLayoutView(getShimmerLayout())
            setEnablePreload(config.showOnReady, config.preloadKey)
            requestAds(NativeAdParam.Request.create())
        }
    }
}
