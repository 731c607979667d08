/*
 * Follows the daily reminder under Robolectric: the splash schedules an alarm, the alarm's
 * receiver posts a notification, and that notification's intents lead back to the splash with a
 * style id. The first test runs the splash through FirstOpenHost as a returning user, takes the
 * PendingIntent from the scheduled alarm, and feeds its saved intent to the receiver by hand. The
 * second posts the lock screen reminder directly, with the device marked non-interactive and
 * locked. It then builds the lock screen activity from the notification's full-screen intent.
 * Notifications are read back by the ids the two paths post under, 10000 and 20001.
 */
package com.elrino.artimindchatbox.notification

import android.Manifest
import android.app.AlarmManager
import android.app.KeyguardManager
import android.app.NotificationManager
import android.os.PowerManager
import android.view.MotionEvent
import android.widget.TextView
import app.notification2.AppNotificationManager
import com.main.coreai.more.pickstyle.PickStyleActivity
import com.elrino.artimindchatbox.classes.main.splash.SplashActivity
import com.elrino.artimindchatbox.notification.lockscreen.LockscreenWidgetActivity
import com.elrino.artimindchatbox.notification.model.listNotificationStyle
import com.elrino.artimindchatbox.notification.reviceiver.AlarmReceiver
import com.elrino.firstopen.FirstOpenHost
import com.main.coreai.pickphotosdk.PickPhotoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import splash.SplashConfigProvider

@RunWith(RobolectricTestRunner::class)
class DailyNotificationTest {

    /**
     * A returning user opens the app from the launcher: the splash takes the remote values and sets the daily alarm.
     * It fires: its receiver posts the day's notification for a style, and sets the next alarm.
     * Tapping it opens the splash, which goes to the photo picker with that style.
     */
    @Test
    fun theAlarmPostsANotificationThatOpensTheSplash() {
        val app = RuntimeEnvironment.getApplication()
        // Granted up front so the app's notification path sees the permission when it posts.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        SplashConfigProvider.initialize(app)
        // Marking the first-open flow as shown and turning the splash off sends the launch down
        // the returning user's path straight to PickStyleActivity, which the next line waits for.
        SplashConfigProvider.setLfoShown(true)
        SplashConfigProvider.setSplashEnabled(false)
        val splash = FirstOpenHost.launch()
        FirstOpenHost.waitForScreen(PickStyleActivity::class.java)
        // By the time the style screen shows, the splash has scheduled the alarm. Its
        // PendingIntent's saved intent is the broadcast the receiver would get.
        val set = shadowOf(splash.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        val alarm = shadowOf(set.operation).savedIntent
        // With the list cleared, the alarm found after onReceive can only be the next one the
        // receiver set.
        alarms.scheduledAlarms.clear()

        AlarmReceiver().onReceive(app, alarm)

        // The daily notification is read back by its id, and its content intent is what a tap
        // would send.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(10000)
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        val styleId = tap.getStringExtra("KEY_STYLE_ID")
        // The style id carried by the tap must match one of listNotificationStyle's entries.
        assertTrue(listNotificationStyle.any { it.styleId == styleId })
        // Each style shows its own art.
        assertEquals(listNotificationStyle.size, listNotificationStyle.map { it.thumbRes }.toSet().size)
        assertNotNull(alarms.nextScheduledAlarm)

        // Building the splash from the tap intent replays the tap. The splash then routes to the
        // photo picker and marks it as opened from a notification or reminder.
        Robolectric.buildActivity(SplashActivity::class.java, tap).setup()
        val picker = FirstOpenHost.waitForScreen(PickPhotoActivity::class.java)
        assertTrue(picker.getBooleanExtra("isFromNotiOrRemind", false))
    }

    /** With the screen off and locked, the reminder's full-screen intent shows the lock screen; a tap there opens the splash with the style. */
    @Test
    fun theLockScreenReminderOpensTheSplashWithItsStyle() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIsInteractive(false)
        // Both states are set before sending, so the sender sees them when it builds the
        // notification.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        val style = listNotificationStyle.first()
        AppNotificationManager.sendLockscreenWidgetNotification(app, style, 0)

        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(20001)
        val screen = Robolectric.buildActivity(LockscreenWidgetActivity::class.java,
            shadowOf(posted.fullScreenIntent).savedIntent).setup().get()
        // The lock screen shows the same body text that the notification carries in its
        // android.text extra.
        assertEquals(posted.extras.getString("android.text"),
            screen.findViewById<TextView>(com.elrino.artimindchatbox.R.id.txtBodyContent).text.toString())

        // Calling onTouchEvent directly with an ACTION_UP, at a point off the screen, acts as the
        // tap. The activity answers by starting the splash with the style id.
        screen.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, -1f, -1f, 0))
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        assertEquals(style.styleId, next.getStringExtra("KEY_STYLE_ID"))
    }
}
