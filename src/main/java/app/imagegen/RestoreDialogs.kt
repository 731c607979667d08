package app.imagegen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import restore.R

/** The restore screen's dialogs: each type's title and its two buttons' labels. */
enum class DialogType(val titleRes: Int, val positiveRes: Int, val negativeRes: Int) {
    ADS_REWARD(R.string.restore_ads_reward_title, R.string.restore_not_now, R.string.restore_watch_ad),
    ERROR(R.string.restore_error_title, R.string.restore_close, R.string.restore_explore_more),
}

/**
 * The restore screen's dialog and loading overlay. The negative button carries the action the dialog offers (watch
 * the ad, explore other features); the positive one closes it.
 */
object RestoreDialogs {

    @Composable
    fun showDialog(type: DialogType, onDismiss: () -> Unit, onPositiveClick: () -> Unit, onNegativeClick: () -> Unit) {
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text(stringResource(type.titleRes)) },
            confirmButton = { TextButton(onClick = onNegativeClick) { Text(stringResource(type.negativeRes)) } },
            dismissButton = { TextButton(onClick = onPositiveClick) { Text(stringResource(type.positiveRes)) } },
        )
    }

    @Composable
    fun showLoading(modifier: Modifier) {
        Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}
