/*
 * Builds and posts an ongoing daily notification for one style, using text chosen by weekday and
 * index. createBuilder picks the day's content entry and localizes its title. It adds the style
 * name in colour, fills small and large custom layouts, and attaches a launch intent for the
 * splash screen. createNotificationChannel registers channel 10001 and gets the
 * NotificationManager. showNotification needs both earlier calls first, because builder and
 * notificationManager are lateinit and throw when read unset.
 */
package app.notification3

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.text.Html
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.ads5.LanguageReader
import app.ads5.LocaleHelper
import app.notification.NotificationContentProvider
import app.ui.resources.DrawableIds
import app.ui.resources.Id
import app.ui.resources.LayoutIds
import com.elrino.artimindchatbox.classes.main.splash.SplashActivity
import com.elrino.artimindchatbox.notification.model.StyleData
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class DailyNotificationHelper(private val context: Context, private val styleData: StyleData) {
    /**
     * Set only by createBuilder and read by showNotification.
     */
    private lateinit var builder: Notification
    private lateinit var notificationManager: NotificationManager
    fun createBuilder(index: Int) {
        // The current weekday in the device's default time zone selects which daily entry is used.
        val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
        val dayOfWeek = now.dayOfWeek
        Log.d(TAG, "createBuilder: dayOfWeek $dayOfWeek")
        var localeContext = context
        // When a saved language is read, strings come from a context wrapped with that locale. The
        // !! throws if the wrapper returns null.
        LanguageReader(context).readLanguage()?.let {
            localeContext = LocaleHelper.wrapContext(context, it)!!
        }
        val notificationProvider = NotificationContentProvider.INSTANCE
        // find returns the first entry whose day matches, or null when no entry does.
        val dailyNotifyInfo = notificationProvider.getDailyInfoList().find { it.day == dayOfWeek }
        // get(index) throws if index is outside the content list. A null entry or list leaves
        // content null, and the !! in the title expression then throws.
        var content = dailyNotifyInfo?.content?.get(index)
        val styleName = styleData.styleName
        // The title is the localized resource text, a space, and the style name in bold green
        // HTML. Html.fromHtml in legacy mode turns this into styled text that RemoteViews can
        // show.
        val result =
            localeContext.getString(content?.notifyTitle!!) + " <b><font color='#69CD00'>$styleName</font></b>"
        val notifyTitle = Html.fromHtml(result, Html.FROM_HTML_MODE_LEGACY)

        // Both layouts get the same thumbnail and title; the small one is the collapsed view and
        // the large one the expanded view.
        val customSmallView = RemoteViews(context.packageName, LayoutIds.notification_daily_small).apply {
            setImageViewResource(
                Id.iv_thumb, styleData.thumbRes
            )
            setTextViewText(
                Id.tv_title, notifyTitle
            )
        }
        val customBigView = RemoteViews(context.packageName, LayoutIds.notification_daily_large).apply {
            setImageViewResource(
                Id.iv_thumb, styleData.thumbRes
            )
            setTextViewText(
                Id.tv_title, notifyTitle
            )
        }
        // The extras tell the splash screen which style and which daily slot opened it. NEW_TASK
        // with CLEAR_TASK starts it in a fresh task.
        val clickIntent = Intent(context, SplashActivity::class.java).apply {
            putExtra(
                "KEY_STYLE_ID", styleData.styleId
            )
            putExtra(
                "KEY_NOTI_TYPE", "notification"
            )
            putExtra(
                "KEY_INDEX_NOTI_IN_DAY", index
            )
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            action = Intent.ACTION_MAIN
            addCategory(Intent.CATEGORY_LAUNCHER)
        }
        // Request code 1997 with FLAG_UPDATE_CURRENT means each build overwrites the extras of the
        // earlier pending intent that has the same code.
        val clickPendingIntent = PendingIntent.getActivity(
            context, 1997, clickIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Channel id 10001 must match the id created in createNotificationChannel, or the
        // notification is not shown on Android 8 and later.
        builder =
            NotificationCompat.Builder(
                context, "10001"
            ).setContentIntent(clickPendingIntent).setSmallIcon(DrawableIds.ic_notification).setStyle(
                NotificationCompat.DecoratedCustomViewStyle()
            ).setCustomContentView(customSmallView).setCustomBigContentView(customBigView)
                .setAutoCancel(false).build()
        // ONGOING_EVENT and NO_CLEAR are added after build, so the user can neither swipe the
        // notification away nor remove it with clear-all.
        builder.flags = builder.flags or Notification.FLAG_ONGOING_EVENT or Notification.FLAG_NO_CLEAR
    }

    fun createNotificationChannel(channelName: String, descriptionText: String) {
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        // Creating a channel whose id already exists does not add a second channel; it updates the
        // name and description.
        val channel = NotificationChannel(
            "10001", channelName, importance
        ).apply {
            description = descriptionText
        }
        notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    fun showNotification() {
        // The notification id 10000 is fixed, so each post replaces the previous daily
        // notification instead of adding another.
        notificationManager.notify(10000, builder)
    }

    companion object {
        private val TAG = DailyNotificationHelper::class.java.getSimpleName()
    }
}
