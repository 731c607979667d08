/*
 * Declares the callbacks a host implements for the makeup-template screen. Activities are passed
 * as WeakReference, so the host sees the screen without holding it strongly.
 */
package template

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * The host's side of the makeup-template screen: back, apply, result and analytics events.
 */
interface ActionConfig {
    fun onBackClick()

    fun onOpenAllFeature(sourceName: String?, weakActivity: WeakReference<Activity>)

    /**
     * Both paths are nullable, so an implementation must cope with an apply that has no output or
     * no source image.
     */
    fun onApply(
        outputPath: String?,
        imagePath: String?,
        weakActivity: WeakReference<Activity>,
        feature: String,
        optionType: String,
        styleList: String,
    )

    fun onGenerateClick(screen: String, style: String)

    fun onCloseResult(weakActivity: WeakReference<Activity>, originImage: String, styleName: String?)

    fun onGenerateResult(status: String, failReason: String, timeAction: Long, timeSolution: Long, styleList: String)
}
