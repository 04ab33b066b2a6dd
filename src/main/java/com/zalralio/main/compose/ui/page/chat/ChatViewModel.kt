/*
 * Backs the chat screen for one AI role. The route from saved state supplies the role and session
 * ids, the repo's message flow (newest first) drives the list, and Compose state fields hold
 * popups, the reply selection, the AI-reply panel and TTS playback. Init starts coroutines that
 * load session info, talk suggestions and favorite status, and that hand the message list, user
 * state and websocket messages to collector objects. Sending, retrying, paging and AI tips run
 * through the repos inside launched coroutines. Free-tier limits are checked first against the VIP
 * flag, message counts, trial counters and the coin balance. One ExoPlayer plays TTS audio and is
 * released in onCleared.
 */
package com.zalralio.main.compose.ui.page.chat

import android.content.Context
import android.util.Base64
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.toRoute
import com.zalralio.kidsguard.net.asyncError
import com.zalralio.kidsguard.net.asyncSuccess
import com.zalralio.kidsguard.net.ws.WSManager
import com.zalralio.main.App
import com.zalralio.main.Membership
import com.zalralio.main.R
import com.zalralio.main.api.zalraLioApiFastJson
import com.zalralio.main.bean.UserManager
import com.zalralio.main.compose.navigation.MainRoute
import com.zalralio.main.compose.ui.page.main.chats.ChatsRepo
import com.zalralio.main.compose.ui.page.main.video.playUrl
import com.zalralio.main.compose.utils.ILoadingState
import com.zalralio.main.compose.utils.loadingState
import com.zalralio.main.db.result.AIRoleSessionInfo
import com.zalralio.main.db.table.MsgRecord
import com.zalralio.main.ext.showToast
import com.zalralio.main.ext.stateInViewModel
import com.zalralio.main.ext.stateInViewModelDefault
import com.zalralio.main.repo.AIRoleRepo
import com.zalralio.main.utils.NetWorkManager
import com.zalralio.main.utils.getString
import com.zalralio.main.view.RequirePurchaseDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.layout.AppLogger

/**
 * Loading state is delegated to the object returned by loadingState(), so the ILoadingState
 * members come from there.
 */
class ChatViewModel(savedStateHandle: SavedStateHandle) : ViewModel(), ILoadingState by loadingState() {

    /**
     * Stays null until the init coroutine finds a user id; showTalkSuggestion and text2Audio read
     * it with safe calls and treat null as no session or no role.
     */
    var aiRoleSessionInfoStateFlow: StateFlow<AIRoleSessionInfo?>? = null
        private set

    /**
     * Keeps refreshMessages from overlapping page requests; refreshSkipped records a call that
     * arrived meanwhile so it can be replayed.
     */
    private var loadingMsg = false
    private var refreshSkipped = false

    // A page of older messages is being fetched.
    val isInUpdate get() = loadingMsg

    /**
     * Decoded once from the navigation arguments; its roleId and sessionId key every repo call
     * below.
     */
    internal val route = savedStateHandle.toRoute<MainRoute.Chat>()

    private val chatsRepo = ChatsRepo()
    internal val msgRecordRepo = MsgRecordRepo()
    private val aiRoleRepo = AIRoleRepo()

    /**
     * Ordered newest first, which refreshMessages and onRetrySendMsg rely on, and empty until the
     * repo query emits.
     */
    val messagesStateFlow = stateInViewModel(msgRecordRepo.queryCurrentSessionMsg(roleId = route.roleId), emptyList())

    var inputText by mutableStateOf("")
        private set
    var longPressedMsg by mutableStateOf<MsgRecord?>(null)
        private set
    var selectedVideoMsg by mutableStateOf<MsgRecord?>(null)
        private set
    var selectedReplyMsg by mutableStateOf<MsgRecord?>(null)
        internal set
    var aiReplyState by mutableStateOf(AiReplyState())
        internal set

    /**
     * Built lazily but first touched by the listener coroutine in init, so it lives as long as the
     * view model and is released in onCleared.
     */
    internal val player by lazy { ExoPlayer.Builder(App.instance).build() }
    val isVipFlow = Membership.vipStateFlow

