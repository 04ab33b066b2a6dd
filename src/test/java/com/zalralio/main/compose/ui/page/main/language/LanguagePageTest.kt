package com.zalralio.main.compose.ui.page.main.language

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.zalralio.main.App
import com.zalralio.main.AppLauncher
import com.zalralio.main.R
import com.zalralio.main.activity.MainActivity
import com.zalralio.main.bean.UserManager
import com.zalralio.main.compose.ui.page.PHONE
import com.zalralio.main.compose.ui.page.openFromMine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.BeforeClass
import org.junit.Rule
import org.koin.core.context.stopKoin
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Mine -> Language: picking another language restarts the main screen in it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class LanguagePageTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun pickingJapaneseRestartsTheMainScreenInJapanese() {
        openFromMine(compose, R.string.language)
        AppLauncher.waitForText(compose, "日本語")
        // The language in use only closes the page.
        compose.onNodeWithText("English").performClick()
        assertNull(AppLauncher.nextStarted())
        assertEquals(AppSupportedLanguage.ENGLISH, UserManager.language)

        compose.onNodeWithText(text(R.string.language)).performClick()
        AppLauncher.waitForText(compose, "日本語")
        compose.onNodeWithText("日本語").performClick()
        val restart = AppLauncher.nextStarted()!!
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
        assertEquals(AppSupportedLanguage.JAPANESE, UserManager.language)
        // The restarted screen runs in the Japanese locale, and requests carry it.
        ActivityScenario.launch<MainActivity>(restart).onActivity {
            assertEquals("ja", it.resources.configuration.locales[0].language)
        }
        assertEquals("ja", App.instance.language())
    }

    private fun text(id: Int) = AppLauncher.text(id)

    @After
    fun stopApp() = stopKoin()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            AppLauncher.startServer()
        }
    }
}
