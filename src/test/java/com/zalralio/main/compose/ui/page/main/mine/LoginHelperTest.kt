package com.zalralio.main.compose.ui.page.main.mine

import com.zalralio.main.AppLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The checks that enable the log-in and sign-up buttons. */
@RunWith(RobolectricTestRunner::class)
class LoginHelperTest {
    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun emailsNeedANameADomainAndATopLevelPart() {
        assertEquals(listOf("ann@example.com", "a.b+c@mail.example.co"),
            listOf("ann@example.com", "a.b+c@mail.example.co").filter(::checkEmail))
        assertEquals(listOf("", "ann", "ann@", "ann@example", "ann@example.c", "ann example@x.com"),
            listOf("", "ann", "ann@", "ann@example", "ann@example.c", "ann example@x.com").filterNot(::checkEmail))
    }

    @Test
    fun passwordsAreSixToSixteenLettersOrDigits() {
        assertEquals(listOf("a12345", "a".repeat(16)), listOf("a12345", "a".repeat(16)).filter(::checkAccountPassword))
        assertEquals(
            listOf("", "a1234", "a".repeat(17), "a1234 5", "a1234!"),
            listOf("", "a1234", "a".repeat(17), "a1234 5", "a1234!").filterNot(::checkAccountPassword)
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
