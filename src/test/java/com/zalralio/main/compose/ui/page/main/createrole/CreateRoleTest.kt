package com.zalralio.main.compose.ui.page.main.createrole

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.WindowManager
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import java.time.Duration
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ActivityScenario
import com.zalralio.main.AppLauncher
import com.zalralio.main.AppLauncher.text
import com.zalralio.main.Membership
import com.zalralio.main.R
import com.zalralio.main.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.koin.core.context.stopKoin
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import stubs.server.Media
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onLast
import com.zalralio.main.view.RequirePurchaseDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * J22-J27: creating a role of one's own, from the main screen's "+", against the stand-in server;
 * [effectContext] is the compose rule's.
 */
@OptIn(androidx.compose.ui.test.ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
abstract class CreateRoleJobTest(effectContext: CoroutineContext) {
    @get:Rule
    val compose = createEmptyComposeRule(effectContext)

    protected lateinit var main: ActivityScenario<MainActivity>

    /** Closes the app's screen (its pages and their work end with it), so no test inherits another's. */
    @After
    fun stop() {
        if (::main.isInitialized) main.close()
        stopKoin()
    }

    /** From the app's start to the empty creation form of a girl. */
    protected fun openForm() {
        main = AppLauncher.toMain(compose)
        AppLauncher.waitFor(compose, "the guest sign-in") { Membership.isLogin() }
        compose.mainClock.advanceTimeBy(1_500)
        // The privacy agreement shows until it has been accepted (once per app's data).
        compose.onAllNodesWithText(text(R.string.privacy_agreement_dialog_accept_btn_text)).fetchSemanticsNodes().forEach { _ ->
            compose.onNodeWithText(text(R.string.privacy_agreement_dialog_accept_btn_text)).performClick()
        }
        compose.onNodeWithTag("navigation_item_4").performClick()
        // The sheet's pictures take the tap (Girls first, then Guys); the labels under them don't.
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(isDialog()) and !hasContentDescription("Close sheet"))[0].performClick()
        AppLauncher.waitForText(compose, text(R.string.create_ai_role_page_title))
    }

    /** Picks a file holding a PNG through the system picker the Upload button opens. */
    protected fun pickPicture(fileName: String) =
        pick(Uri.fromFile(File(RuntimeEnvironment.getApplication().cacheDir, fileName).apply { writeBytes(Media.png(fileName, 8, 8)) }))

    protected fun pick(uri: Uri) {
        compose.onNodeWithText(text(R.string.create_ai_role_page_btn_upload)).performClick()
        main.onActivity { a ->
            val picker = shadowOf(a).nextStartedActivityForResult.intent
            shadowOf(a).receiveResult(picker, Activity.RESULT_OK, Intent().setData(uri))
        }
        compose.waitForIdle()
    }

    /** The taps that have no label, in screen order (on the form: back, cart, picture box, remove). */
    protected fun unlabelled() = compose.onAllNodes(hasClickAction() and !hasText("", substring = true) and !hasContentDescription("", substring = true))

    /**
     * Makes this guest a VIP with [coins] on the stand-in, as a paid order would (the checkout
     * stand-in never sells); the app reads them when it starts again, in [openForm].
     */
    protected fun startAsVip(coins: Int = 0) {
        val first = AppLauncher.toMain(compose)
        AppLauncher.waitFor(compose, "the guest sign-in") { Membership.isLogin() }
        AppLauncher.paid(Membership.email!!, "101")
        AppLauncher.server.chat.user(Membership.token).coins = coins
        first.close()
    }

    protected fun toast() = ShadowToast.getTextOfLatestToast()


    /** Types into the field that shows [placeholder] (its placeholder goes once it has focus). */
    protected fun type(placeholder: Int, value: String) {
        compose.onNode(hasSetTextAction() and hasText(text(placeholder))).performClick()
        compose.onNode(hasSetTextAction() and isFocused()).performTextInput(value)
    }

    /** Opens the voice page from the form, picks [name] and confirms; the form shows it. */
    protected fun chooseVoice(name: String) {
        compose.onNodeWithText(text(R.string.create_ai_role_page_cell_voice)).performClick()
        AppLauncher.waitForText(compose, name)
        compose.onNodeWithText(name).performClick()
        compose.onNodeWithText(text(R.string.confirm)).performClick()
        AppLauncher.waitForText(compose, name)
    }

    protected fun openTags() {
        compose.onNodeWithText(text(R.string.create_ai_role_page_btn_more_setting)).performClick()
        // The "+" at the end of the personality row opens the tags.
        compose.onNodeWithText(text(R.string.create_ai_role_page_cell_personality_placeholder), useUnmergedTree = true)
            .performTouchInput { click(Offset(right + 22.dp.toPx(), centerY)) }
        AppLauncher.waitForText(compose, "Adventure")
    }

    /** The sheet's last chip opens the input; the tick beside it submits. */
    protected fun createTag(name: String) {
        unlabelled().onLast().performClick()
        compose.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextInput(name)
        unlabelled().onLast().performClick()
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            AppLauncher.startServer()
        }
    }
}

