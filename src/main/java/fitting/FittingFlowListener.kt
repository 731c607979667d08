package fitting

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * What the host app does as the fitting flow hands on (FittingSdk calls it; the host's BeautyFlow implements it).
 */
interface FittingFlowListener {
    fun onBackClick()

    fun onCloseResult(activity: Activity, pathOrigin: String, pathAfterGenerated: String)

    fun onApply(
        activity: WeakReference<Activity>,
        pathAfterGenerated: String,
        pathOrigin: String,
        optionType: String,
        styleList: String,
    )

    fun onGenerateResult(status: String, option: String, failReason: String, styleName: String?, timeAction: Long)

    fun onOpenAllFeature(activity: WeakReference<Activity>, pathOrigin: String)

    fun onGenerateClick(screen: String, option: String, style: String)
}
