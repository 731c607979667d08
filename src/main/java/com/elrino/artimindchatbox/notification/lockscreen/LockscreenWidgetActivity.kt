/*
 * Shows a reminder card over the lock screen when launched with a reminder model and a per-day
 * index in its extras. On creation it cancels notification 20001, binds the model's texts and
 * before/after images, and starts a clock that refreshes once a second. A touch that child views
 * do not consume is handled on ACTION_UP by checking screen coordinates. A touch on the close
 * button only logs and finishes. Any other tap logs an event, then dismisses the keyguard and
 * restarts the app's splash screen with the reminder extras.
 */
package com.elrino.artimindchatbox.notification.lockscreen

import resources.LayoutIds
import android.app.KeyguardManager
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.elrino.artimindchatbox.databinding.ActivityLockScreenBinding
import com.elrino.artimindchatbox.utils.BasePrefers
import app.notification2.AppNotificationManager
import app.base6.BaseActivity
import analytics5.AnalyticsEventTracker
import analytics5.FirebaseAnalyticsWrapper
import com.elrino.artimindchatbox.classes.main.splash.SplashActivity
import androidx.appcompat.content.res.AppCompatResources
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import reminder.ReminderModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class LockscreenWidgetActivity : BaseActivity<ActivityLockScreenBinding>() {
    private val tag = LockscreenWidgetActivity::class.java.simpleName
    private var styleItem: ReminderModel? = null
    /**
     * Taken from the launch intent and passed unchanged to the splash screen.
     */
    private var notiIndex: Int = 0

    override val layoutId: Int get() = LayoutIds.lockscreenWidget

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseAnalyticsWrapper.initialize(this)
        // Defaults to 0 when the extra is missing.
        notiIndex = intent.getIntExtra("KEY_INDEX_NOTI_IN_DAY", 0)
        showOnLockScreen()
        AppNotificationManager.cancelNotification(this, 20001)

        binding = DataBindingUtil.setContentView(this, LayoutIds.lockscreenWidget)
        setContentView(binding.root)

        styleItem = getIntent().getParcelableExtra("KEY_STYLE_OBJ")
        // bindStyleContent dereferences styleItem with !!, so it must only run after this null
        // check.
        if (styleItem != null) bindStyleContent()
        // The close button appears only when the BasePrefers flag isReminderDismiss is set.
        binding.imgClose.visibility =
            if (BasePrefers.getInstance().isReminderDismiss) View.VISIBLE else View.GONE

        // Runs in lifecycleScope, so the loop is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            updateClockLoop()
        }
    }

    /**
     * Hit-tests are checked in order: close first, then Try Now, then everything else. A touch
     * inside both views counts as close. Every ACTION_UP is consumed and ends this activity. Other
     * actions go to the superclass.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        Log.d(tag, "onTouchEvent: $event")
        if (event?.action == MotionEvent.ACTION_UP) {
            if (isTouchInside(binding.imgClose, event.rawX, event.rawY)) {
                Log.d(tag, "onTouchEvent: click Close")
                AnalyticsEventTracker.getInstance().logEventWithPrebuiltBundle(
                    "noti_delete_click",
                    bundleOf(
                        "style" to (styleItem?.styleId ?: ""),
                        "noti_type" to "reminder",
                    )
                )
                finish()
                return true
            }
            if (isTouchInside(binding.btnTryNow, event.rawX, event.rawY)) {
                Log.d(tag, "onTouchEvent: click Try Now")
                AnalyticsEventTracker.getInstance().logEventWithPrebuiltBundle(
                    "reminder_upload_click",
                    bundleOf(
                        "style" to (styleItem?.styleId ?: ""),
                        "noti_type" to "reminder",
                    )
                )
                openSplashAndFinish()
                return true
            }
            Log.d(tag, "onTouchEvent: click outside content")
            AnalyticsEventTracker.getInstance().logEventWithPrebuiltBundle(
                "reminder_other_click",
                bundleOf(
                    "style" to (styleItem?.styleId ?: ""),
                    "noti_type" to "reminder",
                )
            )
            openSplashAndFinish()
            return true
        }
        return super.onTouchEvent(event)
    }

    /**
     * Compares raw screen coordinates with the view's on-screen origin plus its measured size. The
     * inequalities are strict, so a touch exactly on an edge is outside. For example, with left
     * 100 and width 50, only x values strictly between 100 and 150 match.
     */
    private fun isTouchInside(view: View, x: Float, y: Float): Boolean {
        val loc = IntArray(2)
        view.getLocationOnScreen(loc)
        val left = loc[0]
        val top = loc[1]
        val right = left + view.measuredWidth
        val bottom = top + view.measuredHeight
        return x < right && x > left && y < bottom && y > top
    }


    /**
     * Asks the system to show the unlock flow for this activity. The null callback means the
     * result is not observed.
     */
    private fun dismissKeyguard() {
        val keyguardManager = getSystemService(KEYGUARD_SERVICE) as KeyguardManager

        keyguardManager.requestDismissKeyguard(this, null)
    }

    private fun bindStyleContent() {
        binding.txtBodyTitle.text = getString(styleItem!!.titleRes)
        binding.txtBodyContent.text = getString(styleItem!!.descriptionRes)

        binding.imgBeforeAfter.setBeforeImage(
            AppCompatResources.getDrawable(
                this@LockscreenWidgetActivity,
                styleItem!!.thumbBefore
            )
        )
        binding.imgBeforeAfter.setAfterImage(
            AppCompatResources.getDrawable(
                this@LockscreenWidgetActivity,
                styleItem!!.thumbAfter
            )
        )

    }

    private fun showOnLockScreen() {
        setShowWhenLocked(true)
    }

    private fun openSplashAndFinish() {
        // NEW_TASK with CLEAR_TASK replaces any existing task of the app. MAIN and LAUNCHER make
        // the intent look like a normal launcher start.
        val intent = Intent(this, SplashActivity::class.java).apply {
            putExtra("KEY_STYLE_ID", styleItem!!.styleId)
            putExtra("KEY_NOTI_TYPE", "reminder")
            putExtra("KEY_INDEX_NOTI_IN_DAY", notiIndex)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            action = Intent.ACTION_MAIN
            addCategory(Intent.CATEGORY_LAUNCHER)
            putExtras(bundleOf())
        }
        // This activity is finished and the keyguard dismissal requested before the splash screen
        // starts.
        finish()
        dismissKeyguard()
        startActivity(intent)
    }

    /**
     * The delay comes before the first update, so the clock fields change only after one second.
     * Values are zero-padded, so 9:05 shows "09" and "05". The date uses the full weekday, full
     * month name and two-digit day, always in English.
     */
    private suspend fun updateClockLoop() {
        while (lifecycleScope.isActive) {
            delay(1000)

            val calendar = Calendar.getInstance()
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)

            val formattedHour = String.format("%02d", hour)
            val formattedMinute = String.format("%02d", minute)

            binding.txtHour.text = formattedHour
            binding.txtMinute.text = formattedMinute

            val dateFormat = SimpleDateFormat("EEEE, MMMM dd", Locale.ENGLISH)
            val currentDate = dateFormat.format(Date())
            binding.txtDate.text = currentDate
        }
    }

}
