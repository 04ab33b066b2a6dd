package com.zalralio.main.compose.ui.page.chat

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.*
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Playing a video message (in a class of its own: ExoPlayer's threads outlast the test). */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class VideoMessageTest : ChatScreenTest() {
    /**
     * J21: asked for a video, the role sends one (type 3) that shows its length to a member; a tap
     * opens the player, whose button pauses and resumes it, and whose back arrow returns to the chat.
     */
    @Test
    fun aVideoMessagePlaysFullScreen() {
        val role = openRandomChat()
        becomeMemberAndReopen(role["name"].asString)
        send("Can you send me a video?")
        // ExoPlayer's threads run on the looper clock, which moves only as the test moves it.
        fun playing(what: String, condition: () -> Boolean) = wait(what) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            condition()
        }
        playing("the video's length") { rule.onAllNodesWithText("00:05").fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(SemanticsMatcher("the video") { SemanticsActions.OnLongClick in it.config && SemanticsProperties.Text !in it.config
            && SemanticsActions.SetText !in it.config }).performClick()
        val bar = SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo)
        fun progress() = rule.onNode(bar).fetchSemanticsNode().config[SemanticsProperties.ProgressBarRangeInfo].current
        playing("the player") { rule.onAllNodes(bar).fetchSemanticsNodes().isNotEmpty() && progress() > 0f }
        val (backArrow, playPause) = rule.onAllNodes(hasClickAction()).run { get(0) to get(1) }
        playPause.performClick()
        // Six seconds, more than the video's five, pass a tenth at a time: one jump can move the
        // clock before the player's own thread takes the pause, and play the video to its end.
        repeat(60) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        rule.waitForIdle()
        val paused = progress()
        assertTrue(paused < 1f)
        playPause.performClick()
        playing("the video to go on") { progress() > paused }
        backArrow.performClick()
        waitFor(hasSetTextAction())
    }
}
