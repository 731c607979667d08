package app.ui.dialog

import android.content.Context

/**
 * The expand result screen's confirm dialog (remove the watermark, leave without saving), shown as [NativeAdDialog]:
 * like the AI-art result's watermark dialog, its positive action is offered only to a subscribed user.
 */
internal class ConfirmDialog(
    context: Context,
    positiveButton: () -> Unit,
    negativeButton: () -> Unit,
    title: String? = null,
    message: String? = null,
    positiveText: String? = null,
    negativeText: String? = null,
    isSubscribed: Boolean,
    isInAppReview: Boolean = false,
    source: String = "",
) {
    private val dialog = NativeAdDialog(
        context, positiveButton, negativeButton, title, message, positiveText, negativeText,
        showPositiveButton = isSubscribed,
    )

    fun show() = dialog.show()
}
