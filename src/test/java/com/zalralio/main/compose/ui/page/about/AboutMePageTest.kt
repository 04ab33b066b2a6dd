package com.zalralio.main.compose.ui.page.about

import android.Manifest
import android.app.NotificationManager
import android.app.Notification
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.core.content.FileProvider
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.zalralio.main.AppLauncher
import com.zalralio.main.AppLauncher.text
import com.zalralio.main.R
import com.zalralio.main.compose.ui.page.PHONE
import com.zalralio.main.compose.ui.page.openFromMine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.koin.core.context.stopKoin
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Mine -> About: checking for an update against the stand-in's version info, and the download it starts. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class AboutMePageTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Before
    fun forgetFileRoots() {
        // FileProvider caches each authority's roots statically; Robolectric gives each test new directories.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    @After
    fun reset() {
        stopKoin()
        AppLauncher.server.updateAvailable = false
    }

    /** Every activity the app asked to start since the last call, oldest first. */
    private fun started() = generateSequence { AppLauncher.nextStarted() }.toList()

    private fun checkAndUpdate() {
        AppLauncher.server.updateAvailable = true
        compose.onNodeWithText(text(R.string.check_for_updates)).performClick()
        AppLauncher.waitForText(compose, text(R.string.update_available))
        compose.onNodeWithText(text(R.string.update)).performClick()
    }

    @Test
    fun checkSaysLatestUntilANewerVersionIsOutThenUpdateDownloadsItWithProgress() {
        openFromMine(compose, R.string.about_me)
        compose.onNodeWithText(text(R.string.check_for_updates)).performClick()
        AppLauncher.waitFor(compose, "the check") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == text(R.string.new_version) }
        assertTrue(compose.onAllNodesWithText(text(R.string.update_available)).fetchSemanticsNodes().isEmpty())

        checkAndUpdate()
        var install: Intent? = null
        AppLauncher.waitFor(compose, "the install request") { install = started().firstOrNull(); install != null }
        assertEquals("application/vnd.android.package-archive", install!!.type)
        // The download showed its progress in a notification, ending full.
        val extras = notifications.allNotifications.single().extras
        assertTrue(extras.getInt(Notification.EXTRA_PROGRESS_MAX) > 0)
        assertEquals(extras.getInt(Notification.EXTRA_PROGRESS_MAX), extras.getInt(Notification.EXTRA_PROGRESS))
        assertTrue(compose.onAllNodesWithText(text(R.string.update_available)).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun updatingWithNotificationsOffAsksForThemAndYesOpensTheirSettings() {
        notifications.setNotificationsEnabled(false)
        val main = openFromMine(compose, R.string.about_me)
        checkAndUpdate()
        var request: org.robolectric.shadows.ShadowActivity.PermissionsRequest? = null
        AppLauncher.waitFor(compose, "the permission request") {
            main.onActivity { request = shadowOf(it).lastRequestedPermission }; request != null
        }
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request!!.requestedPermissions.toList())
        // The user denies it: the app explains and offers the settings.
        main.onActivity { it.onRequestPermissionsResult(request!!.requestCode, request!!.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED)) }
        AppLauncher.waitForText(compose, text(R.string.request_notify))
        compose.onNodeWithText(text(R.string.yes)).performClick()
        var settings: Intent? = null
        AppLauncher.waitFor(compose, "the settings") { settings = started().firstOrNull { it.action == Settings.ACTION_APP_NOTIFICATION_SETTINGS }; settings != null }
        assertEquals(app.packageName, settings!!.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            AppLauncher.startServer()
        }
    }
}
