package com.zalralio.main.compose.ui.page.chat

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.*
import com.zalralio.main.App
import com.zalralio.main.R
import com.zalralio.main.bean.UserManager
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
    /**
     * J4, J12: "Random match" on the empty chat list opens a chat with the matched role; a sent
     * message gets the role's reply, shown below it, and the chat list then previews the reply, read.
     */
    @Test
    fun randomMatchOpensAChatWhereASentMessageGetsAReply() {
        val name = openRandomChat()["name"].asString
        send("Tell me about dinosaurs")
        val reply = "Dinosaurs? That sounds interesting"
        waitFor(hasText(reply, substring = true))
        fun top(text: String) = rule.onNode(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNode().boundsInRoot.top
        assertTrue("the reply shows below the message", top(reply) > top("Tell me about dinosaurs"))
        back()
        waitGone(disclaimer)
        // The row holds the role's name, the last message, its time, and the unread count if any.
        wait("the reply previewed, read") {
            val row = rule.onAllNodes(chatInList(name)).fetchSemanticsNodes().flatMap { it.config[SemanticsProperties.Text] }.map { it.text }
            row.any { reply in it } && row.none { it.toIntOrNull() != null }
        }
    }

    /**
     * J9, J10, J11: the chat list shows this device's chat and one begun on another device, the one
     * with the newer message first. A pinned chat goes to the top; unpinned, on another device or
     * here, it goes back below; deleted, it is gone here and on the server.
     */
    @Test
    fun aChatIsPinnedToTheTopUnpinnedAndDeleted() {
        val first = openRandomChat()["name"].asString
        val begun = post("random")
        val other = Regex("\"role_name\":\"([^\"]+)\"").find(begun)!!.groupValues[1]
        val otherSession = Regex("\"session_id\":(\\d+)").find(begun)!!.groupValues[1]
        send("Tell me about volcanoes")
        waitFor(hasText("Volcanoes? That sounds interesting", substring = true))
        back()
        waitGone(disclaimer)
        fun onTop() = listOf(first, other).minBy { rule.onNode(chatInList(it)).fetchSemanticsNode().boundsInRoot.top }
        wait("both chats, the newer first") { rule.onAllNodes(chatInList(other)).fetchSemanticsNodes().isNotEmpty() && onTop() == first }
        fun choose(action: String) {
            rule.onNode(chatInList(other)).performSemanticsAction(SemanticsActions.OnLongClick)
            rule.onNodeWithText(action).performClick()
        }
        choose("Pin to top")
        wait("the pinned chat on top") { onTop() == other }
        // Unpinned on another device once this one's pin reached the server; the list follows when
        // it loads again (on coming back from a chat).
        wait("the pin on the server") { synchronized(server.chat) { server.chat.user(token).sessions.getValue(otherSession.toLong()).pinnedAt } != null }
        post("pin-to-top", "session_id" to otherSession, "pin_to_top" to "0")
        rule.onNode(chatInList(first)).performClick()
        waitFor(hasSetTextAction())
        back()
        waitGone(disclaimer)
        wait("the chat unpinned elsewhere below") { onTop() == first }
        choose("Pin to top")
        wait("the pinned chat on top") { onTop() == other }
        choose("Unpin")
        wait("the unpinned chat below") { onTop() == first }
        choose("Delete")
        rule.onAllNodesWithText("Delete").onLast().performClick()
        wait("the deleted chat gone") { rule.onAllNodes(chatInList(other)).fetchSemanticsNodes().isEmpty() }
        wait("the chat deleted on the server") { "\"role_name\":\"$other\"" !in get("sessions") }
    }

    /** J14: the first message's opening suggestions; a tap sends one, and then they are gone. */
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

    /** J15: the AI button shows suggested replies, one free trial fewer; a tapped one is sent. */
    @Test
    fun anInspirationIsSentAndCountsAgainstTheFreeTrials() {
        val role = openRandomChat()
        // The text field's trailing icons: the photo request, then the AI suggestions.
        rule.onNode(hasSetTextAction()).onChildren().filter(hasClickAction())[1].performClick()
        val first = "What would a ${role["occupation"].asString} say about"
        waitFor(hasText(first, substring = true))
        rule.onNodeWithText(App.instance.getString(R.string.number_of_free_trials, 2)).assertExists()
        rule.onNode(hasText(first, substring = true)).performClick()
        waitFor(hasText(first, substring = true) and hasAnyAncestor(hasScrollToIndexAction()))
    }

    /** J17: a role's message is quoted in a reply, its answer copied, then deleted here and on the server. */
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
        wait("the message deleted on the server") { answer !in get("messages?session_id=$session") }
    }

    /**
     * J13: a chat written on another device holds more messages than a page (100): opened from the
     * list, it shows the newest, and the older ones page in as the list scrolls up to the greeting.
     */
    @Test
    fun olderMessagesLoadAsTheListScrollsUp() {
        openRandomChat()
        val begun = post("random")
        val name = Regex("\"role_name\":\"([^\"]+)\"").find(begun)!!.groupValues[1]
        val hello = synchronized(server.chat) {
            val s = server.chat.user(token).sessions.getValue(Regex("\"session_id\":(\\d+)").find(begun)!!.groupValues[1].toLong())
            val hello = s.messages.single()
            repeat(120) { s.messages += ChatBackend.Msg(hello.id + 10_000 + it, 2, 1, "Note number $it", hello.time + 1 + it, 0, null) }
            hello.content
        }
        back()
        waitGone(disclaimer)
        wait("the chat with $name") { rule.onAllNodes(chatInList(name)).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(chatInList(name)).performClick()
        waitFor(hasText("Note number 119"))
        wait("the greeting") { runCatching { rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(hello)) }.isSuccess }
    }

    /** J16: a role's message is read aloud; the audio file is kept and played again without a new trial. */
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

    /** J18: a flagged word is refused; a message that fails while the service is busy is sent again by its retry icon. */
    @Test
    fun aFlaggedWordIsRefusedAndAFailedSendIsRetried() {
        openRandomChat()
        send("Let's go to the casino")
        wait { ShadowToast.getTextOfLatestToast() == App.instance.getString(R.string.content_sensitive) }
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
}
