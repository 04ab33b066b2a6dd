package com.zalralio.main.compose.ui.page.chat

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.*
import com.zalralio.main.App
import com.zalralio.main.R
import com.zalralio.main.view.RequirePurchaseDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** A free user's limits (in a class of its own, so that only its own chat counts). */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class FreeUserLimitsTest : ChatScreenTest() {
    /**
     * The rules of J12, J15, J16 and J19 for a free user: after three read-alouds, three
     * inspirations and ten of the role's messages, each is offered membership instead, as is a photo.
     */
    @Test
    fun aFreeUserPastALimitIsOfferedMembership() {
        fun offered() = (ShadowDialog.getLatestDialog() as? RequirePurchaseDialog)?.takeIf { it.isShowing }?.type
        fun readAloud(text: String) = rule.onNode(hasClickAction() and hasAnySibling(hasText(text, substring = true)), useUnmergedTree = true)
            .performSemanticsAction(SemanticsActions.OnClick)
        val voiceDir = File(App.instance.filesDir, "voice")
        // Chatting, the user has the role's first three messages read aloud; after nine messages
        // the role has sent ten.
        var last = openRandomChat()["hello"].asString
        for (n in 1..9) {
            if (n <= 3) {
                readAloud(last)
                wait("read-aloud $n") { voiceDir.listFiles()?.size == n }
            }
            send("lemon$n")
            last = "Lemon$n? That sounds interesting"
            waitFor(hasText(last, substring = true))
        }
        readAloud(last)
        wait("the read-aloud offer") { offered() == 2 }
        ShadowDialog.getLatestDialog().dismiss()
        assertEquals(3, voiceDir.listFiles()!!.size)
        // The text field's trailing icons: the photo request, then the AI suggestions.
        fun inspirations() = rule.onNode(hasSetTextAction()).onChildren().filter(hasClickAction())[1].performClick()
        for (left in 2 downTo 0) {
            inspirations()
            waitFor(hasText(App.instance.getString(R.string.number_of_free_trials, left)))
            waitFor(hasText("Tell me more about", substring = true))
        }
        inspirations()
        wait("the inspiration offer") { offered() == 1 }
        ShadowDialog.getLatestDialog().dismiss()
        send("One more")
        wait("the message offer") { offered() == 3 }
        ShadowDialog.getLatestDialog().dismiss()
        assertTrue(synchronized(server.chat) { server.chat.user(token).sessions.values.single().messages.none { it.content == "One more" } })
        rule.onNode(hasSetTextAction()).onChildren().filter(hasClickAction())[0].performClick()
        rule.onNodeWithText("Show me a selfie").performClick()
        rule.onAllNodes(hasClickAction() and hasAnySibling(hasSetTextAction())).onLast().performClick()
        wait("the picture offer") { offered() == 0 }
    }
}
