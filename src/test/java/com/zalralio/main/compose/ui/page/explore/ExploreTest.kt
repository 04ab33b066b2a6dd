package com.zalralio.main.compose.ui.page.explore

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.zalralio.main.compose.ui.page.main.home.DiscoverJobTest
import org.junit.Test

/** J5: Explore lists the module's tags over its roles; a tag narrows the roles, a module tab switches them. */
class ExploreTest : DiscoverJobTest() {
    @Test
    fun exploreShowsTheModulesTagsAndTheRolesOfTheChosenTag() {
        toHome()
        tab(2)
        waitFor("Mystery")
        listOf("Romance", "Adventure", "Friendly").forEach { compose.onAllNodesWithText(it).onFirst().assertIsDisplayed() }
        waitUntil("Aria's card") { compose.onAllNodesWithContentDescription("Aria").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("Mystery").onFirst().performClick()
        waitUntil("the Mystery roles") { compose.onAllNodesWithContentDescription("Aria").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithContentDescription("Mira").assertExists()
        compose.onNodeWithText("Guys").performClick()
        waitUntil("the Guys roles") { compose.onAllNodesWithContentDescription("Leo").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Kai").assertExists()
        compose.onAllNodesWithContentDescription("Mira").assertCountEquals(1)
    }
}
