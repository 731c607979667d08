package remove

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * What the host app does at the remove-object screen's exits and events. The erase screen calls it
 * through AppContainer.actionConfig; the host hands its implementation to VslModuleEntry.initialize.
 */
interface RemoveFlowListener {
    fun onOpenAllFeature(sourceName: String?, weakActivity: WeakReference<Activity>)

    fun onGenerateResult(status: String, failReason: String, timeAction: Long, styleName: String?)

    fun onGenerateClick(screen: String, style: String)

    fun onApply(
        pathImageAfterGen: String,
        pathOriginal: String,
        weakActivity: WeakReference<Activity>,
        option: String,
        style: String,
        sdkVersion: String,
        timeToAction: Long,
        disableGetBeautyFull: Boolean,
    )

    fun onBackClick()

    fun onCloseResult(pathOriginal: String, weakActivity: WeakReference<Activity>, disableGetBeautyFull: Boolean)
}
