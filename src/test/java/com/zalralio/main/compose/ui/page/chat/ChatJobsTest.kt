package com.zalralio.main.compose.ui.page.chat

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.*
import com.zalralio.main.App
import com.zalralio.main.AppLauncher
import com.zalralio.main.Membership
import com.zalralio.main.bean.UserManager
import com.zalralio.main.db.DTDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.server.ChatBackend
import java.io.File

/** The chat list and chat screen jobs, from the app's start against the stand-in server. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest : ChatScreenTest() {
    @Test
    fun randomMatchOpensAChatWhereASentMessageGetsAReply() {
        openRandomChat()
        send("Tell me about dinosaurs")
        waitFor(hasText("Tell me about dinosaurs"))
        waitFor(hasText("Dinosaurs? That sounds interesting", substring = true))
    }

    @Test
    fun aChatIsPinnedToTheTopAndThenDeleted() {
        val first = openRandomChat()
        // A second chat, begun on the server as another device would; the list syncs it in.
        post("random")
        back()
        waitGone(hasText("made up by AI", substring = true))
        val names = roles.map { it["name"].asString }
        wait { names.count { rule.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() } == 2 }
        val firstName = first["name"].asString
        val other = names.first { it != firstName && rule.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() }
        val bottom = listOf(firstName, other).maxBy { rule.onNodeWithText(it).fetchSemanticsNode().boundsInRoot.top }
        rule.onNodeWithText(bottom).performSemanticsAction(SemanticsActions.OnLongClick)
        rule.onNodeWithText("Pin to top").performClick()
        wait {
            listOf(firstName, other).minBy { rule.onNodeWithText(it).fetchSemanticsNode().boundsInRoot.top } == bottom
        }
        rule.onNodeWithText(bottom).performSemanticsAction(SemanticsActions.OnLongClick)
        rule.onNodeWithText("Unpin").assertExists()
        rule.onNodeWithText("Delete").performClick()
        rule.onAllNodesWithText("Delete").onLast().performClick()
        waitGone(hasText(bottom))
        assertTrue(!get("sessions").contains("\"role_name\":\"$bottom\""))
    }

    @Test
    fun anOpeningSuggestionIsSentWhenTapped() {
        val role = openRandomChat()
        val suggestion = "Hi ${role["name"].asString}, how is your day going?"
        waitFor(hasText(suggestion))
        rule.onNodeWithText(suggestion).performClick()
        waitFor(hasText("Hello! I'm ${role["name"].asString}", substring = true))
        // Once the user has spoken, the suggestions are gone.
        waitGone(hasText(suggestion) and hasClickAction())
    }

    @Test
    fun anInspirationIsSentAndCountsAgainstTheFreeTrials() {
        val role = openRandomChat()
        // The text field's trailing icons: the photo request, then the AI suggestions.
        val left = UserManager.getAIReplyLastCount()
        rule.onNode(hasSetTextAction()).onChildren().filter(hasClickAction())[1].performClick()
        val first = "What would a ${role["occupation"].asString} say about"
        waitFor(hasText(first, substring = true))
        rule.onNode(hasText(first, substring = true)).performClick()
        waitFor(hasText(first, substring = true) and hasAnyAncestor(hasScrollToIndexAction()))
        assertEquals(left - 1, UserManager.getAIReplyLastCount())
    }

    @Test
    fun aMessageIsRepliedToCopiedAndDeleted() {
        val hello = openRandomChat()["hello"].asString
        val longPress = SemanticsActions.OnLongClick
        rule.onNodeWithText(hello).performSemanticsAction(longPress)
        rule.onNodeWithText("Reply").performClick()
        // The reply preview above the input shows the quoted message.
        wait { rule.onAllNodesWithText(hello).fetchSemanticsNodes().size == 2 }
        send("Why that?")
        val answer = "Good question about that!"
        waitFor(hasText(answer, substring = true))
        rule.onNode(hasText(answer, substring = true)).performSemanticsAction(longPress)
        rule.onNodeWithText("Copy").performClick()
        val clipboard = App.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.startsWith(answer))
        rule.onNode(hasText(answer, substring = true)).performSemanticsAction(longPress)
        rule.onNodeWithText("Delete").performClick()
        waitGone(hasText(answer, substring = true))
        val session = Regex("\"session_id\":(\\d+)").find(get("sessions"))!!.groupValues[1]
        assertTrue(!get("messages?session_id=$session").contains(answer))
    }

    @Test
    fun olderMessagesLoadAsTheListScrollsUp() {
        val role = openRandomChat()
        back()
        waitGone(hasText("made up by AI", substring = true))
        // 120 more messages on the server, as written on another device: more than one page of
        // 100. This device forgets the chat's messages, so it pages them all in from the server.
        synchronized(server.chat) {
            val s = server.chat.user(token).sessions.values.single()
            val hello = s.messages.single()
            repeat(120) { s.messages += ChatBackend.Msg(hello.id + 10_000 + it, 2, 1, "Note number $it", hello.time + 1 + it, 0, null) }
        }
        runBlocking { DTDatabase.instance.msgRecordDao().deleteSession(Membership.userId!!, role["id"].asLong) }
        rule.onNodeWithText(role["name"].asString).performClick()
        waitFor(hasText("Note number 119"))
        wait("the first message") { runCatching { rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(role["hello"].asString)) }.isSuccess }
    }

    @Test
    fun aRoleMessageIsReadAloudFromAFileKeptForTheNextTime() {
        val role = openRandomChat()
        val speaker = hasClickAction() and hasAnySibling(hasText(role["hello"].asString))
        val trials = UserManager.ttsTrialCount
        // The speaker lies within the bubble's long-press area, which takes injected touches.
        rule.onNode(speaker, useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnClick)
        val voiceDir = File(App.instance.filesDir, "voice")
        wait { UserManager.ttsTrialCount > trials || ShadowToast.getTextOfLatestToast() != null }
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        assertEquals(1, voiceDir.listFiles()!!.size)
        rule.onNode(speaker, useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnClick) // stops
        rule.onNode(speaker, useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnClick) // plays the kept file
        rule.waitForIdle()
        assertEquals(1, voiceDir.listFiles()!!.size)
        assertEquals(trials + 1, UserManager.ttsTrialCount)
    }

    @Test
    fun aFlaggedWordIsRefusedAndAFailedSendIsRetried() {
        openRandomChat()
        send("Let's go to the casino")
        wait { ShadowToast.getTextOfLatestToast() == App.instance.getString(com.zalralio.main.R.string.content_sensitive) }
        // While the service is busy the send fails; once it answers again, retrying sends it.
        server.chat.busy = true
        send("Tell me about volcanoes")
        // The retry icon sits in the row of the bubble that holds the message.
        val retry = hasClickAction() and SemanticsMatcher("beside the message") { icon ->
            SemanticsActions.OnLongClick !in icon.config && icon.parent!!.children.any { bubble ->
                SemanticsActions.OnLongClick in bubble.config && icon.boundsInRoot.center.y in bubble.boundsInRoot.top..bubble.boundsInRoot.bottom &&
                    bubble.children.any { "Tell me about volcanoes" in it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.joinToString() }
            }
        }
        waitFor(retry)
        server.chat.busy = false
        rule.onNode(retry, useUnmergedTree = true).performClick()
        waitFor(hasText("Volcanoes? That sounds interesting", substring = true))
        assertTrue(rule.onAllNodes(retry, useUnmergedTree = true).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun aPhotoIsAskedForAndOpensZoomed() {
        openRandomChat()
        becomeVip()
        rule.onNode(hasSetTextAction()).onChildren().filter(hasClickAction())[0].performClick()
        rule.onNodeWithText("Show me a selfie").performClick()
        waitFor(hasText("Send me a selfie", substring = true))
        rule.onAllNodes(hasClickAction() and hasAnySibling(hasSetTextAction())).onLast().performClick()
        // The role's picture arrives as a type 2 message; tapping it opens the zoom page.
        val image = SemanticsMatcher("a picture") {
            SemanticsActions.OnLongClick in it.config && SemanticsProperties.Text !in it.config
        }
        AppLauncher.waitFor(rule, "the picture") { rule.onAllNodes(image).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(image).performClick()
        waitGone(hasText("made up by AI", substring = true))
    }
}
