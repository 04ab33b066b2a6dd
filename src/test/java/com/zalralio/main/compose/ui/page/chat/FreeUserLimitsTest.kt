package com.zalralio.main.compose.ui.page.chat

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.*
import com.zalralio.main.App
import com.zalralio.main.bean.UserManager
import com.zalralio.main.db.DTDatabase
import com.zalralio.main.view.RequirePurchaseDialog
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

/** A free user's limits (in a class of its own, so that only its own chat counts). */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class FreeUserLimitsTest : ChatScreenTest() {
    /** A free user past a limit is offered membership instead: read-aloud, inspirations, pictures, messages. */
    @Test
    fun aFreeUserPastALimitIsOfferedMembership() {
        fun offered() = (ShadowDialog.getLatestDialog() as? RequirePurchaseDialog)?.takeIf { it.isShowing }?.type
        val role = openRandomChat {
            UserManager.ttsTrialCount = 3
            repeat(3) { UserManager.plusAIReplyCount() }
        }
        rule.onNode(hasClickAction() and hasAnySibling(hasText(role["hello"].asString)), useUnmergedTree = true)
            .performSemanticsAction(SemanticsActions.OnClick)
        wait("the read-aloud offer") { offered() == 2 }
        ShadowDialog.getLatestDialog().dismiss()
        assertNull(File(App.instance.filesDir, "voice").listFiles())
        rule.onNode(hasSetTextAction()).onChildren().filter(hasClickAction())[1].performClick()
        wait("the inspiration offer") { offered() == 1 }
        ShadowDialog.getLatestDialog().dismiss()
        // After the role's tenth message, a free user's next message is not sent.
        fun roleMessages() = AtomicInteger().also { count ->
            kotlin.concurrent.thread {
                DTDatabase.instance.query("SELECT COUNT(*) FROM msg_record WHERE speaker_type = 1", null)
                    .use { it.moveToFirst(); count.set(it.getInt(0)) }
            }.join()
        }.get()
        for (n in 1..9) {
            send("lemon$n")
            wait("the reply to lemon$n") { roleMessages() == n + 1 }
        }
        send("One more")
        wait("the message offer") { offered() == 3 }
        ShadowDialog.getLatestDialog().dismiss()
        assertTrue(server.chat.user(token).sessions.values.single().messages.none { it.content == "One more" })
        rule.onNode(hasSetTextAction()).onChildren().filter(hasClickAction())[0].performClick()
        rule.onNodeWithText("Show me a selfie").performClick()
        rule.onAllNodes(hasClickAction() and hasAnySibling(hasSetTextAction())).onLast().performClick()
        wait("the picture offer") { offered() == 0 }
    }
}
