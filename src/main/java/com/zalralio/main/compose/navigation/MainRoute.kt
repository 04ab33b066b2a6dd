/*
 * Defines every screen of the main flow as a serializable value that carries its own arguments.
 * Screens without input are singleton objects, and screens that need input are data classes whose
 * fields are exactly what gets encoded. Since the interface is sealed, a when over MainRoute can
 * be checked for exhaustiveness.
 */
package com.zalralio.main.compose.navigation

import com.zalralio.main.bean.BindAccountBean
import com.zalralio.main.compose.ui.dialog.AIRoleSex
import kotlinx.serialization.Serializable

/**
 * Sealed, so every route must be declared in this module and package, and adding one makes
 * exhaustive when expressions over MainRoute fail until they handle it.
 */
sealed interface MainRoute {
    @Serializable
    data object Main : MainRoute
    @Serializable
    data object Mine : MainRoute
    @Serializable
    data object UserInfo : MainRoute

    @Serializable
    data object AboutMe : MainRoute
    @Serializable
    data object Language : MainRoute
    @Serializable
    data object Login : MainRoute
    @Serializable
    data object SignUp : MainRoute
    @Serializable
    data object ForgetPassword : MainRoute
    @Serializable
    data object MyAssets : MainRoute
    @Serializable
    data object MyOrder : MainRoute
    @Serializable
    data object Feedback : MainRoute
    @Serializable
    data object Product : MainRoute
    @Serializable
    data class ChangeAccountInfo(val type: String) : MainRoute

    @Serializable
    data class GooglePaySuccess(val email: String, val bean: String) : MainRoute
    /**
     * BindAccountBean must itself be serializable or this class fails to compile; AIRoleSex has
     * the same requirement in the role routes below.
     */
    @Serializable
    data class CheckPassword(val data: BindAccountBean) : MainRoute
    @Serializable
    data class BindEmail(val data: BindAccountBean) : MainRoute
    @Serializable
    data class BindAnotherEmail(val data: BindAccountBean) : MainRoute
    @Serializable
    data class CreateAccount(val data: BindAccountBean) : MainRoute
    @Serializable
    data class ZoomImage(val url: String) : MainRoute
    @Serializable
    data class VideoPlay(val url: String, val width: Int, val height: Int) : MainRoute

    @Serializable
    data class Chat(val roleId: Long, val sessionId: Long) : MainRoute
    @Serializable
    data class CreateAIRole(val aiRoleSex: AIRoleSex) : MainRoute
    @Serializable
    data class SelectVoice(val voiceJson: String?) : MainRoute
    @Serializable
    data class AIGenerationImage(val aiRoleSex: AIRoleSex) : MainRoute

    @Serializable
    data class AIGenerationImageResult(val prompt: String, val aiRoleSex: AIRoleSex, val stylePrompt: String) : MainRoute

    @Serializable
    data class RoleDetail(val roleId: Long) : MainRoute
    @Serializable
    data class Report(val roleName: String) : MainRoute
}
