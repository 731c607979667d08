/*
 * Groups the string resource ids for each dialog variant; being Serializable lets a value go into
 * the Bundle built by ContentDialogFragment.create.
 */
package app.dialog4

import app.beauty2.R
import java.io.Serializable

enum class DialogContent(
    val titleRes: Int,
    val messageRes: Int,
    val positiveRes: Int,
    val negativeRes: Int = R.string.confirm_expand_negative,
) : Serializable {

    Exit(
        titleRes = R.string.exit_title,
        messageRes = R.string.exit_message,
        positiveRes = R.string.exit_positive,
        negativeRes = R.string.exit_negative,
    ),

    /**
     * Leaves out negativeRes, so it takes the default confirm_expand_negative string.
     */
    ConfirmExpand(
        titleRes = R.string.confirm_expand_title,
        messageRes = R.string.confirm_expand_message,
        positiveRes = R.string.confirm_expand_positive,
    ),

    ServiceFailure(
        titleRes = R.string.service_failure_title,
        messageRes = R.string.service_failure_message,
        positiveRes = R.string.service_failure_positive,
        negativeRes = R.string.service_failure_negative,
    )


}
