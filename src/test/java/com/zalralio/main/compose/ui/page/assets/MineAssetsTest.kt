package com.zalralio.main.compose.ui.page.assets

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.zalralio.main.AppLauncher
import com.zalralio.main.AppLauncher.text
import com.zalralio.main.R
import com.zalralio.main.compose.ui.page.PHONE
import com.zalralio.main.compose.ui.page.openFromMine
import org.junit.After
import org.junit.BeforeClass
import org.junit.Rule
import org.koin.core.context.stopKoin
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J43: Mine -> My characters, the characters the user made, from the chat backend stand-in. A made
 * character in the list is CreateRoleTest's (J22), the favourites are FavouriteTest's (J7).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class MineAssetsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** J43 with no character made yet: the empty state's button opens the creation form (J22). */
    @Test
    fun noOwnCharactersShowsTheEmptyStateWhoseButtonOpensTheCreationForm() {
        openFromMine(compose, R.string.my_character)
        AppLauncher.waitForText(compose, text(R.string.no_character_is_currently_created))
        compose.onNodeWithText(text(R.string.create_character)).performClick()
        // The sheet's pictures take the tap (Girls first, then Guys); the labels under them don't.
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(isDialog()) and !hasContentDescription("Close sheet"))[0].performClick()
        AppLauncher.waitForText(compose, text(R.string.create_ai_role_page_title))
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
