/*
 * Backs the AI character image page. The role's sex comes from the navigation route, and the style
 * list loads once at creation. The description, chosen style, loading flag and failure kind are
 * held as Compose state, so the UI redraws when they change. The description can be generated from
 * scratch or rewritten from the current text, and a failed request records which kind it was so a
 * retry repeats the same call. Before generating, callers can check canGenerate, checkCoinEnough
 * and verifyImageDesc.
 */
package com.zalralio.main.compose.ui.page.main.createrole

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import com.zalralio.main.R
import com.zalralio.main.bean.AIImageStyle
import com.zalralio.main.bean.UserManager
import com.zalralio.main.compose.navigation.MainRoute
import com.zalralio.main.compose.ui.dialog.AIRoleSex
import com.zalralio.main.config.ReportEventUtils
import com.zalralio.main.ext.showToast
import com.zalralio.main.ext.stateInViewModelDefault
import com.zalralio.main.utils.PromptUtils
import com.zalralio.main.utils.getString

import kotlinx.coroutines.launch

import app.layout.AppLogger

/**
 * 生成AI角色形象 viewmodel
 */
class AIGenerationImageViewModel(savedStateHandle: SavedStateHandle) :
    ViewModel() {
    private val route = savedStateHandle.toRoute<MainRoute.AIGenerationImage>()
    private val createAIRoleRepo = CreateAIRoleRepo()

    var imageDesc by mutableStateOf("")
        private set

    /**
     * Set only by verifyImageDesc, from the comma-separated risk words in the check result.
     */
    var descInfringingWord by mutableStateOf<List<String>>(emptyList())
        private set

    /**
     * 描述是否生成 中
     */
    var aiImageDescLoading by mutableStateOf(false)
        private set

    /**
     * Reset to NotFail at the start of each request, so a stale failure is not shown while a new
     * request is running.
     */
    var aiImageDescReqFailState: AIDescReqFailState by mutableStateOf(AIDescReqFailState.NotFail)
        private set

    var imageStyle: AIImageStyle? by mutableStateOf(null)
        private set

    /**
     * ai 形象风格 列表
     */
    var aiImageStyleList by mutableStateOf<List<AIImageStyle>>(emptyList())
        private set

    /**
     * Ai生成当前角色性别
     */
    val aiRoleSex: AIRoleSex = route.aiRoleSex

    var showCoinNotEnoughDialog by mutableStateOf(false)
        private set

    /**
     * Mirrors the user's coin count, starting from 0 until the flow emits a value.
     */
    private val coinsStateFlow = stateInViewModelDefault(UserManager.userCoinsFlow, 0)

    val checkCoinEnough: Boolean
        get() {
            AppLogger.log(14, "当前金币:${coinsStateFlow.value}", null)
            // The threshold is 10 coins, so 10 coins returns true and 9 returns false.
            return coinsStateFlow.value >= 10
        }

    /**
     * Runs once per ViewModel instance: it starts the style request and reports the page-view
     * event.
     */
    init {
        loadAIImageStyleList()

        ReportEventUtils.reportEvent("Create_image", "Character_image_page", "Create_image")
    }

    private fun loadAIImageStyleList() {
        viewModelScope.launch {
            // A null response leaves the list as it was.
            createAIRoleRepo.requestAIImageStyleList()
                ?.let { aiImageStyleList = it }
        }
    }

    fun canGenerate(): Boolean {
        // An empty text fails, 1000 characters passes and 1001 fails, and a null style fails
        // whatever the text.
        return imageDesc.length > 0 && imageDesc.length <= 1000 && imageStyle != null
    }

    fun onImageDescInput(desc: String) {
        imageDesc = desc
    }

    fun onImageStyleChange(style: AIImageStyle) {
        imageStyle = style
    }

    fun onRetryGenDesc() {
        // NotFail has nothing to retry, so that case does nothing.
        when (aiImageDescReqFailState) {
            AIDescReqFailState.GenFail -> requestImageDesc()
            AIDescReqFailState.OptimizeFail -> requestImageDescOptimize()
            AIDescReqFailState.NotFail -> {

            }
        }
    }

    /**
     * 请求生成AI角色形象描述
     */
    fun requestImageDesc() {
        viewModelScope.launch {
            aiImageDescReqFailState = AIDescReqFailState.NotFail
            aiImageDescLoading = true
            val aiRoleDesc = createAIRoleRepo.requestAIRoleImageDesc(route.aiRoleSex)
            val description = aiRoleDesc?.description
            // 生成成功
            if (description?.isNotEmpty() == true) {
                ReportEventUtils.reportEvent(
                    "Create_image",
                    "AI_inspiration_succeed",
                    "Create_image"
                )
                onImageDescInput(description)
            } else {
                AIDescReqFailState.GenFail
                    .also { aiImageDescReqFailState = it }
            }
            aiImageDescLoading = false
        }
    }

    /**
     * 请求优化描述内容
     */
    fun requestImageDescOptimize() {
        viewModelScope.launch {
            aiImageDescReqFailState = AIDescReqFailState.NotFail
            aiImageDescLoading = true
            val aiRoleDesc =
                createAIRoleRepo.requestAIRoleImageDescOptimize(imageDesc, route.aiRoleSex)
            val description = aiRoleDesc?.description
            // 生成成功
            if (description?.isNotEmpty() == true) {
                ReportEventUtils.reportEvent(
                    "Create_image",
                    "Optimize_succeed",
                    "Create_image"
                )
                onImageDescInput(description)
            } else {
                AIDescReqFailState.OptimizeFail
                    .also { aiImageDescReqFailState = it }
            }
            aiImageDescLoading = false
        }
    }

    fun showCoinNotEnoughDialog(show: Boolean) {
        if (show) {
            ReportEventUtils.reportEvent(
                "Create_image",
                "Insufficient points_popup",
                "Create_image"
            )
        }

        // The analytics event is sent only when the dialog opens, not when it closes.
        showCoinNotEnoughDialog = show
    }

    suspend fun verifyImageDesc(): Boolean {
        // Returns false and shows a toast only when the result's labels contain "regional". A null
        // result, or any other labels, returns true.
        PromptUtils.checkSensitive(imageDesc)?.let {
            if (it.labels?.contains("regional") == true) {
                descInfringingWord =
                    it.reason?.riskWords.orEmpty().split(",")
                showToast(getString(R.string.create_ai_role_page_check_content_tips))

                return false
            }
        }

        return true
    }

}
