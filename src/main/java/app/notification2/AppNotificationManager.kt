/*
 * Posts a full-screen reminder notification for the current weekday, but only while the screen is
 * off or the device is locked. The reminder's title and description come from that day's content
 * list at the given index. They travel with the style data to LockscreenWidgetActivity through the
 * intent. The builder targets the channel id that createNotificationChannel2 registers, so that
 * method must have run first on Android 8 and later. postNotification is where posting happens,
 * and cancelNotification clears by id, so each lockscreen reminder replaces the one at id 20001.
 */
package app.notification2

import res.DrawableIds
import android.Manifest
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
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.notification.NotificationContentProvider
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import com.elrino.artimindchatbox.notification.lockscreen.LockscreenWidgetActivity
import com.elrino.artimindchatbox.notification.model.StyleData
import reminder.ReminderModel

object AppNotificationManager {

    fun cancelNotification(context: Context, notificationId: Int) {
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        notificationManagerCompat.cancel(notificationId)
    }

    /**
     * Creating a channel whose id already exists keeps the settings the user has changed, so this
     * can be called on every start.
     */
    fun createNotificationChannel2(context: Context) {
        val channel = NotificationChannel(
            "artrix_default",
            "Atrix Default",
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            description = "Atrix Default notification channel"
        }
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    fun sendLockscreenWidgetNotification(context: Context, styleData: StyleData, index: Int) {
        val pm = context.getSystemService(PowerManager::class.java)
        val km = (context.getSystemService(KeyguardManager::class.java))

        // Nếu muốn chỉ hiện khi màn hình tắt hoặc đang bị khóa:
        val shouldShow = !pm.isInteractive || (pm.isInteractive && km.isKeyguardLocked)
        // The test reduces to screen off or keyguard locked; an active, unlocked screen skips the
        // notification.
        if (!shouldShow) return

        val currentDayEnum = Clock.System.now().toLocalDateTime(
            TimeZone.currentSystemDefault()
        ).dayOfWeek
        // If no entry matches today, data is null and the !! below throws; an index past the end
        // of the day's content list also throws.
        val data = NotificationContentProvider.INSTANCE.getDailyInfoList().firstOrNull { it.day == currentDayEnum }

        val titleId = data!!.content[index].reminderTitle
        val contentId = data!!.content[index].reminderDes

        val intent = Intent(context, LockscreenWidgetActivity::class.java).apply {
            putExtra("KEY_STYLE_OBJ", ReminderModel(styleId =  styleData.styleId, titleRes = titleId, descriptionRes = contentId, thumbBefore = styleData.thumbBefore, thumbAfter = styleData.thumbAfter))
            putExtra("KEY_INDEX_NOTI_IN_DAY", index)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras
        // each time, so the latest style and index are the ones delivered.
        val pi = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val notificationBuilder = NotificationCompat.Builder(context, "artrix_default")
            .setSmallIcon(DrawableIds.notificationIcon)
            .setContentTitle(context.getString(titleId))
            .setContentText(context.getString(contentId))
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setOngoing(true)
            .setFullScreenIntent(pi, true)

        // Cancelling the fixed id 20001 first removes the previous ongoing reminder, which the
        // user cannot swipe away, before the new one is posted.
        cancelNotification(context, 20001)

        val notification = notificationBuilder.build()

        postNotification(context, 20001, notification)

        Log.d("AppNotificationManager", "sendLockscreenWidgetNotification: ")
    }

    fun postNotification(
        context: Context,
        notificationId: Int,
        notification: Notification
    ) {
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        // Without POST_NOTIFICATIONS granted, the method returns silently, so the caller gets no
        // sign that nothing was shown.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        notificationManagerCompat.notify(notificationId, notification)
    }
}
