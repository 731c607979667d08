/*
 * Stand-in for compose-shimmer (com.valentinilk.shimmer:compose-shimmer, not served): marks a placeholder as
 * loading by drawing it half transparent, without the moving highlight.
 */
package com.valentinilk.shimmer

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

fun Modifier.shimmer(): Modifier = this.alpha(0.5f)
