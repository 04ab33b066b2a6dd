package com.zalralio.main.compose.ui.page.main.language

import android.content.Intent
import android.content.res.Configuration
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.zalralio.main.AppLauncher
import com.zalralio.main.R
import com.zalralio.main.activity.MainActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Locale

/** J44: Mine -> Language: picking another language restarts the main screen in it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class LanguagePageTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** The app's own text [id] in [locale]. */
    private fun text(id: Int, locale: Locale = Locale.US): String {
        val app = RuntimeEnvironment.getApplication()
        return app.createConfigurationContext(Configuration(app.resources.configuration).apply { setLocale(locale) }).getString(id)
    }

    /**
     * J44: the language in use only closes the page; 日本語, then 繁體中文, then English each restart
     * the main screen, whose Mine tab then shows that language.
     */
    @Test
    fun eachLanguagePickedRestartsTheMainScreenInIt() {
        var main = openFromMine(compose, R.string.language)
        AppLauncher.waitForText(compose, "日本語")
        // The language in use only closes the page.
        compose.onNodeWithText("English").performClick()
        assertNull(AppLauncher.nextStarted())

        var current = Locale.US
        for ((title, locale) in listOf("日本語" to Locale.JAPAN, "繁體中文" to Locale.TAIWAN, "English" to Locale.US)) {
            val entry = compose.onNodeWithText(text(R.string.language, current))
            runCatching { entry.performScrollTo() }
            entry.performClick()
            AppLauncher.waitForText(compose, title)
            compose.onNodeWithText(title).performClick()
            val restart = AppLauncher.nextStarted()!!
            assertEquals(MainActivity::class.java.name, restart.component!!.className)
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
            // Android ends the old task; the new main screen runs in the language picked.
            main.close()
            main = ActivityScenario.launch(restart)
            compose.onNodeWithTag("navigation_item_3").performClick()
            AppLauncher.waitForText(compose, text(R.string.language, locale))
            current = locale
        }
    }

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
