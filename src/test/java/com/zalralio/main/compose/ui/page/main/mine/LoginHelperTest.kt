package com.zalralio.main.compose.ui.page.main.mine

import com.zalralio.main.AppLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The password check that enables the log-in (J30) and linking (J32) buttons. */
@RunWith(RobolectricTestRunner::class)
class LoginHelperTest {
    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun passwordsAreSixToSixteenCharactersWithoutSpaces() {
        // "a12345" has six characters and the 'a' run sixteen, the two ends of the range;
        // filtering must keep both.
        assertEquals(listOf("a12345", "a".repeat(16)), listOf("a12345", "a".repeat(16)).filter(::checkAccountPassword))
        // "a1234" is one short and the 'a' run one over; "a1234 5" has seven characters, so only
        // its space rejects it.
        assertEquals(
            listOf("", "a1234", "a".repeat(17), "a1234 5"),
            listOf("", "a1234", "a".repeat(17), "a1234 5").filterNot(::checkAccountPassword)
        )
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            AppLauncher.startServer()
        }
    }
}
