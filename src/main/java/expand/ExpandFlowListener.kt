package expand

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * What the host app does at the expand screen's exits and events. The expand screen calls it through
 * DIContainer.actionConfig; the host hands its implementation to ModuleInitializer.initialize.
 */
interface ExpandFlowListener {
    fun onBackClick()

    fun onOpenAllFeature(sourceName: String?, weakActivity: WeakReference<Activity>)

    fun onCloseResult(activity: Activity, originImage: String, sourceName: String?, disableGetBeautyFull: Boolean)

    fun onGenerateResult(status: String, failReason: String, timeAction: Long, styleName: String?)

    fun onGenerateClick(screen: String, style: String)

    fun onApply(
        outputPath: String?,
        imagePath: String?,
        weakActivity: WeakReference<Activity>,
        styleList: String,
        sdkVersion: String,
        disableGetBeautyFull: Boolean,
    )
}
