package com.elrino.artimindchatbox.notification

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import app.notification3.NotificationAlarmScheduler
import com.elrino.artimindchatbox.classes.main.splash.SplashActivity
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
     * The splash's alarm fires: its receiver posts the day's notification for a style, and sets the next alarm.
     * Tapping it opens the splash, which (for a returning user) goes to the photo picker with that style.
     */
    @Test
    fun theAlarmPostsANotificationThatOpensTheSplash() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        NotificationAlarmScheduler.create(app).scheduleNotificationAlarm("notification_chanel", "notification_alarm")
        val alarm = shadowOf(alarms.nextScheduledAlarm!!.operation).savedIntent
        alarms.scheduledAlarms.clear()

        AlarmReceiver().onReceive(app, alarm)

        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(10000)
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        val styleId = tap.getStringExtra("KEY_STYLE_ID")
        assertTrue(listNotificationStyle.any { it.styleId == styleId })
        assertNotNull(alarms.nextScheduledAlarm)

        SplashConfigProvider.initialize(app)
        SplashConfigProvider.setLfoShown(true)
        SplashConfigProvider.setSplashEnabled(false)
        Robolectric.buildActivity(SplashActivity::class.java, tap).setup()
        val picker = FirstOpenHost.waitForScreen(PickPhotoActivity::class.java)
        assertTrue(picker.getBooleanExtra("isFromNotiOrRemind", false))
    }
}