    /**
     * Starts true so the first refresh fetches a page; each refreshMessages result overwrites it.
     */
    var hasMoreMsg = true
        private set

    var lastMessage by mutableStateOf<MsgRecord?>(null)
        internal set
    var showWaitingMessage by mutableStateOf(false)
        internal set
    /**
     * Decides which bubble shows as playing; it is cleared on stop, on playback end, on error and
     * on a failed TTS request.
     */
    internal var playingVoiceMsgRecord by mutableStateOf<MsgRecord?>(null)
    var isShowCharacterImage by mutableStateOf(false)
        private set
    var isShowCharacterImageHelpDialog by mutableStateOf(false)
        private set
    var isShowCharacterImageInputBottomSheet by mutableStateOf(false)
        private set
    var characterImageText by mutableStateOf("")
        private set

    private val coinsStateFlow = stateInViewModelDefault(UserManager.userCoinsFlow, 0)

    /**
     * Each block runs in its own coroutine, so an early return in one when no user id is set
     * leaves the others running.
     */
    init {
        viewModelScope.launch {
            val uid = Membership.userId ?: return@launch
            aiRoleSessionInfoStateFlow = stateInViewModelDefault(
                msgRecordRepo.queryAIRoleSession(uid, route.roleId),
                null
            )
        }
        viewModelScope.launch {
            aiRoleRepo.requestTalkSuggestion(route.roleId)
        }
        viewModelScope.launch {
            val uid = Membership.userId ?: return@launch
            aiRoleRepo.requestIsFavorite(uid, route.roleId)
        }
        viewModelScope.launch {
            // Every new message list is handed to MessageListCollector together with this view
            // model.
            messagesStateFlow.collect(MessageListCollector(this@ChatViewModel))
        }

        viewModelScope.launch {
            Membership.userStateFlow.collect(VipTipsCollector(this@ChatViewModel))
        }

        viewModelScope.launch {
            // Clearing the playing record on an error or at STATE_ENDED resets the TTS indicator;
            // other playback states are ignored.
            player.addListener(object : Player.Listener {
                override fun onPlayerError(error: PlaybackException) {
                    playingVoiceMsgRecord = null
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_ENDED -> {
                            playingVoiceMsgRecord = null
                        }
                    }
                }
            })
        }

