/*
 * Builds and posts one ongoing notification with custom layouts that promotes a single style,
 * using a title picked for today's weekday and the given slot. createNotificationChanel must run
 * before showNotification, because only it sets notificationManager. createBuilder must also run
 * before showNotification, because it sets builder; otherwise the lateinit access throws. Title
 * text is read in the user's saved language through a locale-specific context, while the
 * RemoteViews use the original context's package name. Tapping the notification opens
 * SplashActivity with the style id, a type marker and the slot index as extras.
 */
package com.elrino.artimindchatbox.notification.notification

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.text.Html
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.splash.SplashActivity
import com.elrino.artimindchatbox.notification.NotificationResourceManager
import com.elrino.artimindchatbox.notification.model.StyleData
import com.main.coreai.utils.SharePreferenceUtils
import java.util.Locale
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

@SuppressLint("RemoteViewLayout")
class AppNotification(private val context: Context, private val styleData: StyleData) {
    /**
     * Holds the finished Notification, not a builder; only createBuilder assigns it.
     */
    private lateinit var builder: Notification
    private lateinit var notificationManager: NotificationManager

    companion object {
        private const val TAG = "AppNotification"
        /**
         * Every post uses this fixed id, so each showNotification replaces the earlier
         * notification instead of adding another.
         */
        private const val NOTIFICATION_ID = 10000
        private const val CHANNEL_ID = "10001"
    }

    /**
     * indexNotifyInDay picks the entry in today's content list, so index 1 uses the second title.
     * If no day entry matches the current weekday, or the entry has no title, the !! below throws.
     */
    fun createBuilder(indexNotifyInDay: Int) {

        val currentDayOfWeek =
            Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).dayOfWeek
        Log.d(TAG, "createBuilder: dayOfWeek ${currentDayOfWeek}")

        var appContext: Context = context

        // With a null saved language the original context is kept, so titles come from the device
        // locale.
        val tag = SharePreferenceUtils(context).getLanguage(appContext)
        if (tag != null) {
            appContext = context.updateResources(tag)
        }

        val dayData =
            NotificationResourceManager.getListTitleData().find { it.day == currentDayOfWeek }
        val styleName = styleData.styleName
        val contentTitleRes = dayData?.content?.get(indexNotifyInDay)?.notifyTitle!!
        // Builds the title as HTML: the localized text followed by the style name in bold green.
        // For example, a title "Try" with style "Anime" shows "Try Anime" with only "Anime"
        // styled.
        val contentTitle =
            "${appContext.getString(contentTitleRes)} <b><font color='#69CD00'>${styleName}</font></b>"
        val htmlTitle = Html.fromHtml(contentTitle, 0)

        // The small and big layouts get the same image and title; only the layout resource
        // differs.
        val sRemoteViews =
            RemoteViews(context.packageName, R.layout.layout_small_notification).apply {
                setImageViewResource(R.id.imgStyle, styleData.thumbRes)
                setTextViewText(R.id.txtTitle, htmlTitle)
            }

        val bRemoteViews =
            RemoteViews(context.packageName, R.layout.layout_big_notification).apply {
                setImageViewResource(R.id.imgStyle, styleData.thumbRes)
                setTextViewText(R.id.txtTitle, htmlTitle)
            }

        val notificationIntent = Intent(context, SplashActivity::class.java).apply {
            putExtra(MyNotificationManager.KEY_STYLE_ID, styleData.styleId)
            putExtra(MyNotificationManager.KEY_NOTI_TYPE, "notification")
            putExtra(MyNotificationManager.KEY_INDEX_NOTI_IN_DAY, indexNotifyInDay)
            // NEW_TASK with CLEAR_TASK discards any existing task, so a tap always restarts the
            // app from the splash screen.
            flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            action = Intent.ACTION_MAIN
            addCategory(Intent.CATEGORY_LAUNCHER)
        }
        // With a fixed request code and FLAG_UPDATE_CURRENT, a later call reuses the same
        // PendingIntent and replaces its extras. FLAG_IMMUTABLE satisfies the mutability flag that
        // Android 12 and later require.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            /* context = */
            context,
            /* requestCode = */
            1997, notificationIntent,
            /* flags = */
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )


        builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentIntent(pendingIntent)
            .setSmallIcon(R.drawable.ic_notification)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setContent(sRemoteViews)
            .setCustomBigContentView(bRemoteViews)
            .setAutoCancel(false)
            .build().apply {
                // NO_CLEAR and ONGOING_EVENT stop the user from swiping or clearing the
                // notification, and setAutoCancel(false) keeps it after a tap.
                flags = flags or Notification.FLAG_NO_CLEAR or Notification.FLAG_ONGOING_EVENT
            }
    }

    /**
     * Locale.setDefault changes the default locale for the whole process, not just for the
     * returned context.
     */
    private fun Context.updateResources(language: String): Context {
        var context = this
        val locale = Locale(language)
        Locale.setDefault(locale)

        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        context = context.createConfigurationContext(configuration)
        return context
    }

    /**
     * Calling this again with the same CHANNEL_ID updates the name and description of the existing
     * channel; it does not create a second one.
     */
    fun createNotificationChanel(channelName: String, descriptionText: String) {
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel = NotificationChannel(CHANNEL_ID, channelName, importance).apply {
            description = descriptionText
        }
        // Register the channel with the system.
        notificationManager = context.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager

        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Requires both createNotificationChanel and createBuilder to have run first.
     */
    fun showNotification() {
        notificationManager.notify(
            NOTIFICATION_ID,
            builder,
        )
    }

}
