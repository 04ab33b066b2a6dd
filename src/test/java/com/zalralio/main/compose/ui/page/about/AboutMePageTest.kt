package com.zalralio.main.compose.ui.page.about

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.compose.ui.test.junit4.createEmptyComposeRule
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
import org.junit.BeforeClass
import org.junit.Rule
import org.koin.core.context.stopKoin
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * J46, J48: Mine -> About: checking for an update against the stand-in's version info, and the
 * notification permission its download asks for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class AboutMePageTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @After
    fun reset() {
        stopKoin()
        AppLauncher.server.updateAvailable = false
    }

    /** Every activity the app asked to start since the last call, oldest first. */
    private fun started() = generateSequence { AppLauncher.nextStarted() }.toList()

    /** A newer version is out: Check for updates shows the update dialog. */
    private fun checkFindsANewerVersion() {
        AppLauncher.server.updateAvailable = true
        compose.onNodeWithText(text(R.string.check_for_updates)).performClick()
        AppLauncher.waitForText(compose, text(R.string.update_available))
    }

    /**
     * J46: Mine -> About -> Check for updates says the app is the latest until a newer version is
     * out, then shows the update dialog (its download: MainActivityTest).
     */
    @Test
    fun checkSaysLatestUntilANewerVersionIsOutThenOffersTheUpdate() {
        openFromMine(compose, R.string.about_me)
        compose.onNodeWithText(text(R.string.check_for_updates)).performClick()
        AppLauncher.waitFor(compose, "the check") { ShadowToast.getTextOfLatestToast() == text(R.string.new_version) }
        assertTrue(compose.onAllNodesWithText(text(R.string.update_available)).fetchSemanticsNodes().isEmpty())

        checkFindsANewerVersion()
    }

    /** J48: updating from About with notifications off asks for them; denied, the app offers their settings. */
    @Test
    fun updatingWithNotificationsOffAsksForThemAndYesOpensTheirSettings() {
        notifications.setNotificationsEnabled(false)
        val main = openFromMine(compose, R.string.about_me)
        checkFindsANewerVersion()
        compose.onNodeWithText(text(R.string.update)).performClick()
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
