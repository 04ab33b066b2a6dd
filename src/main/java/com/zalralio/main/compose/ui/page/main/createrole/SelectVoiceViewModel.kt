/*
 * Backs a voice-picking screen by exposing three voice lists as state flows keyed by localized tab
 * titles, and by tracking the selected voice and the voice now playing. Picking a voice fetches
 * its audio link and previews it on a lazily built ExoPlayer, tagged with the voice id as media
 * id. A player listener uses that id to keep the playing state in sync. The initial selection
 * comes from JSON in the navigation route, and the player is released when the ViewModel is
 * cleared.
 */
package com.zalralio.main.compose.ui.page.main.createrole

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.toRoute
import com.zalralio.main.App
import com.zalralio.main.AppResources
import com.zalralio.main.compose.navigation.MainRoute
import com.zalralio.main.compose.ui.page.main.video.playUrl
import com.zalralio.main.db.table.Voice
import com.zalralio.main.ext.showToast
import com.zalralio.main.ext.stateInViewModel
import com.zalralio.main.utils.getString
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

class SelectVoiceViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    private val route = savedStateHandle.toRoute<MainRoute.SelectVoice>()
    private val selectVoiceRepo = SelectVoiceRepo()
    /**
     * A route without voice JSON starts with no selection; otherwise the decoded voice is
     * preselected.
     */
    private val selectedVoiceState = mutableStateOf<Voice?>(route.voiceJson?.let { Json.decodeFromString<Voice?>(it) })
    private val playingVoiceIdState = mutableStateOf<String?>(null)
    private val player by lazy { createExoPlayer() }

    /**
     * linkedMapOf keeps the tab order as recommended, female, male; each list starts empty until
     * its repository flow emits.
     */
    val tabVoicesMap = linkedMapOf(
        getString(AppResources.string.select_voice_page_tab_recommended) to stateInViewModel(selectVoiceRepo.recommendedVoiceFlow, emptyList()),
        getString(AppResources.string.select_voice_page_tab_female_voice) to stateInViewModel(selectVoiceRepo.femaleVoiceFlow, emptyList()),
        getString(AppResources.string.select_voice_page_tab_male_voice) to stateInViewModel(selectVoiceRepo.maleVoiceFlow, emptyList())
    )

    fun getPlayingVoiceId() = playingVoiceIdState.value

    fun getSelectedVoice() = selectedVoiceState.value

    private fun createExoPlayer(): ExoPlayer {
        return ExoPlayer.Builder(App.instance).build()
    }

    private fun setPlayingVoiceId(voiceId: String?) {
        playingVoiceIdState.value = voiceId
    }

    private fun setSelectedVoice(voice: Voice) {
        selectedVoiceState.value = voice
    }

    /**
     * Clears the playing id here too, rather than waiting for the listener callback.
     */
    private fun stopTTSPlay() {
        player.pause()
        player.stop()
        setPlayingVoiceId(null)
    }

    fun listenerPlayingState() {
        viewModelScope.launch {
            // Keeps the playing voice id in sync with the player's current media item
            player.addListener(object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    super.onIsPlayingChanged(isPlaying)
                    // Pausing clears the id only when the player's current item matches it, so an
                    // id already set for a newer preview is not wiped.
                    val mediaId = player.currentMediaItem?.mediaId
                    if (isPlaying) {
                        setPlayingVoiceId(mediaId)
                    } else if (mediaId == getPlayingVoiceId()) {
                        setPlayingVoiceId(null)
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    super.onPlayerError(error)
                    setPlayingVoiceId(null)
                }
            })
        }
    }

    override fun onCleared() {
        super.onCleared()
        stopTTSPlay()
        player.clearMediaItems()
        player.release()
    }

    /**
     * The selection changes at once, before the link request finishes; a null link shows a toast
     * and leaves playback as it was. The voice id becomes the media id the listener later reports.
     */
    fun onVoiceSelected(voice: Voice) {
        setSelectedVoice(voice)
        viewModelScope.launch {
            val voiceLink = selectVoiceRepo.requestVoiceLink(langId = voice.langId, voice = voice.voice)
            if (voiceLink == null) showToast(getString(AppResources.string.play_audio_failed))
            else player.playUrl(voiceLink.audioLink, voice.id.toString())
        }
    }

    fun refreshLocalVoices() {
        viewModelScope.launch {
            selectVoiceRepo.refreshLocalVoices()
        }
    }

    /**
     * Runs after the properties above are initialized, so route and repo are ready; registering
     * the listener touches the player and so builds it.
     */
    init {
        refreshLocalVoices()
        listenerPlayingState()
    }
}

/**
 * Joins sex, age and language with " / ", for example sex 2, age 1, langId 3 gives the girls,
 * child and jp strings; unknown ages fall back to old, unknown languages to English.
 */
fun Voice.getInfo(): String {
    return buildString {
        append(if (sex == 1) getString(AppResources.string.guys) else getString(AppResources.string.girls))
        append(" / ")
        append(
            when (age) {
                1 -> getString(AppResources.string.select_voice_page_age_child)
                2 -> getString(AppResources.string.select_voice_page_age_adult)
                3 -> getString(AppResources.string.select_voice_page_age_old)
                else -> getString(AppResources.string.select_voice_page_age_old)
            }
        )
        append(" / ")
        append(
            when (langId) {
                1L -> getString(AppResources.string.en)
                3L -> getString(AppResources.string.jp)
                12L -> getString(AppResources.string.zh_rtw)
                else -> getString(AppResources.string.en)
            }
        )
    }
}
