/*
 * This ViewModel drives an AI image generation screen. It reads its arguments from the navigation
 * route and starts a generation request as soon as it is created. It then polls once per second
 * for the result, advancing a simulated loading progress as it goes. imageResult moves from
 * Loading to Success or Fail, and Fail opens the fail dialog. A retry or an edited prompt restarts
 * the same cycle through generateAIImage. The dialog flags and the selected index are Compose
 * state that only this class writes, and the collected coin balance gates regeneration.
 */
package com.zalralio.main.compose.ui.page.main.createrole

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import com.zalralio.main.bean.UserManager
import com.zalralio.main.compose.navigation.MainRoute
import com.zalralio.main.config.ReportEventUtils
import com.zalralio.main.config.loadImages
import com.zalralio.main.ext.showToast
import com.zalralio.main.ext.stateInViewModelDefault

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.math.min

import app.layout.AppLogger

class AIImageResultViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val route = savedStateHandle.toRoute<MainRoute.AIGenerationImageResult>()

    var prompt by mutableStateOf(route.prompt)
        private set

    /**
     * Starts at Loading(0); the polling loop in queryImageResult keeps running only while this
     * stays Loading.
     */
    var imageResult: ImageResult by mutableStateOf(ImageResult.Loading(0))
        private set

    var showEditPromptDialog by mutableStateOf(false)
        private set

    var selectedImageIndex by mutableIntStateOf(0)
        private set

    var showFailDialog by mutableStateOf(false)
        private set

    var showReminderDialog by mutableStateOf(false)
        private set

    var showCoinNotEnoughDialog by mutableStateOf(false)
        private set

    /**
     * Set by generateAIImage before polling starts; queryImageResult force-unwraps it, so polling
     * must not begin before a generation id exists.
     */
    private var imageResultId: Long? = null
    private val createAIRoleRepo = CreateAIRoleRepo()
    /**
     * Coin balance held as state, with 0 passed as the starting value.
     */
    private val coins = stateInViewModelDefault(UserManager.userCoinsFlow, 0)

    init {
        generateAIImage()
    }

    /**
     * A null id means the request itself failed, so the screen shows Fail and the fail dialog and
     * never starts polling.
     */
    private fun generateAIImage() {
        viewModelScope.launch {
            plusLoadingProgress(2)
            ReportEventUtils.onEvent(
                "image_style",
                mapOf("image_style" to route.stylePrompt)
            )
            val id = createAIRoleRepo.generateAIImage(prompt, route.aiRoleSex, route.stylePrompt)
            if (id == null) {
                imageResult = ImageResult.Fail
                showFailDialog(true)
                return@launch
            }
            imageResultId = id

            AppLogger.log("生成图片记录id：$id")
            plusLoadingProgress(10)

            queryImageResult()
        }
    }

    /**
     * Adds to the Loading progress but caps it at 99, so 100 is never shown before success; for
     * example, 95 + 10 gives 99. A non-Loading state, such as Fail on retry, is reset to
     * Loading(0) without adding, so a retry shows 0 and then 10 after the id arrives.
     */
    private fun plusLoadingProgress(progress: Int) {
        val state = imageResult
        if (state !is ImageResult.Loading) {
            imageResult = ImageResult.Loading(0)
            return
        }
        imageResult = ImageResult.Loading(
            min(state.progress + progress, 99)
        )
    }

    fun showEditPromptDialog(show: Boolean) {
        if (show) {
            ReportEventUtils.onEvent("image_prompts", mapOf("image_prompts" to "Modify the prompts"))
        }
        showEditPromptDialog = show
    }

    fun onEditPrompt(newPrompt: String) {
        ReportEventUtils.onEvent("image_prompts", mapOf("image_prompts" to "Regenerate"))
        // Regeneration needs at least 10 coins; below that, only the coin dialog opens and the
        // prompt stays unchanged.
        if (coins.value < 10) {
            showCoinNotEnoughDialog = true
            return
        }
        prompt = newPrompt
        showEditPromptDialog = false
        generateAIImage()
    }

    fun onImageSelected(index: Int) {
        selectedImageIndex = index
    }

    fun showFailDialog(show: Boolean) {
        if (show) {
            ReportEventUtils.onEvent("Create_image", mapOf("Create_image" to "Image_generation_failed"))
        }
        showFailDialog = show
    }

    fun showReminderDialog(show: Boolean) {
        showReminderDialog = show
    }

    fun showCoinNotEnoughDialog(show: Boolean) {
        showCoinNotEnoughDialog = show
    }

    fun onRetry() {
        showFailDialog = false
        generateAIImage()
    }

    /**
     * Each pass waits one second and then queries: status 2 is success, status 3 is failure, and
     * any other status adds 2 and loops. A fresh run reaches the loop at 14 (2 + 10 + 2), so it
     * hits the 99 cap after 43 unfinished polls.
     */
    fun queryImageResult() {
        viewModelScope.launch {
            plusLoadingProgress(2)
            AppLogger.log("开始查询图片结果")

            while (imageResult is ImageResult.Loading) {
                // 延迟1s
                delay(1000)

                AppLogger.log("查询图片结果中, progress=${(imageResult as ImageResult.Loading).progress}")
                val result = createAIRoleRepo.queryImageResult(imageResultId!!)
                AppLogger.log("查询图片结果：$result")
                // A null response is treated as a failure and ends polling.
                if (result == null) {
                    imageResult = ImageResult.Fail
                    showFailDialog(true)
                    break
                }

                if (result.status == 2) {
                    // A missing image list still yields Success, with an empty list.
                    val images = result.result ?: emptyList()
                    // Resets the selection so it points at the first image of the new batch.
                    selectedImageIndex = 0
                    loadImages(images)
                    ReportEventUtils.onEvent("Create_image", mapOf("Create_image" to "Generation_succeed"))
                    ReportEventUtils.onEvent("image_prompts", mapOf("image_prompts" to "View_image_page"))
                    imageResult = ImageResult.Success(images)
                    break
                }

                if (result.status == 3) {
                    if (result.reason.isNotEmpty()) {
                        // 显示失败原因
                        showToast(result.reason)
                    }
                    imageResult = ImageResult.Fail
                    showFailDialog(true)
                    break
                }

                plusLoadingProgress(2)
            }
        }
    }
}
