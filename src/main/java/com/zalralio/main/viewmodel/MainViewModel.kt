/*
 * Coordinates app-wide background work for the main screen: it saves incoming WebSocket messages,
 * unlocks stored messages for VIP users, loads role tags, and refreshes coins and VIP state. The
 * first init block starts collectors on the WebSocket and membership flows. The second init block
 * then loads tags, subscribes to login events and does a first refresh. A login event re-runs the
 * user refreshes. Compose state fields hold the update dialog's data for the UI.
 */
package com.zalralio.main.viewmodel

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.layout.AppLogger
import com.zalralio.kidsguard.net.error
import com.zalralio.kidsguard.net.success
import com.zalralio.kidsguard.net.ws.WSManager
import com.zalralio.kidsguard.net.ws.WsData
import com.zalralio.kidsguard.net.ws.WsError
import com.zalralio.main.Membership
import com.zalralio.main.ReportUserInfoEvent
import com.zalralio.main.api.zalraLioApiFastJson
import com.zalralio.main.bean.UserManager
import com.zalralio.main.bean.VersionBean
import com.zalralio.main.compose.ui.page.chat.MsgRecordRepo
import com.zalralio.main.compose.ui.page.main.chats.ChatsRepo
import com.zalralio.main.compose.ui.page.main.createrole.CreateAIRoleRepo
import com.zalralio.main.compose.utils.AppUtils
import com.zalralio.main.config.TimberUtil
import com.zalralio.main.repo.AppRepo
import com.zalralio.main.repo.PermissionRepo
import com.zalralio.main.repo.UserCoinRepo
import kotlinx.coroutines.launch

class MainViewModel : ViewModel() {


    private val userCoin by lazy { UserCoinRepo() }
    private val permissionRepo by lazy { PermissionRepo() }

    /**
     * Shared by the WebSocket collector and the VIP unlock collector, so both write through the
     * same repository.
     */
    internal val msgRecordRepo by lazy {
        MsgRecordRepo()
    }

    init {
        // WebSocket websocketMessage 保存到本地数据库
        viewModelScope.launch {
            WSManager.websocketMessageFlow.collect {
                when (it) {
                    is WsData -> {
                        // Every WsData emission is persisted as it arrives.
                        msgRecordRepo.saveWebSocketMsg(it)
                    }

                    is WsError -> {

                    }
                }
            }
        }

        // 会员状态变化时，VIP 用户解锁当前用户所有消息
        viewModelScope.launch {
            // Runs on every user emission, so a VIP user may trigger unlockAllMsg more than once
            // for the same userId.
            Membership.userStateFlow.collect { user ->
                if (user == null) return@collect
                if (Membership.isVip()) {
                    val userId = Membership.userId ?: return@collect
                    msgRecordRepo.unlockAllMsg(userId)
                }
            }
        }
    }

    private val appRepo by lazy {
        AppRepo()
    }

    // Declared before the init block below, whose first coroutine runs at once and reads it.
    private val createAIRoleRepo by lazy {
        CreateAIRoleRepo()
    }


    init {
        viewModelScope.launch {
            createAIRoleRepo.loadAllTagsToDb()
        }
        // The login listener is registered before the first refreshes; those refreshes only do
        // work if the user is already logged in.
        handleLoginEvent()
        refreshCoin()
        refreshVipState()
    }

    private fun handleLoginEvent() {
        // 监听登录成功事件
        viewModelScope.launch {
            Membership.loginSuccessEvent.collect { event ->
                when (event) {
                    // A login success repeats the startup refreshes and also reports profile data
                    // and fetches the session list.
                    ReportUserInfoEvent.LoginSuccess -> {
                        AppLogger.log(14, "刷新用户信息", null)
                        reportUserInfo()
                        prepareUserChatMsg()
                        refreshCoin()
                        refreshVipState()
                    }
                }
            }
        }
    }

    /**
     * 准备用户聊天消息
     */
    internal fun prepareUserChatMsg() {
        viewModelScope.launch {
            val userId = Membership.userId ?: return@launch
            // A new ChatsRepo is built on each call, and nothing happens without a userId.
            ChatsRepo().requestSessionList(userId)
        }
    }

    /**
     * 刷新金币
     */
    internal fun refreshCoin() {
        viewModelScope.launch {
            if (!Membership.isLogin()) return@launch
            // Retries back to back with no delay, for at most three calls. Two failures then a
            // success make three calls; three failures end silently.
            var attempts = 0
            while (attempts < 3) {
                if (userCoin.refreshUserCoin().isSuccess()) return@launch
                attempts++
            }
        }
    }

    /**
     * 刷新会员状态
     */
    internal fun refreshVipState() {
        viewModelScope.launch {
            if (!Membership.isLogin()) return@launch
            var attempts = 0
            while (attempts < 3) {
                // Same bounded retry as refreshCoin, applied to the VIP state.
                if (permissionRepo.refreshVipState().isSuccess()) return@launch
                attempts++
            }
        }
    }

    /***
     * 连接WebSocket
     */
    fun connectWebSocket() {
        viewModelScope.launch {
            // This collector never ends. Each user emission with a non-null token calls
            // WSManager.open again, and emissions with a null user or token are skipped.
            Membership.userStateFlow.collect { user ->
                user?.token?.let { token ->
                    WSManager.open(
                        token,
                        languageId = UserManager.language.backendId
                    )
                }
            }
        }
    }

    /***
     * 检查最新版本
     */
    fun getNewVersionInfo(activity: Context, dealShow: (VersionBean) -> Unit) {
        viewModelScope.launch {
            val versionBean = appRepo.getVersionInfo()
            // Returns when the bean is null or its version is empty, so the non-null assertion
            // below only sees a non-empty version.
            if (versionBean?.ver.isNullOrEmpty()) {
                return@launch
            }

            // Versions are compared part by part, numerically where both parts are numbers; only a
            // positive result, where the server version is newer than the local one, triggers dealShow.
            val compare = AppUtils.compareVersion(versionBean?.ver!!, AppUtils.getVersion(activity))

            if (compare > 0) {
                dealShow(versionBean)
            }
        }
    }

    /**
     * Compose-observed state, so writes recompose readers; nothing in this class sets it.
     */
    var isDownloading by mutableStateOf(false)

    var versionBean: VersionBean? by mutableStateOf(null)

    /**
     * Assigning versionBean updates any composable reading it; passing null stores null.
     */
    fun showUpdateDialog(versionBean: VersionBean?) {
        this.versionBean = versionBean
    }

    /**
     * 上报用户信息
     */
    fun reportUserInfo() {
        // The flag is set only on success, so a failed report is tried again on the next call,
        // such as the next login.
        if (UserManager.hasReportUserInfo()) {
            return
        }

        // The member is read once, before launching, so later changes do not affect this request.
        val user = Membership.memberStateFlow.value

        viewModelScope.launch {
            // The name parts are joined with no separator, so "Ann" and "Lee" become "AnnLee", and
            // a missing part counts as empty.
            val response = zalraLioApiFastJson.submitMemberInfo(
                name = "${user?.firstName ?: ""}${user?.lastName ?: ""}",
                email = user?.email ?: "",
                age = UserManager.age,
                gender = UserManager.gender
            )
            response
                .success { _: String? ->
                    // 标记用户信息已经上报
                    UserManager.setHasReportUserInfo()
                }
                .error { code: Int, s: String ->
                    TimberUtil.d("reportUserInfo", "submitMemberInfo code = $code,s = $s")
                }
        }
    }

}
