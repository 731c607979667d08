package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import restore.R

/** The restore screen's top bar: back, the title, and the button that takes the photo on. */
@Composable
fun RestoreTopBar(onBackClick: () -> Unit, onProceedClick: () -> Unit, modifier: Modifier = Modifier) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = onBackClick) { Text(stringResource(R.string.restore_back)) }
        Text(stringResource(R.string.restore_title), modifier = Modifier.weight(1f))
        TextButton(onClick = onProceedClick) { Text(stringResource(R.string.restore_save)) }
    }
}

/** The button that starts a restoration; it is off while one runs. */
@Composable
fun GenerateBar(onClickGen: () -> Unit, isProcessing: Boolean) {
    Button(onClick = onClickGen, enabled = !isProcessing, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.restore_generate))
    }
}

/** A short error message over the photo. */
@Composable
fun ErrorBanner(error: String) {
    Box(modifier = Modifier.background(Color(0xFFD32F2F)).padding(8.dp)) {
        Text(error, color = Color.White)
    }
}
