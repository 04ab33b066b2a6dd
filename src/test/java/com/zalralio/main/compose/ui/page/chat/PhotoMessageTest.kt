package com.zalralio.main.compose.ui.page.chat

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Asking a role for a photo and zooming it (in a class of its own: the guest becomes a member). */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class PhotoMessageTest : ChatScreenTest() {
    /**
     * J19, J20: a member with coins asks the role for a photo; the picture comes, a tap opens it on
     * the zoom page, and the zoom page's back arrow returns to the chat.
     */
    @Test
    fun aPhotoIsAskedForAndOpensZoomed() {
        val role = openRandomChat()
        becomeMemberAndReopen(role["name"].asString, coins = 10)
        rule.onNode(hasSetTextAction()).onChildren().filter(hasClickAction())[0].performClick()
        rule.onNodeWithText("Show me a selfie").performClick()
        waitFor(hasText("Send me a selfie", substring = true))
        rule.onAllNodes(hasClickAction() and hasAnySibling(hasSetTextAction())).onLast().performClick()
        // The role's picture arrives as a type 2 message; tapping it opens the zoom page.
        val image = SemanticsMatcher("a picture") {
            SemanticsActions.OnLongClick in it.config && SemanticsProperties.Text !in it.config
        }
        wait("the picture") { rule.onAllNodes(image).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(image).performClick()
        // The zoom page covers the chat: the picture, without text, and its back arrow, the page's
        // only control. (Coil's decoder fails under Robolectric's legacy graphics, so no picture
        // of the app is drawn here.)
        waitGone(hasSetTextAction())
        rule.onAllNodes(hasClickAction()).assertCountEquals(1)
        rule.onAllNodes(hasText("", substring = true)).assertCountEquals(0)
        rule.onNode(hasClickAction()).performClick()
        waitFor(disclaimer)
        wait("the picture") { rule.onAllNodes(image).fetchSemanticsNodes().isNotEmpty() }
    }
}
