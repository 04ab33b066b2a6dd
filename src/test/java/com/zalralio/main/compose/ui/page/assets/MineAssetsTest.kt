package com.zalralio.main.compose.ui.page.assets

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.zalralio.main.App
import com.zalralio.main.AppLauncher
import com.zalralio.main.AppLauncher.text
import com.zalralio.main.R
import com.zalralio.main.compose.ui.page.PHONE
import com.zalralio.main.compose.ui.page.openFromMine
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Rule
import org.koin.core.context.stopKoin
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Mine -> My characters: the characters the user made, and the favourites tab, from the chat backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class MineAssetsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun noOwnCharactersShowsTheEmptyStateAndFavouritesListTheLikedRoles() {
        openFromMine(compose, R.string.my_character) {
            AppLauncher.server.chat.user(App.instance.getToken()).favorites += listOf(1L, 2L)
        }
        AppLauncher.waitForText(compose, text(R.string.no_character_is_currently_created))
        assertTrue(compose.onAllNodesWithText(text(R.string.create_character)).fetchSemanticsNodes().isNotEmpty())
        compose.onNodeWithText(text(R.string.favorite)).performClick()
        AppLauncher.waitForText(compose, "Mira")
        compose.onNodeWithText("Aria").performClick()
        // A favourite opens its detail page.
        AppLauncher.waitForText(compose, "A cheerful violinist who loves rainy cafes.")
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
