package action

import android.app.Activity
import android.util.Size
import style.StyleItem
import java.lang.ref.WeakReference

/**
 * What the host does when the AI-art screen hands on: back, the all-features screen, a result to apply, closing.
 */
interface ActionConfig {
    fun onBackClick()

    fun onOpenAllFeature(sourceName: String?, weakActivity: WeakReference<Activity>)

    fun onApply(
        outputPath: String?,
        imagePath: String?,
        weakActivity: WeakReference<Activity>,
        feature: String,
        optionType: String,
        styleList: String,
        isEventProcess: Boolean,
        ratio: Size,
        item: StyleItem?,
    )

    fun onCloseResult(
        weakActivity: WeakReference<Activity>,
        originImage: String,
        styleName: String?,
        disableGetBeautyFull: Boolean,
    )
}
