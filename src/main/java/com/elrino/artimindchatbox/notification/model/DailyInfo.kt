/*
 * Groups the notification text entries used on one day of the week.
 */
package com.elrino.artimindchatbox.notification.model

import java.time.DayOfWeek

data class DailyInfo(
    val day: DayOfWeek,
    val content : List<DailyInfoContent>
)
