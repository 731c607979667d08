/*
 * Handles an alarm broadcast by reading a channel name, a description and an in-day index from the
 * intent extras and picking a random style. Depending on two independent preference flags, it
 * shows a daily notification, a lock screen notification, both or neither, and flushes the
 * analytics tracker after each one shown. It then asks the scheduler for the next alarm. When the
 * intent carries no extras, none of this runs, including the rescheduling.
 */
package com.elrino.artimindchatbox.notification.reviceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import analytics5.AnalyticsEventTracker
import analytics5.FirebaseAnalyticsWrapper
import com.elrino.artimindchatbox.utils.BasePrefers
import app.notification.NotificationContentProvider
import app.notification2.AppNotificationManager
import app.notification3.DailyNotificationHelper
import app.notification3.NotificationAlarmScheduler

class AlarmReceiver : BroadcastReceiver() {

    private val logTag = "AlarmReceiver"


    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d(logTag, "AlarmReceiver - onReceive: ")
        intent?.extras?.let { bundle ->
            val channelName = bundle.getString("KEY_CHANNEL_NAME") ?: "channel"
            val description = bundle.getString("KEY_NOTIFICATION_DESC") ?: "description"
            // Bundle.getInt returns 0 when the key is absent, so 0 reaches both createBuilder and
            // the lock screen call in that case.
            val notifyReceiverType = bundle.getInt("KEY_INDEX_NOTIFY_IN_DAY")
            Log.d(logTag, "onReceive: channel: $channelName, des: $description")
            val styleData = NotificationContentProvider.INSTANCE.getRandomStyle()
            Log.i(logTag, "onReceive: context : $context; styleData: $styleData")

            // A null style skips the notifications below, but the next alarm is still scheduled
            // when a context is present.
            if (context != null && styleData != null) {

                Log.i(logTag, "onReceive: BasePrefers.getPrefsInstance().isEnableNotification ${BasePrefers.prefsInstance.isEnableNotification}")

                // Analytics is initialized with this context before the event is logged; the
                // trigger event is recorded for every alarm that has a style, whatever the two
                // flags say.
                FirebaseAnalyticsWrapper.apply {
                    initialize(context)
                    logEvent("noti_user_trigger", Bundle())
                }

                if (BasePrefers.prefsInstance.isEnableNotification) {
                    Log.i(logTag, "onReceive: send notification")

                    // The builder is created before the channel and the notification is shown
                    // last, in that order.
                    DailyNotificationHelper(context, styleData).apply {
                        createBuilder(notifyReceiverType)
                        createNotificationChannel(channelName, description)
                        showNotification()
                    }
                    AnalyticsEventTracker.getInstance().flush()
                }
                Log.i(logTag, "onReceive: BasePrefers.getPrefsInstance().isEnableReminder ${BasePrefers.prefsInstance.isEnableReminder}")
                // This check does not depend on the notification flag above, so one alarm can
                // produce two notifications.
                if(BasePrefers.prefsInstance.isEnableReminder) {
                    Log.i(logTag, "onReceive: show lock screen")
                    AppNotificationManager.sendLockscreenWidgetNotification(
                            context,
                            styleData,
                            notifyReceiverType
                    )
                    AnalyticsEventTracker.getInstance().flush()
                }

                // The next alarm is requested with fixed channel and description strings, not the
                // values read from the extras.
                NotificationAlarmScheduler.create(context)
                    .scheduleNotificationAlarm(
                        channelName = "notification_chanel",
                        descriptionText = "notification_alarm",
                    )

            } else {
                Log.e(logTag, "onReceive: style was be null")
                if (context != null) {
                    NotificationAlarmScheduler.create(context)
                        .scheduleNotificationAlarm(
                            channelName = "notification_chanel",
                            descriptionText = "notification_alarm",
                        )
                }
            }

        }

    }
}
