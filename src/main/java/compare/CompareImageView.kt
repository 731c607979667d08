package compare

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp

/**
 * Shows the result, or the original while there is none. While [canCompare], pressing the image
 * shows the original; with [hasResult], a report button sits in the corner.
 */
@Composable
fun CompareImageView(
    modifier: Modifier,
    original: Bitmap?,
    result: Bitmap?,
    canCompare: Boolean,
    hasResult: Boolean,
    onReport: () -> Unit,
) {
    var pressed by remember { mutableStateOf(false) }
    Box(modifier) {
        val shown = if (pressed || result == null) original else result
        shown?.let {
            Image(
                bitmap = it.asImageBitmap(),
                contentDescription = if (shown === result) "result image" else "original image",
                modifier = Modifier.pointerInput(canCompare) {
                    if (canCompare) detectTapGestures(onPress = { pressed = true; tryAwaitRelease(); pressed = false })
                },
            )
        }
        if (hasResult) {
            TextButton(onClick = onReport, modifier = Modifier.align(Alignment.TopEnd).padding(4.dp)) { Text("Report") }
        }
    }
}
