package app.restore.dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A size in dp. */
fun Number.asDp(): Dp = toFloat().dp
