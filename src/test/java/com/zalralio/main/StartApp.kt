package com.zalralio.main

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command (not part of the test run): starts the stand-in server, launches the app from
 * SplashActivity with the manifest's Application, goes on to the main screen and prints what it
 * shows (the texts, descriptions and tags of its Compose semantics tree). Run with
 * `mvn -q test -Dtest=StartApp -DredirectTestOutput=false`.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        println("Stand-in server: ${AppLauncher.server.url}")
        AppLauncher.toMain(compose)
        // Waits for the home page's roles, then for the privacy dialog's delay.
        AppLauncher.waitFor(compose, "the main screen") { compose.onAllNodesWithTag("navigation_item_0").fetchSemanticsNodes().isNotEmpty() }
        compose.mainClock.advanceTimeBy(3_000)
        compose.waitForIdle()
        println("Main screen:")
        compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach { print(it, 1) }
    }

    private fun print(node: SemanticsNode, depth: Int) {
        val c = node.config
        val shown = listOfNotNull(
            c.getOrNull(SemanticsProperties.Text)?.joinToString(" ")?.let { "\"$it\"" },
            c.getOrNull(SemanticsProperties.EditableText)?.let { "[input \"$it\"]" },
            c.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")?.let { "(image: $it)" },
            c.getOrNull(SemanticsProperties.TestTag)?.let { "#$it" },
        )
        if (shown.isNotEmpty()) println("  ".repeat(depth) + shown.joinToString(" "))
        node.children.forEach { print(it, if (shown.isEmpty()) depth else depth + 1) }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            AppLauncher.startServer()
        }
    }
}
