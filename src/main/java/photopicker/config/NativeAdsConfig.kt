package photopicker.config

import com.ads.control.helper.adnative.params.LoadState
import kotlinx.coroutines.flow.SharedFlow

/**
 * The native ad the picker shows under its grid: the ad unit (and a mediation unit) with whether each is on, the
 * layouts it shows in, and the ad's load states.
 */
interface NativeAdsConfig {
    fun adUnitWithFlag(): Pair<String, Boolean>

    fun mediationUnit(): Pair<String, Boolean>?

    fun layoutRes(): Int

    fun mediationLayoutRes(): Int

    val nativeAds: SharedFlow<LoadState>

    /** The picker's native ad doesn't collapse unless a config says so. */
    val isCollapsible: Boolean get() = false

    fun release()
}