        viewModelScope.launch {
            WSManager.websocketMessageFlow.collect(GenerateImageCollector(this@ChatViewModel))
        }
        UserManager.onChatEnterEvent()
    }

    var showCoinNotEnoughDialog by mutableStateOf(false)
        private set

    fun cancelReply() {
        selectedReplyMsg = null
    }

    fun expandAiReply() {
        aiReplyState = aiReplyState.copy(enabled = true)
    }

    fun foldAiReply() {
        aiReplyState = aiReplyState.copy(enabled = false)
    }

    /**
     * Picks the prompt for AI tips. The selected reply message wins if it is text; otherwise the
     * newest text message whose fromSelf is false; otherwise an empty string.
     */
    private fun getAIReplyReqContent(): String {
        selectedReplyMsg?.let { msgRecord ->
            if (msgRecord.isTextMsg) return msgRecord.content
        }

        val replyStr = messagesStateFlow.value.firstOrNull {
            !it.msg.fromSelf && it.msg.isTextMsg
        }?.msg?.content
        val aiReplyReqContent = replyStr ?: ""
        return aiReplyReqContent
    }

    /**
     * Opens the panel with three null placeholders before any check. For non-VIP users the
     * remaining count drops on every call, even a refused one: at aiReplyLastCount 1 it becomes 0
     * and passes, the next call makes it -1 and shows purchase dialog 1. Passing non-VIP calls
     * also bump UserManager's AI reply count.
     */
    private fun isCanAIReplyState(context: Context, gotoBuy: () -> Unit): Boolean {
        aiReplyState = aiReplyState.copy(
            enabled = true,
            inspirations = listOf(null, null, null)
        )

        val isVip = isVipFlow.value
        if (!isVip) {
            aiReplyState = aiReplyState.copy(aiReplyLastCount = aiReplyState.aiReplyLastCount - 1)
            if (aiReplyState.aiReplyLastCount < 0) {
                RequirePurchaseDialog(
                    context, 1, gotoBuy = gotoBuy
                ).show()
                return false
            }

            UserManager.plusAIReplyCount()
        }

        return true
    }

    /**
     * Counts messages with fromSelf false. At 10 or more it shows purchase dialog 3 and refuses;
     * callers skip this check for VIP users.
     */
    internal fun isCanSendMsg(context: Context, onGotoBuy: () -> Unit): Boolean {
        val msgList = messagesStateFlow.value
        val userMsgCount = msgList.filter { !it.msg.fromSelf }.size
        if (userMsgCount >= 10) {
            RequirePurchaseDialog(
                context, 3, gotoBuy = onGotoBuy
            ).show()
            return false
        }
        return true
    }

    fun favorite(roleId: Long, favorite: Int) {
        viewModelScope.launch {
            val uid = Membership.userId ?: return@launch
            chatsRepo.favoriteFun(uid, roleId, favorite)
        }
    }

    /**
     * True at 10 coins or more; each read logs the current balance.
     */
    val checkCoinEnough: Boolean
        get() {
            AppLogger.debug("当前金币:${coinsStateFlow.value}")
            return coinsStateFlow.value >= 10
        }

    /**
     * Matches by id, while isTTSPlaying matches by msgId.
     */
    fun isShowDeletePopup(msg: MsgRecord): Boolean {
        selectedVideoMsg ?: return false
        return selectedVideoMsg?.id == msg.id
    }

    fun isShowMsgSelectedPopup(msg: MsgRecord): Boolean {
        longPressedMsg ?: return false
        return longPressedMsg?.id == msg.id
    }

    fun isTTSPlaying(msg: MsgRecord): Boolean {
        playingVoiceMsgRecord ?: return false
        return playingVoiceMsgRecord?.msgId == msg.msgId
    }

    /**
     * True only when session info is loaded, the role exists and has at least one talk suggestion,
     * and no message has fromSelf set.
     */
    val showTalkSuggestion: Boolean
        get() = aiRoleSessionInfoStateFlow?.value?.let {
            val aiRole = it.aiRole
            if (aiRole == null) {
                false
            } else if (aiRole.getTalkSuggestionList().isEmpty()) {
                false
            } else {
                messagesStateFlow.value.none { msgRecordWithReply -> msgRecordWithReply.msg.fromSelf }
            }
        } ?: false

    override fun onCleared() {
        super.onCleared()
        player.clearMediaItems()
        player.release()
    }

    fun onDeleteMsg(deleteMsg: MsgRecord?) {
        viewModelScope.launch {
            DeleteMsgAction(this@ChatViewModel, deleteMsg)()
        }
    }

    /**
     * Makes the long-pressed message the reply target; a null long press clears it.
     */
    fun onReplyMsg() {
        selectedReplyMsg = longPressedMsg
    }

    /**
     * Shows the waiting indicator only when the retried record is the newest in the list, then
     * lets the repo resend it within this session.
     */
    fun onRetrySendMsg(msgRecord: MsgRecord) {
        App.launch {
            val lastMsg = messagesStateFlow.value.firstOrNull()
            if (lastMsg?.msg?.id == msgRecord.id) {
                showWaitingMessage = true
            }
            msgRecordRepo.onRetrySendMsg(route.sessionId, msgRecord)
        }
    }

    fun onTextInput(text: String) {
        inputText = text
    }

    fun refreshMessages() {
        // A call made while an earlier page request is still running is run once that one ends.
        if (loadingMsg) {
            refreshSkipped = true
            return
        }
        val uid = Membership.userId ?: return
        viewModelScope.launch {
            loadingMsg = true
            // The oldest message's msgId (the list is newest first) is passed as the cursor, or
            // null when the list is empty. The repo's return value decides whether more pages
            // remain.
            hasMoreMsg = chatsRepo.requestChatMessages(
                uid,
                route.roleId,
                route.sessionId,
                messagesStateFlow.value.lastOrNull()?.msg?.msgId
            )
            loadingMsg = false
            // also reads the flag and clears it in one step, so a deferred call is replayed at
            // most once, and only while more pages remain.
            if (refreshSkipped.also { refreshSkipped = false } && hasMoreMsg) refreshMessages()
        }
    }

    /**
     * While the panel is closed, a call only opens it, unless the panel was used before. A request
     * that is already loading is ignored. Otherwise the limits are checked, loading is set, and a
     * non-null result from getInspirations goes to the success and error handlers built with this
     * view model.
     */
    fun requestAITips(context: Context, gotoBuy: () -> Unit) {
        viewModelScope.launch {
            if (!aiReplyState.enabled) {
                expandAiReply()
                if (!aiReplyState.isUsed) {
                    return@launch
                }
            }

            if (aiReplyState.loading) return@launch

            if (!isCanAIReplyState(context, gotoBuy)) return@launch

            aiReplyState = aiReplyState.copy(loading = true)
            msgRecordRepo.getInspirations(route.sessionId, getAIReplyReqContent())
                ?.asyncSuccess(AiTipsResponseHandler(this@ChatViewModel)::invoke)
                ?.asyncError(AiTipsErrorHandler(this@ChatViewModel)::invoke)
        }
    }

    /**
     * Runs VoiceFileSaver on the IO dispatcher and returns its path, or null.
     */
    suspend fun saveByteArrayToFile(byteArray: ByteArray, fileName: String): String? {
        return withContext(Dispatchers.IO) {
            VoiceFileSaver(fileName, byteArray)()
        }
    }

    /**
     * Uses the same gates as sendTextMsgBlock but sends the prompt as type 2, and it leaves the
     * input text and reply selection untouched.
     */
    fun sendRequestPhotoMsg(context: Context, prompt: String, gotoBuy: () -> Unit) {
        if (!NetWorkManager.isNetworkConnectedSystem()) {
            showToast(getString(R.string.network_error))
            return
        }
        App.launch {
            val uid = Membership.userId ?: return@launch
            if (!isVipFlow.value) {
                if (!isCanSendMsg(context, gotoBuy)) {
                    return@launch
                }
            }

            showWaitingMessage = true
            msgRecordRepo.sendTextMsg(
                uid, route.roleId, route.sessionId, prompt, type = 2
            )
        }
    }

    /**
     * The network check runs before launching, and onSendMsgEvent fires at once even if the limit
     * check later refuses the send.
     */
    fun sendTextMsg(context: Context, isAIReply: Boolean = false, gotoBuy: () -> Unit) {
        if (!NetWorkManager.isNetworkConnectedSystem()) {
            showToast(getString(R.string.network_error))
            return
        }
        App.launch {
            sendTextMsgBlock(isAIReply, context, gotoBuy)
        }
        UserManager.onSendMsgEvent()
    }

    fun setCharacterImageTextValue(text: String) {
        characterImageText = text
    }

    fun showCharacterImage(show: Boolean) {
        isShowCharacterImage = show
    }

    fun showCharacterImageHelpDialog(show: Boolean) {
        isShowCharacterImageHelpDialog = show
    }

    fun showCharacterImageInputBottomSheet(show: Boolean) {
        isShowCharacterImageInputBottomSheet = show
    }

    fun showCoinNotEnoughDialog(show: Boolean) {
        showCoinNotEnoughDialog = show
    }

    fun showDeleteVideoPop(msg: MsgRecord?) {
        selectedVideoMsg = msg
    }

    fun showLongPressedMsgPopup(msg: MsgRecord?) {
        longPressedMsg = msg
    }

    /**
     * Clears the indicator first, then pauses and stops the shared player.
     */
    fun stopTTSPlay() {
        playingVoiceMsgRecord = null
        player.pause()
        player.stop()
    }

    /**
     * A cached voicePath plays at once without touching the trial counter. Otherwise non-VIP users
     * get three generated clips: with ttsTrialCount at 2 the request goes through and the count
     * becomes 3 after playback starts, and the next uncached request shows purchase dialog 2. Any
     * exception is logged, shown as a toast and clears the playing record.
     */
    fun text2Audio(context: Context, msgRecord: MsgRecord, gotoBuy: () -> Unit) {

        viewModelScope.launch {
            try {
                // --- 暂停/停止播放逻辑 ---
                if (playingVoiceMsgRecord == msgRecord) {
                    // 如果点击的是正在播放的项，则停止播放
                    stopTTSPlay()
                    return@launch
                }

                // --- 开始播放逻辑 ---
                playingVoiceMsgRecord = msgRecord

                // 步骤 1: 尝试从本地路径播放
                if (msgRecord.voicePath != null) {
                    val path = msgRecord.voicePath
                    AppLogger.debug("播放本地语音 path = $path")

                    player.playUrl(path) // 使用 Media3 的播放器
                    return@launch
                }

                val count = UserManager.ttsTrialCount
                if (!Membership.isVip && count >= 3) {
                    RequirePurchaseDialog(
                        context,
                        2,
                        gotoBuy = gotoBuy
                    ).show()
                    return@launch
                }

                // 步骤 2: 调用 TTS API 生成新的音频
                val response = zalraLioApiFastJson
                    .audioWithTimestamp(
                        text = msgRecord.content.trim(),
                        voiceoverId = aiRoleSessionInfoStateFlow?.value?.aiRole?.voiceId.toString(),
                        speechRate = "0"
                    )
                // data!! throws when the response carries no data, and the catch below turns that
                // into the failure toast.
                val bytes = Base64.decode(response.data!!.audio_base64, Base64.DEFAULT)

                // 步骤 3: 将音频字节保存到文件中
                val aiRole = aiRoleSessionInfoStateFlow?.value?.aiRole
                // The name joins the role id and the current time in milliseconds, so each
                // generation writes a new file.
                val path = saveByteArrayToFile(
                    bytes,
                    "${aiRole?.id}_${System.currentTimeMillis()}.mp3"
                )

                AppLogger.debug("tts语音保存成功, path = $path")

                // 如果文件未能保存，路径将为 null
                if (path == null) {
                    showToast(getString(R.string.play_audio_failed))
                    playingVoiceMsgRecord = null
                    return@launch
                }

                // 步骤 4: 保存新路径
                chatsRepo.setVoicePath(msgRecord.id, path)

                // 步骤 5: 使用新路径播放音频
                player.playUrl(path) // 使用 Media3 的播放器

                // Only non-VIP users advance the counter, and only after a new clip was saved,
                // recorded with setVoicePath so later taps take the local branch, and started.
                if (!Membership.isVip) {
                    UserManager.ttsTrialCount = count + 1
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.error("播放出现异常: ${e.stackTraceToString()}")
                showToast(getString(R.string.play_audio_failed))
                playingVoiceMsgRecord = null
            }
        }
    }

    /**
     * Reads inputText and selectedReplyMsg, then clears both before the repo call so the bar
     * resets at once. Without a reply, replyId is 0 and reply is null. An AI-reply send also hides
     * the button and sets callOnceFlow.
     */
    private suspend fun sendTextMsgBlock(
        isAIReply: Boolean,
        context: Context,
        gotoBuy: () -> Unit,
    ) {
        coroutineScope {
            val userId = Membership.userId ?: return@coroutineScope

            if (isAIReply) {
                aiReplyState = aiReplyState.copy(showButton = false, callOnceFlow = true)
            }

            // Non-VIP users are checked against the send limit; VIP users skip the check.
            if (!isVipFlow.value && !isCanSendMsg(context, gotoBuy))
                return@coroutineScope

            showWaitingMessage = true
            val text = inputText
            onTextInput("")

            val replyToMsg = selectedReplyMsg
            selectedReplyMsg = null

            msgRecordRepo.sendTextMsg(
                userId,
                route.roleId,
                route.sessionId,
                text,
                replyId = replyToMsg?.msgId ?: 0L,
                reply = replyToMsg?.content,
                type = 1,
            )
        }
    }
}
