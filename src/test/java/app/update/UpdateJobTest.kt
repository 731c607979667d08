/*
 * Robolectric routes every AppUpdateManagerFactory.create call to PlayStore, which returns the
 * FakeAppUpdateManager a test stored in manager. Each test stores its manager before launching,
 * sets SplashConfigProvider and the remote config through FirstOpenHost, launches, waits for the
 * home and then moves the fake through its download states by hand. tearDown resets FirstOpenHost
 * so its state does not carry into the next test.
 */
package app.update

import android.app.Activity
import android.content.Context
import com.elrino.firstopen.FirstOpenHost
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.main.coreai.more.pickstyle.PickStyleActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import splash.SplashConfigProvider

/**
 * In-app update: the splash sets the remote update style, the home checks with Play's update service and,
 * with an update available, starts the optional (flexible) flow, showing the app's dialog while it downloads.
 * Play's service is the library's own fake here (no Play Store runs under Robolectric).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [UpdateJobTest.PlayStore::class])
class UpdateJobTest {

    @Implements(AppUpdateManagerFactory::class)
    class PlayStore {
        companion object {
            /**
             * A create call made before a test assigns this throws
             * UninitializedPropertyAccessException.
             */
            lateinit var manager: FakeAppUpdateManager

            @JvmStatic
            @Implementation
            fun create(context: Context): AppUpdateManager = manager
        }
    }

    @After
    fun tearDown() = FirstOpenHost.reset()

    @Test
    fun anAvailableUpdateStartsTheOptionalFlowFromTheAppsStartAndShowsTheDownload() {
        val app = RuntimeEnvironment.getApplication()
        // The fake reports an available update with version code 2.
        PlayStore.manager = FakeAppUpdateManager(app).apply { setUpdateAvailable(2) }
        SplashConfigProvider.initialize(app)
        SplashConfigProvider.setLfoShown(true)
        SplashConfigProvider.setSplashEnabled(false)
        // Asks for the optional flow with one showing allowed; the final check expects the shown
        // counter at that same 1.
        FirstOpenHost.remoteConfig("update_app" to "optional_update", "optional_update_times_show" to 1)

        FirstOpenHost.launch()
        FirstOpenHost.open<PickStyleActivity>(FirstOpenHost.waitForScreen(PickStyleActivity::class.java))
        // The fake shows its confirmation dialog once the app starts an update flow, so this waits
        // until the home's check has got that far.
        FirstOpenHost.runUntil { PlayStore.manager.isConfirmationDialogVisible }

        PlayStore.manager.userAcceptsUpdate()
        // While the download runs the app shows its UpdateDialog; after completion the fake shows
        // its install splash once the app calls completeUpdate.
        PlayStore.manager.downloadStarts()
        FirstOpenHost.runUntil { ShadowDialog.getLatestDialog() is UpdateDialog }
        PlayStore.manager.downloadCompletes()
        FirstOpenHost.runUntil { PlayStore.manager.isInstallSplashScreenVisible }
        // The download dialog is closed by the time the install starts.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(1, UpdatePrefs.timesShown)
    }

    /** A forced update the user left while it installed is taken up again at the next start. */
    @Test
    fun aForcedUpdateLeftWhileInstallingResumesAtTheNextStart() {
        val app = RuntimeEnvironment.getApplication()
        var immediateFlows = 0
        // The subclass counts the app's immediate update flows and otherwise keeps the fake's
        // behaviour.
        PlayStore.manager = object : FakeAppUpdateManager(app) {
            override fun startUpdateFlowForResult(info: AppUpdateInfo, type: Int, activity: Activity, code: Int): Boolean {
                if (type == AppUpdateType.IMMEDIATE) immediateFlows++
                return super.startUpdateFlowForResult(info, type, activity, code)
            }
        }.apply {
            // Puts the fake mid-download of an immediate update, started against a throwaway
            // activity, as if the user had left during the install.
            setUpdateAvailable(2, AppUpdateType.IMMEDIATE)
            startUpdateFlowForResult(appUpdateInfo.result, AppUpdateType.IMMEDIATE, Robolectric.buildActivity(Activity::class.java).get(), 1)
            userAcceptsUpdate()
            downloadStarts()
        }
        // The setup itself started one immediate flow, so the counter is reset and only flows
        // after launch count.
        immediateFlows = 0
        SplashConfigProvider.initialize(app)
        SplashConfigProvider.setLfoShown(true)
        SplashConfigProvider.setSplashEnabled(false)
        FirstOpenHost.remoteConfig("update_app" to "force_update")

        FirstOpenHost.launch()
        FirstOpenHost.open<PickStyleActivity>(FirstOpenHost.waitForScreen(PickStyleActivity::class.java))
        // Waiting for exactly one shows that the app starts the immediate flow again at start.
        FirstOpenHost.runUntil { immediateFlows == 1 }
    }
}
