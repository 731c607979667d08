package dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A size in dp. */
fun scaledDp(value: Number): Dp = value.toFloat().dp
