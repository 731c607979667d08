package app.paywall

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.paywall2.PayWallHelper
import app.paywall2.PaywallSystemColors
import app.theme.CustomColorScheme
import billing.PurchaseManager
import callback.BillingListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import purchase.PackageInfo

/**
 * The paywall screen: its config and design ([state]), the package the user picked, whether the close button
 * shows yet, and the purchase state as it changes.
 */
class PaywallViewModel : ViewModel() {

    /** The picked package; the first one shown is picked until the user picks another. */
    data class Selection(val selectedPackageId: String? = null, val type: Int = PackageInfo.TYPE_SUBS)

    data class PaywallEvent(val isPurchased: Boolean)

    val state = PaywallState(this)

    private val selection = MutableStateFlow(Selection())
    private val closeVisible = MutableStateFlow(false)
    private val eventFlow = MutableSharedFlow<PaywallEvent>(replay = 1, extraBufferCapacity = 1)

    val events: Flow<PaywallEvent> = eventFlow

    /** Where the paywall was opened from ("source" of its intent). */
    var placement: String = ""
        private set

    private val purchaseListener = object : BillingListener {
        override fun onSuccess(productId: String, message: String?) {
            eventFlow.tryEmit(PaywallEvent(PurchaseManager.getInstance().isPurchased()))
        }

        override fun onError(message: String) {}

        override fun onCancel() {}
    }

    /** Loads the paywall config for [activity] and shows the close button after the config's delay (seconds). */
    fun attach(activity: ComponentActivity) {
        placement = activity.intent.getStringExtra("source").orEmpty()
        state.loadConfig(activity)
        eventFlow.tryEmit(PaywallEvent(PurchaseManager.getInstance().isPurchased()))
        PurchaseManager.getInstance().addBillingListener(purchaseListener)
        val exitButton = state.getConfig()?.exitButton
        viewModelScope.launch {
            delay((exitButton?.exitButtonDelay ?: 0L) * 1000L)
            closeVisible.value = exitButton?.enableExitButton != false
        }
    }

    /** Whether the close button shows. */
    fun uiStateFlow(): StateFlow<Boolean> = closeVisible.asStateFlow()

    fun selectedFlow(): StateFlow<Selection> = selection.asStateFlow()

    fun registerPackage(productId: String, type: Int) {
        if (selection.value.selectedPackageId == null) selection.value = Selection(productId, type)
    }

    fun selectPackage(productId: String, type: Int) {
        selection.value = Selection(productId, type)
    }

    /** Starts the store's purchase of the picked package. */
    fun purchase(activity: Activity) {
        selection.value.selectedPackageId?.let { PurchaseManager.getInstance().subscribe(activity, it) }
    }

    /** The package cards' colours from the design system: the picked card's outline and the others'. */
    fun colorScheme(): CustomColorScheme = CustomColorScheme(
        primary = PayWallHelper.parseColor(PaywallSystemColors.primaryColor()),
        outline = PayWallHelper.parseColor(PaywallSystemColors.secondaryColor()),
    )
}
