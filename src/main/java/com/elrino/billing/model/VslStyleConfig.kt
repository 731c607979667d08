package com.elrino.billing.model

import androidx.annotation.Keep
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme

/**
 * VSL Style Configuration
 * Contains all styling information for VSL components
 */
@Keep
data class VslStyleConfig(
    val primaryTextColor: Color,
    val secondaryTextColor: Color,
    val backgroundColor: Color,
    val buttonGradient: Brush = Brush.linearGradient(
        listOf(
            AppTheme.Palette.startColor(),
            AppTheme.Palette.endColor(),
        ),
        Offset.Zero,
        Offset.Infinite
    ),
    val iconPremium: Int,
    val iconSetting: Int,
)
