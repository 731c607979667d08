/*
 * Schedules a single broadcast alarm that delivers to AlarmReceiver at the next daily trigger
 * time. The constructor turns listTimeTrigger into date-times on the current date.
 * scheduleNotificationAlarm picks the first of these later than the current hour and minute, or
 * the first slot tomorrow if none is left. The slot's index, channel name and description go into
 * the intent extras for the receiver.
 */
package app.notification3

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.os.bundleOf
import app.notification.NotificationContentProvider
import com.elrino.artimindchatbox.notification.model.listTimeTrigger
import com.elrino.artimindchatbox.notification.reviceiver.AlarmReceiver
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

class NotificationAlarmScheduler(private val context: Context) {
    private val logTag = "MyNotificationManager"
    /**
     * Holds today's date with each trigger's time, in listTimeTrigger order. The search takes the
     * first qualifying entry in list order, so it finds the earliest slot only when the list is
     * sorted by time.
     */
    private val alarmTimes = mutableListOf<LocalDateTime>()

    init {
        val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
        alarmTimes.apply {
            clear()
            addAll(
                listTimeTrigger.map {
                    LocalDateTime(
                        year = now.year, monthNumber = now.monthNumber, dayOfMonth = now.dayOfMonth, hour = it.hour, minute = it.minute, second = it.second
                    )
                })
        }

    }

    @SuppressLint("ObsoleteSdkInt")
    fun scheduleNotificationAlarm(channelName: String, descriptionText: String) {
        // Returns without scheduling when there are no trigger times, no available styles or no
        // daily content.
        if (alarmTimes.isEmpty()) return
        val stylesInDatabase = NotificationContentProvider.INSTANCE.getAvailableStyles()
        if (stylesInDatabase.isEmpty() || NotificationContentProvider.INSTANCE.getDailyInfoList().isEmpty()) return

        Log.i(logTag, "MyNotificationManager - scheduleNotificationAlarm: ")
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intentAlarm = Intent(context, AlarmReceiver::class.java)
        intentAlarm.action = "com.elrino.action.ACTION_SHOW_NOTIFICATION"
        var indexAlarm: Int
        val instant = Clock.System.now()
        val now = instant.toLocalDateTime(TimeZone.currentSystemDefault())
        // First trigger time of today that is still ahead of the current hour and minute.
        val currentTime = alarmTimes.firstOrNull {
            // True when the slot's hour is later than now, or the hour is the same and its minute
            // is later. For example, at 09:30 a 09:45 slot qualifies, but 09:30 and 08:50 do not.
            // Seconds are not compared.
            !(now.hour >= it.hour && (it.hour != now.hour || now.minute >= it.minute))
        }

        val nextAlarm: LocalDateTime = if (currentTime != null) {
            indexAlarm = alarmTimes.indexOf(currentTime)
            currentTime
        } else {
            // With no slot left today, index 0 and tomorrow's date at the first slot's time are
            // used. Adding one DAY in the system zone carries over month and year ends.
            indexAlarm = 0
            instant.plus(DateTimeUnit.DAY, TimeZone.currentSystemDefault())
                .toLocalDateTime(TimeZone.currentSystemDefault())
                .let { day ->
                    LocalDateTime(
                        year = day.year, monthNumber = day.monthNumber, dayOfMonth = day.dayOfMonth, hour = alarmTimes[0].hour, minute = alarmTimes[0].minute, second = alarmTimes[0].second
                    )
                }
        }
        // KEY_INDEX_NOTIFY_IN_DAY is the position of the chosen slot in alarmTimes.
        val extras = bundleOf(
            "KEY_CHANNEL_NAME" to channelName, "KEY_NOTIFICATION_DESC" to descriptionText, "KEY_INDEX_NOTIFY_IN_DAY" to indexAlarm
        )
        Log.i(logTag, "MyNotificationManager - sendBroadcast: ")
        intentAlarm.putExtras(extras)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent, so a new call
        // replaces the earlier alarm instead of adding a second one.
        val pendingIntent = PendingIntent.getBroadcast(
            context, 0, intentAlarm, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // The local date-time is turned back into an instant through the system zone, giving epoch
        // milliseconds for RTC_WAKEUP.
        val triggerMillis = nextAlarm.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds()

        // On API 31 and later without exact-alarm permission, an inexact alarm is set, which the
        // system may deliver late. Otherwise an exact alarm is set. Both variants may fire while
        // the device idles.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            Log.d(logTag, "scheduleNotificationAlarm: setAndAllowWhileIdle triggerMillis $triggerMillis")
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerMillis, pendingIntent)
        } else {
            Log.d(logTag, "scheduleNotificationAlarm: setExactAndAllowWhileIdle triggerMillis $triggerMillis")
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerMillis, pendingIntent)
        }
    }


    companion object {
        private val TAG = NotificationAlarmScheduler::class.java.getSimpleName()

        fun create(context: Context) = NotificationAlarmScheduler(context)
    }

}
