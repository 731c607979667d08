package com.elrino.artimindchatbox.notification.model

/**
 * Three trigger times per day, listed in ascending order of their first value.
 */
val listTimeTrigger = listOf(
    DailyTriggerTime(9, 30, 0),
    DailyTriggerTime(13, 0, 0),
    DailyTriggerTime(20, 0, 0),
)

/** A time of day (24-hour clock) at which the daily notification alarm fires. */
data class DailyTriggerTime(val hour: Int, val minute: Int, val second: Int)
