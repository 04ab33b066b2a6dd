package com.zalralio.main.activity

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.zalralio.main.AppLauncher
import com.zalralio.main.AppLauncher.text
import com.zalralio.main.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** MainActivity's checks on start and resume, and its back handling, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server get() = AppLauncher.server

    @After
    fun reset() {
        server.updateAvailable = false
        server.inChineseMainland = false
        server.showActivity = false
        stopKoin()
    }

    /**
     * J46 at start: a newer version shows the update dialog; Update downloads the APK, showing its
     * progress in a notification, and asks to install it.
     */
    @Test
    fun newerVersionShowsTheUpdateDialogAndUpdateDownloadsTheApk() {
        server.updateAvailable = true
        val main = AppLauncher.toMain(compose)
        AppLauncher.waitForText(compose, text(R.string.update_available))
        compose.onNodeWithText(text(R.string.update)).performClick()
        // The updater saves the APK in the app's files, then asks the system to install it.
        var install: Intent? = null
        AppLauncher.waitFor(compose, "the install request") { install = AppLauncher.nextStarted(); install != null }
        assertEquals("application/vnd.android.package-archive", install!!.type)
        main.onActivity {
            assertTrue(File(it.getExternalFilesDir(null), text(R.string.app_name) + ".apk").length() > 0)
        }
        // The download showed its progress in a notification, ending full.
        val extras = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications.single().extras
        assertTrue(extras.getInt(Notification.EXTRA_PROGRESS_MAX) > 0)
        assertEquals(extras.getInt(Notification.EXTRA_PROGRESS_MAX), extras.getInt(Notification.EXTRA_PROGRESS))
        assertTrue(compose.onAllNodesWithText(text(R.string.update_available)).fetchSemanticsNodes().isEmpty())
    }

    /** No job (a start check): the same version shows no update, and an activity shows the config popup. */
    @Test
    fun sameVersionShowsNoUpdateAndAnActivityShowsTheConfigPopup() {
        server.showActivity = true
        AppLauncher.toMain(compose)
        AppLauncher.waitFor(compose, "the config popup") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val title = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_title)!!
        assertEquals("Spring event: new roles every day!", title.text.toString())
        assertTrue(compose.onAllNodesWithText(text(R.string.update_available)).fetchSemanticsNodes().isEmpty())
    }

    /** No job (a resume check): in a blocked region the app shows a dialog whose button ends it. */
    @Test
    fun blockedRegionShowsTheDialogWhoseButtonEndsTheApp() {
        server.inChineseMainland = true
        val main = AppLauncher.toMain(compose)
        AppLauncher.waitForText(compose, text(R.string.ip_not_available))
        compose.onNodeWithText(text(R.string.ok)).performClick()
        main.onActivity { assertTrue(it.isFinishing) }
    }

    /** No job: back on the main screen exits only when pressed twice within two seconds. */
    @Test
    fun backOnTheMainScreenExitsOnlyWhenPressedTwiceWithinTwoSeconds() {
        val main = AppLauncher.toMain(compose)
        main.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        assertEquals(text(R.string.click_again_exit), ShadowToast.getTextOfLatestToast())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_500))
        main.onActivity { it.onBackPressedDispatcher.onBackPressed(); assertFalse(it.isFinishing) }
        main.onActivity { it.onBackPressedDispatcher.onBackPressed(); assertTrue(it.isFinishing) }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            AppLauncher.startServer()
        }
    }
}
