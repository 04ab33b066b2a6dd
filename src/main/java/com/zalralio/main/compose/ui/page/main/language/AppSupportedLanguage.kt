package com.zalralio.main.compose.ui.page.main.language

import java.util.Locale

/**
 * The languages the app offers on its language page. id is what UserManager stores, backendId is
 * sent to the server, and locale is matched against the system locale on first start.
 */
enum class AppSupportedLanguage(
    val id: String,
    val title: String,
    val locale: Locale,
    val backendId: String,
    private val voiceLangId: Long,
) {
    ENGLISH("en", "English", Locale.US, "en", 1),
    JAPANESE("ja", "日本語", Locale.JAPAN, "ja", 3),
    TRADITIONAL_CHINESE("zh-TW", "繁體中文", Locale.TAIWAN, "zh-TW", 12);

    /**
     * The voice list's lang_id for this language (the ids the voice page labels as en, jp and
     * zh_rtw).
     */
    fun toVoiceLangId(): Long = voiceLangId
}
