package com.zalralio.main

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.zalralio.main.activity.MainActivity
import com.zalralio.main.activity.NewUserInfoSelectActivity
import com.zalralio.main.activity.SplashActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.time.Duration

/**
 * Starts the app as Android does, under Robolectric with the manifest's Application and the
 * stand-in server: the launcher SplashActivity, then each activity it starts, up to MainActivity.
 *
 * In a job test: call [startServer] from a `@BeforeClass` (the server address must be set before
 * Robolectric creates the Application), hold `@get:Rule val compose = createEmptyComposeRule()`,
 * then `AppLauncher.toMain(compose)` and drive the main screen through `compose`.
 */
object AppLauncher {
    lateinit var server: StubServer

    /** Starts the stand-in server once and points the app at it (`zalralio.server`). */
    fun startServer(): StubServer {
        if (!::server.isInitialized) {
            server = StubServer().start()
            System.setProperty("zalralio.server", server.url)
        }
        return server
    }

    /** The activity the app asked to start last, as Robolectric recorded it. */
    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /**
     * Launches SplashActivity and lets its delay pass (on the test clock, and on the main looper's
     * for a rule whose effects run on Dispatchers.Main); returns the intent it started.
     */
    fun launchSplash(compose: ComposeTestRule): Intent {
        val splash = ActivityScenario.launch(SplashActivity::class.java)
        compose.mainClock.advanceTimeBy(SPLASH_DELAY)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SPLASH_DELAY))
        compose.waitForIdle()
        return checkNotNull(nextStarted()) { "SplashActivity started nothing" }.also { splash.close() }
    }

    /**
     * Launches the app and follows it to MainActivity; on a first launch it picks [gender] and
     * [age] (the selectors' texts) on NewUserInfoSelectActivity and submits.
     */
    fun toMain(compose: ComposeTestRule, gender: Int = R.string.new_user_info_select_page_female,
               age: Int = R.string.new_user_info_select_page_age_18): ActivityScenario<MainActivity> {
        var next = launchSplash(compose)
        if (next.component?.className == NewUserInfoSelectActivity::class.java.name) {
            val select = ActivityScenario.launch<NewUserInfoSelectActivity>(next)
            compose.onNodeWithText(text(gender)).performClick()
            compose.onNodeWithText(text(age)).performClick()
            compose.onNodeWithText(text(R.string.new_user_info_select_page_submit_btn_text)).performClick()
            next = checkNotNull(nextStarted()) { "NewUserInfoSelectActivity started nothing" }
            select.close()
        }
        check(next.component?.className == MainActivity::class.java.name) { "started $next" }
        return ActivityScenario.launch<MainActivity>(next).also { compose.waitForIdle() }
    }

    fun text(id: Int): String = RuntimeEnvironment.getApplication().getString(id)

    /**
     * Waits in real time (up to 30 s) until [condition] holds, letting the main thread run between
     * checks. compose.waitUntil counts the test clock's time under Robolectric, so it gives up
     * before answers from the stand-in server arrive.
     */
    fun waitFor(compose: ComposeTestRule, what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        compose.waitForIdle()
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(50)
            compose.waitForIdle()
        }
    }

    /** Waits until some node shows [text]. */
    fun waitForText(compose: ComposeTestRule, text: String) =
        waitFor(compose, "\"$text\"") { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Marks a SKU of stub-data.json paid for the account on the stand-in, as a paid order would (its
     * checkout never sells): the permission it gives and the order. The app reads it as it does at
     * start, or when it refreshes the account.
     */
    fun paid(email: String, skuId: String) = synchronized(server.account) {
        val acc = server.account.account(email)!!
        val sku = server.data.getAsJsonArray("skus").map { it.asJsonObject }.first { it["sku_id"].asString == skuId }
        val name = sku["name"].asString
        val subscribe = sku["automatically_subscribe"].asInt
        val buyUrl = "https://order-api.app.example/checkout?sku_id=$skuId"
        val now = System.currentTimeMillis() / 1000
        acc.permissions += mapOf(
            "id" to "${acc.permissions.size + 1}", "sku_id" to skuId, "permissions_name" to name,
            "failure_time" to now + 30 * 86400, "failure_time_text" to "30 days left", "product_name" to name, "status" to 1,
            "pay_channel" to "icart", "buy_url" to buyUrl, "license_id" to sku["license_id"].asString,
            "button_type" to "renew", "button_text" to "Renew", "automatically_subscribe" to subscribe,
            "self_data" to emptyList<Any>(), "alone_data" to emptyList<Any>(), "exclude_data" to emptyList<Any>()
        )
        acc.orders += mapOf(
            "order_id" to "${acc.orders.size + 1}", "sku_id" to skuId, "sku_name" to name, "payment_channel_id" to "28",
            "amount" to sku["price"].asString, "currency_code" to "USD", "created_at" to "$now",
            "order_no" to java.util.UUID.randomUUID().toString(), "subscribe_status" to "$subscribe",
            "subscribe_status_text" to "", "order_status" to 1, "order_status_text" to "Paid"
        )
    }

    private const val SPLASH_DELAY = 2_500L
}
