/*
 * Holds string keys and names for the notification channel and its description, and the extra keys
 * for the style id and the daily notify index.
 */
package com.elrino.artimindchatbox.notification

object Constants {

    const val NOTIFICATION_CHANEL_NAME = "notification_chanel"

    const val NOTIFICATION_DESCRIPTION = "notification_alarm"

    const val KEY_NOTIFICATION_DESC = "KEY_NOTIFICATION_DESC"

    const val KEY_CHANNEL_NAME = "KEY_CHANNEL_NAME"

    const val KEY_INDEX_NOTIFY_IN_DAY = "KEY_INDEX_NOTIFY_IN_DAY"
    const val KEY_STYLE_ID = "KEY_STYLE_ID"
}