/**
 * J22-J27's other paths. Coroutines of composition scopes resume on the main thread, as in the
 * app: the pages navigate and toast when their network calls are done.
 */
class CreateRoleTest : CreateRoleJobTest(Dispatchers.Main) {
    /** J23: the uploaded picture can be removed, which brings the upload box back. */
    @Test
    fun uploadAPictureThenRemoveIt() {
        openForm()
        pickPicture("mira.png")
        // A thumbnail replaces the upload box, which no longer takes taps; its remove button does.
        unlabelled()[2].assertIsNotEnabled()
        unlabelled()[3].performClick()
        unlabelled()[2].assertIsEnabled()
    }

    /**
     * J23's errors: a GIF is refused before uploading; a picture that can't be read fails its
     * upload.
     */
    @Test
    fun aGifIsRefusedAndAnUnreadablePictureFailsItsUpload() {
        openForm()
        pickPicture("moving.gif")
        assertEquals(text(R.string.unsupported_image_format), toast())
        unlabelled()[2].assertIsEnabled()
        pick(Uri.parse("file:///missing.png"))
        AppLauncher.waitFor(compose, "the upload to fail") { toast() == text(R.string.upload_image_failed) }
    }

    /** J24: for a VIP, the AI writes a description, then optimises it. */
    @Test
    fun aiWritesThenOptimisesTheDescriptionForAVip() {
        startAsVip()
        openForm()
        AppLauncher.waitFor(compose, "VIP") { Membership.isVip() }
        compose.onNodeWithText(text(R.string.create_ai_role_page_btn_ai_inspiration)).performClick()
        AppLauncher.waitFor(compose, "a description") { compose.onAllNodes(hasText("who loves", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(text(R.string.create_ai_role_page_cell_desc_optimize)).performClick()
        AppLauncher.waitFor(compose, "the optimised text") { compose.onAllNodes(hasText("; ", substring = true) and hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
    }

    /** J24's rule: without VIP, the AI description asks to buy instead. */
    @Test
    fun aiDescriptionIsForVipsOnly() {
        openForm()
        compose.onNodeWithText(text(R.string.create_ai_role_page_btn_ai_inspiration)).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is RequirePurchaseDialog)
        assertTrue(compose.onAllNodes(hasText("who loves", substring = true)).fetchSemanticsNodes().isEmpty())
    }

    /** J25: a tag of one's own is created in the tag sheet and picked. */
    @Test
    fun createATagAndPickIt() {
        openForm()
        openTags()
        createTag("Pirate")
        AppLauncher.waitForText(compose, "Pirate")
        // The input has closed: the keyboard mode it set on the screen is put back.
        AppLauncher.waitFor(compose, "the input closed") { compose.onAllNodes(hasSetTextAction() and hasAnyAncestor(isDialog())).fetchSemanticsNodes().isEmpty() }
        main.onActivity { assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING, it.window.attributes.softInputMode and WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST) }
        compose.onNodeWithText("Pirate").performClick()
        compose.onNodeWithText(text(R.string.confirm)).performClick()
        compose.onNodeWithText("Pirate").assertExists()
    }

    /** J25's rule: a tag the moderation refuses is not created, and its name stays in the input. */
    @Test
    fun aModeratedTagIsRefusedAndItsNameKept() {
        openForm()
        openTags()
        createTag("Casino night")
        AppLauncher.waitFor(compose, "moderation") { toast() == text(R.string.create_ai_role_page_check_content_tips) }
        compose.onNode(hasSetTextAction() and hasText("Casino night")).assertExists()
    }

    /** J26: a voice picked from the female voices' tab goes on the form. */
    @Test
    fun chooseAFemaleVoice() {
        openForm()
        compose.onNodeWithText(text(R.string.create_ai_role_page_cell_voice)).performClick()
        compose.onNodeWithText(text(R.string.select_voice_page_tab_female_voice)).performClick()
        AppLauncher.waitForText(compose, "Vera")
        compose.onNodeWithText("Vera").performClick()
        compose.onNodeWithText(text(R.string.confirm)).performClick()
        AppLauncher.waitForText(compose, "Vera")
        compose.onNodeWithText(text(R.string.select_voice_page_title)).assertDoesNotExist()
    }

    /**
     * J27: a VIP with coins generates an AI portrait in a style, from an AI image description, and
     * puts the picked image on the form.
     */
    @Test
    fun aiPortraitIsGeneratedPickedAndPutOnTheForm() {
        // A portrait costs 10 coins.
        startAsVip(coins = 30)
        openForm()
        AppLauncher.waitFor(compose, "VIP") { Membership.isVip() }
        compose.onNodeWithText(text(R.string.create_ai_role_page_btn_ai_generation)).performClick()
        AppLauncher.waitForText(compose, "Anime")
        compose.onNodeWithText(text(R.string.ai_generation_image_page_btn_generate)).assertIsNotEnabled()
        // A style's picture takes the tap; its name is under it.
        compose.onNodeWithText("Anime", useUnmergedTree = true).performTouchInput { click(Offset(centerX, top - 70.dp.toPx())) }
        compose.onNodeWithText(text(R.string.create_ai_role_page_btn_ai_inspiration)).performClick()
        AppLauncher.waitFor(compose, "an image description") { compose.onAllNodes(hasText("Portrait of", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(text(R.string.ai_generation_image_page_btn_generate)).assertIsEnabled().performClick()
        // The result page polls the job once a second; its Confirm is enabled once the images came.
        val confirm = hasText(text(R.string.confirm)) and isEnabled()
        AppLauncher.waitFor(compose, "the generated image") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            compose.onAllNodes(confirm).fetchSemanticsNodes().isNotEmpty()
        }
        // Back, edit, then the images.
        unlabelled()[2].performClick()
        compose.onNode(confirm).performClick()
        AppLauncher.waitForText(compose, text(R.string.create_ai_role_page_title))
        // The form shows the picked image in place of the upload box.
        unlabelled()[2].assertIsNotEnabled()
    }

    /** J22's rules: Create needs a name, and a name the moderation refuses stops the creation. */
    @Test
    fun aRoleNeedsANameAndModeratedWordsStopIt() {
        openForm()
        pickPicture("quinn.png")
        type(R.string.create_ai_role_page_cell_desc_placeholder, "A quiet gambler.")
        chooseVoice("Luna")
        compose.onNodeWithText(text(R.string.create_ai_role_page_btn_create)).assertIsNotEnabled()
        type(R.string.create_ai_role_page_cell_name_placeholder, "Casino Quinn")
        AppLauncher.waitFor(compose, "Create") { compose.onAllNodes(hasText(text(R.string.create_ai_role_page_btn_create)) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(text(R.string.create_ai_role_page_btn_create)).performClick()
        AppLauncher.waitFor(compose, "moderation") { toast() == text(R.string.create_ai_role_page_check_content_tips) }
        compose.onNodeWithText(text(R.string.create_ai_role_permission_bottom_sheet_title)).assertDoesNotExist()
    }
}

/**
 * J22's whole path, in a class of its own: with no dispatcher in the rule's effect context, Coil's
 * loads leave the main thread as in the app (with one, the test's interceptor stays beside it,
 * Coil's fetch runs on the main thread and refuses the network). This path's pages resume on the
 * main thread by themselves.
 */
class CreateAndShowRoleTest : CreateRoleJobTest(EmptyCoroutineContext) {
    /**
     * J22, J23, J25, J26: "+" -> the form with an uploaded picture, a name, a description, a voice
     * and tags -> Create (private) -> the new role's details with its picture; then Mine -> My
     * characters lists it (J43).
     */
    @Test
    fun createRoleWithPictureDescriptionTagsAndVoice() {
        openForm()
        pickPicture("nova.png")
        type(R.string.create_ai_role_page_cell_name_placeholder, "Nova")
        type(R.string.create_ai_role_page_cell_desc_placeholder, "A starship pilot who hums old songs.")
        chooseVoice("Luna")
        openTags()
        compose.onNodeWithText("Adventure").performClick()
        compose.onNodeWithText("Mystery").performClick()
        compose.onNodeWithText(text(R.string.confirm)).performClick()
        compose.onNodeWithText(text(R.string.create_ai_role_page_btn_create)).performClick()
        AppLauncher.waitForText(compose, text(R.string.create_ai_role_permission_bottom_sheet_selection_private))
        compose.onNodeWithText(text(R.string.create_ai_role_permission_bottom_sheet_selection_private)).performClick()
        compose.onNodeWithText(text(R.string.confirm)).performClick()
        // The new role's details, from the stand-in, show its picture: the one uploaded to the S3 stand-in.
        AppLauncher.waitFor(compose, "the role's details") { compose.onAllNodesWithContentDescription("back").fetchSemanticsNodes().isNotEmpty() }
        listOf("Nova", "Adventure", "Mystery").forEach { AppLauncher.waitForText(compose, it) }
        val upload = AppLauncher.server.served.last { it.startsWith("PUT ") && ".amazonaws.com/" in it }
        AppLauncher.waitFor(compose, "the picture") { "GET " + upload.removePrefix("PUT ") in AppLauncher.server.served }
        // It is listed among the user's characters (J43).
        compose.onNodeWithContentDescription("back").performClick()
        compose.onNodeWithTag("navigation_item_3").performClick()
        compose.onNodeWithText(text(R.string.my_character)).performClick()
        AppLauncher.waitForText(compose, "Nova")
    }
}
