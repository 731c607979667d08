/*
 * Holds string resource ids for one daily notification title and its reminder title and
 * description.
 */
package com.elrino.artimindchatbox.notification.model

import androidx.annotation.StringRes

data class DailyInfoContent(
    @StringRes val notifyTitle: Int,
    @StringRes val reminderTitle: Int,
    @StringRes val reminderDes: Int,
)
