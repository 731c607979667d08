package restore

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * What the host app does at the restore screen's exits and events. The restore screen calls it through
 * DiContainer.actionConfig; the host hands its implementation to RestoreModule.initialize.
 */
interface RestoreFlowListener {
    fun onBackClick()

    fun onOpenAllFeature(sourceName: String?, weakActivity: WeakReference<Activity>)

    fun onApply(
        outputPath: String?,
        imagePath: String?,
        weakActivity: WeakReference<Activity>,
        feature: String,
        optionType: String,
        styleList: String,
    )

    fun onGenerateResult(status: String, failReason: String, timeAction: Long)

    fun onGenerateClick()

    fun onCloseResult(weakActivity: WeakReference<Activity>)
}
