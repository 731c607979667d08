/*
 * Schedules one alarm that fires AlarmReceiver at the next daily trigger time and passes the
 * channel name, description and slot index as extras. The trigger times from listTimeTrigger are
 * pinned to the construction day in init. scheduleNotificationAlarm then picks the first time
 * still ahead of now, or else tomorrow's first time. getInstance builds a new object on each call,
 * so its times carry the date of that call. Each call reuses the same broadcast request code, so a
 * new schedule replaces the earlier pending alarm.
 */
package com.elrino.artimindchatbox.notification.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.os.bundleOf
import com.elrino.artimindchatbox.notification.NotificationResourceManager
import com.elrino.artimindchatbox.notification.model.listTimeTrigger
import com.elrino.artimindchatbox.notification.reviceiver.AlarmReceiver
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.plus

class MyNotificationManager(private val context: Context) {

    private val logTag = "MyNotificationManager"

    companion object {
        private const val TAG = "MyNotificationManager"
        const val KEY_NOTI_TYPE = "KEY_NOTI_TYPE"

        const val KEY_STYLE_ID = "KEY_STYLE_ID"
        const val KEY_STYLE_NAME = "KEY_STYLE_NAME"
        const val KEY_INDEX_NOTI_IN_DAY = "KEY_INDEX_NOTI_IN_DAY"

        const val ACTION_SHOW_NOTIFICATION = "com.elrino.action.ACTION_SHOW_NOTIFICATION"

        fun getInstance(context: Context): MyNotificationManager {
            return MyNotificationManager(context)
        }
    }

    /**
     * Holds one entry per listTimeTrigger item, each dated the day this object was built.
     */
    private val notificationTime = mutableListOf<LocalDateTime>()

    init {
        val currentTime = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
        // Keeps the trigger's hour, minute and second and uses today's date; a 9:30 trigger
        // becomes today at 9:30:00.
        val list = listTimeTrigger.map {
            LocalDateTime(
                currentTime.year, currentTime.month, currentTime.dayOfMonth, it.hour, it.minute,
                it.second

            )
        }
        notificationTime.apply {
            clear()
            addAll(list)
        }
    }

    fun scheduleNotificationAlarm(channelName: String, descriptionText: String) {
        // If there are no times, no styles or no titles, nothing is scheduled and the method
        // returns silently.
        if (notificationTime.isNotEmpty() && NotificationResourceManager.getStyleData().isNotEmpty() && NotificationResourceManager.getListTitleData().isNotEmpty()) {
            Log.i(logTag, "MyNotificationManager - scheduleNotificationAlarm: ")
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            val intent = Intent(context, AlarmReceiver::class.java).apply {
                action = ACTION_SHOW_NOTIFICATION
            }

            val now = Clock.System.now()
            val currentDateTime =
                now.toLocalDateTime(TimeZone.currentSystemDefault())

            // First trigger time later today, if any
            val nextTodayAlarm = notificationTime.firstOrNull {
                // Compares only hour and minute, ignoring seconds, and treats a time equal to the
                // current minute as past. With triggers 8:00, 14:05 and 20:00 and the time now
                // 14:05, the first two count as past and 20:00 is chosen. firstOrNull returns the
                // first match in list order.
                val isCurrentTimeMoreThanAlarmTime =
                    currentDateTime.hour >= it.hour && (it.hour != currentDateTime.hour || currentDateTime.minute >= it.minute)

                !isCurrentTimeMoreThanAlarmTime

            }

            // Otherwise the first trigger time of tomorrow
            val alarmDateTime = nextTodayAlarm ?: let {
                // Adds one calendar day in the system zone, then pairs tomorrow's date with the
                // first trigger's time of day.
                val tomorrow = now.plus(DateTimeUnit.DAY, TimeZone.currentSystemDefault())
                    .toLocalDateTime(TimeZone.currentSystemDefault())

                LocalDateTime(
                    tomorrow.year,
                    tomorrow.month,
                    tomorrow.dayOfMonth,
                    notificationTime[0].hour,
                    notificationTime[0].minute,
                    notificationTime[0].second
                )
            }


            // The tomorrow fallback uses index 0 to match notificationTime[0]. Otherwise indexOf
            // returns the position of the chosen time.
            val indexNotifyInDay = if (nextTodayAlarm == null) 0 else notificationTime.indexOf(nextTodayAlarm)

            // These literal keys differ from the companion constants, so the receiver must read
            // exactly these strings.
            val extras = bundleOf("KEY_CHANNEL_NAME" to channelName, "KEY_NOTIFICATION_DESC" to descriptionText, "KEY_INDEX_NOTIFY_IN_DAY" to indexNotifyInDay)

            Log.i(logTag, "MyNotificationManager - sendBroadcast: ")
            intent.apply {
                putExtras(extras)
            }

            // The same request code and intent action yield an equal PendingIntent, so a new alarm
            // replaces any earlier one instead of adding another.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // Reads the chosen local date-time in the system zone to get the epoch milliseconds.
            val triggerMillis = alarmDateTime.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds()

            // On Android 12 and later, when exact alarms are not allowed, an inexact alarm is used
            // instead of the exact call, which would need that permission. Both kinds still fire
            // in Doze.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
                Log.d(logTag, "scheduleNotificationAlarm: setAndAllowWhileIdle triggerMillis ${triggerMillis}")
                alarmManager.setAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    triggerMillis,
                    pendingIntent
                )
            } else {
                Log.d(logTag, "scheduleNotificationAlarm: setExactAndAllowWhileIdle triggerMillis ${triggerMillis}")
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    triggerMillis,
                    pendingIntent
                )
            }

        }
    }
}
