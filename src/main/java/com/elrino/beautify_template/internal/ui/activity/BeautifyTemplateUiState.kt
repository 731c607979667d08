/*
 * Holds the screen's whole state as one immutable, parcelable value that can be saved in a Bundle.
 * By default the screen is idle, has no image paths and no failures, shows banners, and uses a
 * placeholder style named "None".
 */
package com.elrino.beautify_template.internal.ui.activity

import android.os.Parcelable
import app.beauty.UiStyleModel
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class BeautifyTemplateUiState(
    val processState: ActivityState = ActivityState.IdleState,
    val imageOrigin: String = "",
    val imageAfterGen: String = "",
    val numGenFail: Int = 0,
    val currentStyleModel: UiStyleModel =
        UiStyleModel(
            "",
            "None",
            "",
            "",
        ),
    val styleItems: List<UiStyleModel> = emptyList(),
    val isCanShowBanner: Boolean = true,
    val isReportClicked: Boolean = false,
) : Parcelable {
    /** True while a template is being applied. */
    val isGenerating: Boolean get() = processState is ActivityState.LoadingState
}
