package com.zalralio.main.compose.ui.page.main.createrole

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import com.zalralio.main.AppLauncher
import com.zalralio.main.AppLauncher.text
import com.zalralio.main.Membership
import com.zalralio.main.R
import com.zalralio.main.activity.MainActivity
import org.junit.Assert.assertArrayEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import stubs.server.Media
import com.zalralio.kidsguard.net.ServerSetting
import com.zalralio.main.api.zalraLioApiFastJson
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/** Creating a role of one's own, from the main screen's "+", against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class CreateRoleTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var main: ActivityScenario<MainActivity>

    /** From the app's start to the empty creation form of a girl. */
    private fun openForm() {
        main = AppLauncher.toMain(compose)
        AppLauncher.waitFor(compose, "the guest sign-in") { Membership.isLogin() }
        compose.mainClock.advanceTimeBy(1_500)
        AppLauncher.waitForText(compose, text(R.string.privacy_agreement_dialog_accept_btn_text))
        compose.onNodeWithText(text(R.string.privacy_agreement_dialog_accept_btn_text)).performClick()
        compose.onNodeWithTag("navigation_item_4").performClick()
        // The sheet's pictures take the tap (Girls first, then Guys); the labels under them don't.
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(isDialog()) and !hasContentDescription("Close sheet"))[0].performClick()
        AppLauncher.waitForText(compose, text(R.string.create_ai_role_page_title))
    }

    /** Picks a PNG through the system picker the Upload button opens. */
    private fun pickPicture(name: String) {
        compose.onNodeWithText(text(R.string.create_ai_role_page_btn_upload)).performClick()
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "$name.png").apply { writeBytes(Media.png(name, 8, 8)) }
        main.onActivity { a ->
            val picker = shadowOf(a).nextStartedActivityForResult.intent
            shadowOf(a).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
    }

    fun dump() = compose.onAllNodes(isRoot()).fetchSemanticsNodes().indices.forEach { println(compose.onAllNodes(isRoot())[it].printToString()) }

    /** Types into the field that shows [placeholder] (its placeholder goes once it has focus). */
    private fun type(placeholder: Int, value: String) {
        compose.onNode(hasSetTextAction() and hasText(text(placeholder))).performClick()
        compose.onNode(hasSetTextAction() and isFocused()).performTextInput(value)
    }

    @Test
    fun createRoleWithPictureDescriptionTagsAndVoice() = try {
        openForm()
        pickPicture("nova")
        type(R.string.create_ai_role_page_cell_name_placeholder, "Nova")
        type(R.string.create_ai_role_page_cell_desc_placeholder, "A starship pilot who hums old songs.")
        compose.onNodeWithText(text(R.string.create_ai_role_page_cell_voice)).performClick()
        AppLauncher.waitForText(compose, "Luna")
        compose.onNodeWithText("Luna").performClick()
        compose.onNodeWithText(text(R.string.confirm)).performClick()
        AppLauncher.waitForText(compose, "Luna")
        compose.onNodeWithText(text(R.string.create_ai_role_page_btn_more_setting)).performClick()
        // The "+" at the end of the personality row opens the tags.
        compose.onNodeWithText(text(R.string.create_ai_role_page_cell_personality_placeholder), useUnmergedTree = true)
            .performTouchInput { click(Offset(right + 22.dp.toPx(), centerY)) }
        AppLauncher.waitForText(compose, "Adventure")
        compose.onNodeWithText("Adventure").performClick()
        compose.onNodeWithText("Mystery").performClick()
        compose.onNodeWithText(text(R.string.confirm)).performClick()
        compose.onNodeWithText(text(R.string.create_ai_role_page_btn_create)).performClick()
        AppLauncher.waitForText(compose, text(R.string.create_ai_role_permission_bottom_sheet_selection_private))
        compose.onNodeWithText(text(R.string.create_ai_role_permission_bottom_sheet_selection_private)).performClick()
        compose.onNodeWithText(text(R.string.confirm)).performClick()
        // The new role's details, from the stand-in.
        listOf("Nova", "Adventure", "Mystery").forEach { AppLauncher.waitForText(compose, it) }
        compose.onNodeWithContentDescription("back").performClick()
        compose.onNodeWithTag("navigation_item_3").performClick()
        compose.onNodeWithText(text(R.string.my_character)).performClick()
        AppLauncher.waitForText(compose, "Nova")
        // Its picture is the one picked, as uploaded to the S3 stand-in.
        val image = runBlocking { zalraLioApiFastJson.getMyAssets().data.list.single().images.single() }
        val stored = OkHttpClient().newCall(Request.Builder().url(ServerSetting.url(image)).build()).execute().body!!.bytes()
        assertArrayEquals(Media.png("nova", 8, 8), stored)
    } catch (e: Throwable) { dump(); throw e }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            AppLauncher.startServer()
        }
    }
}
