/*
 * Syncs the local voice table with the remote list and exposes voice flows read from the DAO.
 * refreshLocalVoices fetches voices for the user's language. It clears the table when that list is
 * empty; otherwise it deletes ids absent remotely and upserts the rest. requestVoiceLink returns
 * one link, or null.
 */
package com.zalralio.main.compose.ui.page.main.createrole

import androidx.room.Transaction
import com.zalralio.kidsguard.net.getSuccessData
import com.zalralio.kidsguard.net.runHttp
import com.zalralio.main.bean.UserManager
import com.zalralio.main.bean.VoiceBean
import com.zalralio.main.bean.VoiceLink
import com.zalralio.main.repo.BaseZalraLioRepo
import app.layout.AppLogger

class SelectVoiceRepo : BaseZalraLioRepo() {
    /**
     * Each of these custom getters calls the DAO again on every access.
     */
    val recommendedVoiceFlow get() = voiceDao.getRecommendedVoiceFlow()
    val maleVoiceFlow get() = voiceDao.getMaleVoiceFlow()
    val femaleVoiceFlow get() = voiceDao.getFemaleVoiceFlow()

    /** Replaces the locally stored voices with the remote list for the current language. */
    @Transaction
    suspend fun refreshLocalVoices() {
        val lang = UserManager.language.toVoiceLangId()
        val voices = runHttp {
            commonApi.getVoices(lang)
        }?.getSuccessData()
        // A null result leaves stored voices untouched.
        if (voices == null) {
            AppLogger.log("刷新本地语音失败：$voices")
            return
        }
        if (voices.isEmpty()) {
            AppLogger.log("远端语音列表为空")
            voiceDao.deleteAll()
            return
        }
        // Pruning first leaves only the remote ids once the upsert runs.
        voiceDao.deleteNotInIds(voices.map { it.id })
        voiceDao.upsertAll(voices.map(VoiceBean::toVoice))
    }

    suspend fun requestVoiceLink(langId: Long, voice: String): VoiceLink? {
        return runHttp {
            commonApi.getVoiceLink(langId, voice)
        }?.getSuccessData()
    }
}
