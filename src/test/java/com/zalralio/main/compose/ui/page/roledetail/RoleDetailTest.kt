package com.zalralio.main.compose.ui.page.roledetail

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import com.zalralio.main.AppLauncher.text
import com.zalralio.main.Membership
import com.zalralio.main.R
import com.zalralio.main.compose.ui.page.main.home.DiscoverJobTest
import org.junit.Assert.assertEquals
import org.junit.Test

/** Opens Explore and taps [name]'s card, which opens that role's details. */
fun DiscoverJobTest.openRoleDetail(name: String) {
    toHome()
    // The details page reads the user id once, when it opens; the guest login at start runs on its own.
    waitUntil("the guest login") { Membership.isLogin() }
    tab(2)
    waitUntil("$name's card") { compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.ContentDescription, listOf(name))).fetchSemanticsNodes().isNotEmpty() }
    compose.onNodeWithContentDescription(name).performClick()
    waitFor(text(R.string.chat))
}

/** [openRoleDetail] for Aria, waiting for the details the server adds (her first tag). */
fun DiscoverJobTest.openAria() {
    openRoleDetail("Aria")
    waitFor("Romance")
}

/** J6: a role's details show its description and tags from the server, and its chat button opens the chat. */
class RoleDetailTest : DiscoverJobTest() {
    @Test
    fun roleDetailsShowTheRoleAndItsChatButtonOpensTheChat() {
        openAria()
        compose.onNodeWithText("A cheerful violinist who loves rainy cafes.").assertExists()
        compose.onNodeWithText("Friendly").assertExists()
        compose.onNodeWithText(text(R.string.chat)).performClick()
        waitFor("Hi Aria, how is your day going?")
        assertEquals(listOf("Aria"), serverUser().sessions.values.map { it.role.name })
    }
}

/**
 * J7, J43: the star on the details' top bar favourites the role on the server, and the Mine
 * favourites list shows it; unfavourited, a pull on that list drops it.
 */
class FavouriteTest : DiscoverJobTest() {
    /** The star: the top bar's clickable icon beside "report" that has neither a description nor a text. */
    private fun star() = compose.onNode(hasClickAction() and hasAnySibling(hasContentDescription("report")) and
        SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription) and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text))

    @Test
    fun theStarFavouritesTheRoleAndTheFavouritesListShowsItUntilUnfavourited() {
        openAria()
        star().performClick()
        waitUntil("the favourite on the server") { serverUser().favorites == setOf(1L) }
        compose.onNodeWithContentDescription("back").performClick()
        waitFor("Aria")
        tab(3)
        waitFor(text(R.string.my_character))
        compose.onNodeWithText(text(R.string.my_character)).performClick()
        waitFor(text(R.string.favorite))
        compose.onNodeWithText(text(R.string.favorite)).performClick()
        waitUntil("Aria among the favourites") { aria().fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Aria").performClick()
        waitFor("Romance")
        star().performClick()
        waitUntil("the favourite removed on the server") { serverUser().favorites.isEmpty() }
        // Back on the favourites list, pulling it down loads it anew, without Aria.
        compose.onNodeWithContentDescription("back").performClick()
        waitUntil("the favourites list again") { aria().fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Aria").performTouchInput { swipeDown() }
        waitUntil("Aria gone from the favourites") { aria().fetchSemanticsNodes().isEmpty() }
    }

    private fun aria() = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.ContentDescription, listOf("Aria")))
}
