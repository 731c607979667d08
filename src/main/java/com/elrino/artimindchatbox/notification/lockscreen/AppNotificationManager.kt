/*
 * Creates the app's high-importance notification channel and posts notifications to it, including
 * a full-screen reminder for the lock screen. sendLockscreenWidgetNotification picks today's
 * reminder title and description by weekday and index. It packs them with the style's thumbnails
 * into a ReminderModel extra for LockscreenWidgetActivity and posts an ongoing call-category
 * notification under a fixed id. The channel from createNotificationChannels needs to exist before
 * posting, since the builder targets DefaultNotificationChannelId. sendNotification drops the
 * notification silently when POST_NOTIFICATIONS is not granted.
 */
package com.elrino.artimindchatbox.notification.lockscreen

import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.PowerManager
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.notification.NotificationResourceManager
import com.elrino.artimindchatbox.notification.lockscreen.model.ReminderModel
import com.elrino.artimindchatbox.notification.model.StyleData
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

object AppNotificationManager {
    const val DefaultNotificationChannelName = "Atrix Default"
    const val DefaultNotificationChannelDesc = "Atrix Default notification channel"
    const val DefaultNotificationChannelId = "artrix_default"

    /**
     * Because this id is fixed, each new lock-screen reminder replaces the previous one instead of
     * stacking.
     */
    const val LockscreenWidgetNotificationId = 20001

    const val KEY_STYLE_OBJ = "KEY_STYLE_OBJ"

    private const val TAG = "AppNotificationManager"


    fun createNotificationChannels(context: Context) {
        // default
        val defaultChannel = NotificationChannel(
            DefaultNotificationChannelId,
            DefaultNotificationChannelName,
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            // Public visibility lets the full notification content show on a locked screen.
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            description = DefaultNotificationChannelDesc
        }

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        notificationManager.createNotificationChannel(defaultChannel)
    }

    fun sendNotification(
        context: Context,
        notificationId: Int,
        notification: Notification
    ) {
        val notificationManager = NotificationManagerCompat.from(context)

        if (ActivityCompat.checkSelfPermission(
                context,
                android.Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Returns with no signal to the caller, so a missing permission silently drops the
            // notification.
            return
        }

        notificationManager.notify(
            notificationId,
            notification
        )
    }

    fun cancelNotification(context: Context, notificationId: Int) {
        NotificationManagerCompat.from(context).cancel(notificationId)
    }

    fun sendLockscreenWidgetNotification(context: Context,
        styleData: StyleData,
        indexNotifyInDay: Int) {
        val pm = context.getSystemService(PowerManager::class.java)
        val km = context.getSystemService(KeyguardManager::class.java)

        // show notification only when the screen is off or locked
        if (pm.isInteractive && (pm.isInteractive && km.isKeyguardLocked).not()) {
            // The condition reduces to interactive and not locked. With the screen on at the home
            // screen it returns here; with the screen off, or on but showing the keyguard, it
            // continues.
            return
        }

        // The weekday comes from the device's current time zone. The !! assumes the title map has
        // an entry for every weekday.
        val dayOfWeek = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).dayOfWeek
        val dailyInfo = NotificationResourceManager.getListTitleData()
            .find { it.day == dayOfWeek }!!

        // indexNotifyInDay must be within the day's content list, or indexing throws. The values
        // are string resource ids, as the getString calls below show.
        val reminderTitle = dailyInfo.content[indexNotifyInDay].reminderTitle

        val reminderDes = dailyInfo.content[indexNotifyInDay].reminderDes
        // Tạo PendingIntent
        val resultIntent = Intent(context, LockscreenWidgetActivity::class.java).apply {
            // This literal key has the same text as KEY_STYLE_OBJ, so readers can use either.
            putExtra("KEY_STYLE_OBJ", ReminderModel(
                styleId = styleData.styleId,
                titleRes = reminderTitle,
                descriptionRes = reminderDes,
                thumbBefore = styleData.thumbBefore,
                thumbAfter = styleData.thumbAfter
            ))
            putExtra("KEY_INDEX_NOTI_IN_DAY", indexNotifyInDay)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its
        // extras with the latest style and index. An explicit mutability flag is mandatory when
        // targeting Android 12 or later.
        val resultPendingIntent = PendingIntent.getActivity(
            context,
            0,
            resultIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // A full-screen intent with high priority and the call category lets the system open
        // LockscreenWidgetActivity directly over the lock screen. setOngoing stops the user from
        // swiping the notification away.
        val builder = NotificationCompat.Builder(context, DefaultNotificationChannelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(context.getString(reminderTitle))
            .setSubText(context.getString(reminderDes))
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setFullScreenIntent(resultPendingIntent, true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setOngoing(true)


        // Cancelling first removes any earlier reminder under the same id, so the new one is
        // posted fresh rather than as an update.
        cancelNotification(context, LockscreenWidgetNotificationId)
        val notification = builder.build()
        sendNotification(context, LockscreenWidgetNotificationId, notification)

        Log.d(TAG, "sendLockscreenWidgetNotification: ")
    }
}
