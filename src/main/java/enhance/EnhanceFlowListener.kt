package enhance

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * What the host app does at the enhance screen's exits and events. The enhance screen calls it through
 * DiContainer.actionConfig; the host hands its implementation to VslModuleEnhanceEntry.initialize.
 */
interface EnhanceFlowListener {
    fun onBackClick()

    fun onOpenAllFeature(sourceName: String?, weakActivity: WeakReference<Activity>)

    fun onCloseResult(activity: Activity, originImage: String, sourceName: String?, disableGetBeautyFull: Boolean)

    fun onGenerateResult(status: String, failReason: String, timeAction: Long)

    fun onApply(
        outputPath: String?,
        imagePath: String?,
        weakActivity: WeakReference<Activity>,
        feature: String,
        optionType: String,
        styleList: String,
        sdkVersion: String,
        disableGetBeautyFull: Boolean,
    )

    fun onGenerateClick(screen: String)
}
