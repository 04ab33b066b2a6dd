package com.zalralio.main

import android.os.Looper
import com.zalralio.main.bean.UserManager
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** App.onCreate under the manifest's Application, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun onCreateChainRunsAndTheGuestSignsIn() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is com.zalralio.base.Application)
        assertEquals(app, App.instance)
        val deadline = System.currentTimeMillis() + 15_000
        while (!Membership.isLogin() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // The guest was reported (guest code) and a guest account signed up and signed in.
        assertNotNull(UserManager.guestCode)
        assertNotNull(UserManager.guestEmail)
        assertTrue(Membership.isLogin())
    }

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer().start()
            System.setProperty("zalralio.server", server.url)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.shutdown()
        }
    }
}
