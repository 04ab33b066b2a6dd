/*
 * Holds user and app settings in two stores. The key-value UserInfoStore is read and written
 * synchronously; it holds age, gender, guest credentials, the device id, usage quotas and the
 * once-a-day event dates. The AppPrefs DataStore exposes VIP, coin, language and verification-time
 * values as Flows and is changed only inside coroutines started with App.launch. setLanguageId
 * writes the language to both stores: language and languageId read the key-value copy, and
 * languageFlow reads the DataStore copy. AI reply and AI role quotas are counted per
 * Membership.userId, and VIP members are exempt from the checks.
 */
package com.zalralio.main.bean

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.datastore.core.DataStore
import com.zalralio.main.App
import com.zalralio.main.Membership
import com.zalralio.main.compose.ui.page.main.language.AppSupportedLanguage
import com.zalralio.main.config.ReportEventUtils
import com.zalralio.main.ext.stateInAppDefault
import com.zalralio.main.proto.AppPrefs
import com.zalralio.main.proto.appDataStore
import com.zalralio.main.proto.updateAppSettings
import com.zalralio.main.proto.updateVipInfo
import app.format.DateUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import store.UserInfoStore
import java.util.Random
import java.util.UUID

/**
 * 数据管理类
 */
object UserManager {
    private const val USER_INFO = "UserInfo"

    private const val AGE_KEY: String = "ageKey"

    // 用户id在Membership中
    private const val GENDER_KEY: String = "genderKey"

    /**
     * The only public key here; languageId and initLanguage both depend on the value stored under
     * it.
     */
    const val LANGUAGE_ID = "languageId"

    private const val GUEST_CODE_KEY = "GUEST_CODE_KEY"

    private const val GUEST_EMAIL_KEY = "GUEST_EMAIL_KEY"

    private const val GUEST_PASSWORD_KEY = "GUEST_PASSWORD_KEY"

    /**
     * This is read from App.instance when the object initialises, so UserManager must not be
     * touched before App.instance is set.
     */
    private val datastore: DataStore<AppPrefs> = App.instance.appDataStore

    // @formatter:off
    private const val DEVICE_ID_KEY = "DEVICE_ID_KEY" //原生Android设备ID
    // @formatter:on
    private const val LAST_ENTER_DATE_KEY = "LAST_ENTER_DATE_KEY"
    private const val LAST_ENTER_CHAT_DATE_KEY = "LAST_ENTER_CHAT_DATE_KEY"
    private const val LAST_SEND_MSG_DATE_KEY = "LAST_SEND_MSG_DATE_KEY"

    /**
     * distinctUntilChanged means collectors get a new value only when vipState itself changes, not
     * on every AppPrefs write.
     */
    val vipState: Flow<Boolean> = datastore.data.map { it.vipInfo.vipState }.distinctUntilChanged()

    val userCoinsFlow: Flow<Int> = datastore.data.map { it.vipInfo.coins }.distinctUntilChanged()

    val vipFailureTimeTextFlow: Flow<String> =
        datastore.data.map { it.vipInfo.vipFailureTimeText }.distinctUntilChanged()

    /**
     * A missing or unknown language id maps to ENGLISH, and stateInAppDefault also starts with
     * ENGLISH before the first DataStore read arrives.
     */
    val languageFlow: StateFlow<AppSupportedLanguage> =
        datastore.data.map { data ->
            AppSupportedLanguage.entries.find { it.id == data.appSettings.language }
                ?: AppSupportedLanguage.ENGLISH
        }.stateInAppDefault(AppSupportedLanguage.ENGLISH)

    /**
     * The store is created on first use, not when UserManager loads.
     */
    private val userInfoStore by lazy {
        UserInfoStore()
    }

    var age: Int
        get() = userInfoStore.getInt(AGE_KEY, null)
        set(value) = userInfoStore.putInt(AGE_KEY, value)

    var gender: Int
        get() = userInfoStore.getInt(GENDER_KEY, null)
        set(value) = userInfoStore.putInt(GENDER_KEY, value)


    /**
     * This stays null until setGuestCode has stored a value.
     */
    val guestCode: String?
        get() = userInfoStore.getString(GUEST_CODE_KEY, null)

    fun setGuestCode(guestCode: String) {
        userInfoStore.putString(GUEST_CODE_KEY, guestCode)
    }

    val guestEmail: String?
        get() = userInfoStore.getString(GUEST_EMAIL_KEY, null)

    fun setGuestEmail(guestEmail: String) {
        userInfoStore.putString(GUEST_EMAIL_KEY, guestEmail)
    }

    /** The guest account's own password; a guest signed up before it was kept has the one every guest had then. */
    val guestPassword: String
        get() = userInfoStore.getString(GUEST_PASSWORD_KEY, null) ?: "a123456"

    fun setGuestPassword(guestPassword: String) {
        userInfoStore.putString(GUEST_PASSWORD_KEY, guestPassword)
    }


    private val sendVerificationCodeTime: Flow<Long> =
        datastore.data.map { data -> data.appSettings.sendVerificationCodeTime }.distinctUntilChanged()

    fun getSendVerificationCodeTime(): Flow<Long> = sendVerificationCodeTime


    /**
     * This reads the key-value copy, which setLanguageId updates at once. languageFlow only sees
     * the new id after the launched DataStore update finishes.
     */
    val language: AppSupportedLanguage
        get() = AppSupportedLanguage.entries.find { it.id == languageId }
            ?: AppSupportedLanguage.ENGLISH
    val languageId: String?
        get() = userInfoStore.getString(LANGUAGE_ID, null)

    /**
     * Both a missing token and a stored null come back as "".
     */
    fun getToken(): String = userInfoStore.getString("token", "") ?: ""

    // 8 random characters used as a fallback salt for the device id
    private fun createNonceStr(): String {
        val chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
        val builder = StringBuilder()
        val random = Random()
        (0..7).forEach { _ ->
            val number = random.nextInt(chars.length)
            // number is in 0 until 62, so number + 1 never passes the end and exactly one
            // character is appended each time, eight in all.
            builder.append(chars.substring(number, number + 1))
        }
        return builder.toString()
    }

    // Builds a device id from the hardware info and the serial, or the salt when no serial is readable
    private fun getNativeDeviceId(salt: String): String {
        // Each hashCode is a 32-bit Int widened to Long, so negative hashes are sign-extended into
        // the UUID's halves.
        val devIdShort = "ExampleAppCN_Parent" + Build.BOARD + Build.CPU_ABI + Build.DEVICE +
                Build.MANUFACTURER + Build.MODEL + Build.PRODUCT
        try {
            // SERIAL is read by reflection as a static field, hence get(null); if the lookup or
            // read throws, the catch block builds the id from the salt instead.
            var serial: String? = Build::class.java.getField("SERIAL").get(null)?.toString()
            // If the serial is null it is not replaced, and Kotlin's null.hashCode() gives 0 for
            // the low half.
            if ("unknown" == serial) {
                serial = salt
            }
            return UUID(devIdShort.hashCode().toLong(), serial.hashCode().toLong()).toString()
        } catch (e: Exception) {
            return UUID(devIdShort.hashCode().toLong(), salt.hashCode().toLong()).toString()
        }
    }

    @SuppressLint("HardwareIds")
    private fun newDeviceId(): String {
        // ANDROID_ID is used whenever it is non-null; the hardware-based id is only a fallback.
        return Settings.Secure.getString(
            App.instance.contentResolver,
            Settings.Secure.ANDROID_ID
        ) ?: getNativeDeviceId(createNonceStr())
    }

    /**
     * The first read generates an id and persists it, and later reads return that stored id. This
     * keeps a random salt from the fallback path fixed after first use.
     */
    val deviceId: String
        get() {
            var deviceId: String? = userInfoStore.getString(DEVICE_ID_KEY, null)

            if (deviceId == null) {
                deviceId = newDeviceId()
                setDeviceId(deviceId)
            }

            return deviceId
        }

    fun setDeviceId(deviceId: String) {
        userInfoStore.putString(DEVICE_ID_KEY, deviceId)
    }

    /**
     * The key-value write is immediate, while the DataStore write runs later in a coroutine, so
     * the two copies can briefly differ.
     */
    fun setLanguageId(id: String) {
        userInfoStore.putString(LANGUAGE_ID, id)
        App.launch {
            datastore.updateData { data ->
                data.updateAppSettings { builder ->
                    builder.setLanguage(id)
                }
            }
        }
    }

    /**
     * Passing null stores 0 coins rather than leaving the old value.
     */
    fun setUserCoins(value: Int?) {
        App.launch {
            datastore.updateData { data ->
                data.updateVipInfo { builder ->
                    if (value == null) {
                        builder.setCoins(0)
                    } else {
                        builder.setCoins(value)
                    }
                }
            }
        }
    }

    fun updateVipFailureTimeText(value: String) {
        App.launch {
            datastore.updateData { data ->
                data.updateVipInfo { builder ->
                    builder.setVipFailureTimeText(value)
                }
            }
        }
    }

    fun updateVipState(value: Boolean) {
        App.launch {
            datastore.updateData { data ->
                data.updateVipInfo { builder ->
                    builder.setVipState(value)
                }
            }
        }
    }

    fun setSendVerificationCodeTime(value: Long) {
        App.launch {
            datastore.updateData { data ->
                data.updateAppSettings { builder ->
                    builder.setSendVerificationCodeTime(value)
                }
            }
        }
    }

    /**
     * This reads the prefs object directly instead of the getString and getInt helpers, and
     * defaults to false.
     */
    val isAgreePrivacyPolicy: Boolean
        get() = userInfoStore.prefs.getBoolean("KEY_HAS_AGREE_PRIVACY_POLICY", false)

    fun setAgreePrivacyPolicy() {
        userInfoStore.prefs.putBoolean("KEY_HAS_AGREE_PRIVACY_POLICY", true)
    }

    /**
     * This returns true until setIsFirstTimeLaunchAppFalse has been called once.
     */
    fun isFirstTimeLaunchApp(): Boolean {
        return userInfoStore.prefs.getBoolean("is_first_time_launch_app", true)
    }

    fun setIsFirstTimeLaunchAppFalse() {
        userInfoStore.prefs.putBoolean("is_first_time_launch_app", false)
    }

    /**
     * With no signed-in user this returns 3, so getAIReplyLastCount reports 0 left. The key
     * depends only on the user id, so unlike role creation this count does not reset daily.
     */
    private val aiReplyCount: Int
        get() {
            val userId = Membership.userId ?: return 3
            return userInfoStore.getInt(aiReplyCountKey(userId), 0)
        }

    private fun aiReplyCountKey(userId: String) = "${userId}_AI_REPLY_COUNT"

    /**
     * For example, a non-VIP user with a stored count of 1 gets 3 - 1 = 2 replies left.
     */
    fun getAIReplyLastCount(): Int {
        if (Membership.isVip) {
            return Int.MAX_VALUE
        } else {
            return 3 - aiReplyCount
        }
    }

    /**
     * The new value is read and then written back, count + 1; with no user id nothing is stored.
     */
    fun plusAIReplyCount() {
        val userId = Membership.userId ?: return
        userInfoStore.putInt(aiReplyCountKey(userId), aiReplyCount + 1)
    }

    private val createAIRoleCount: Int
        get() {
            val userId = Membership.userId ?: return 3
            return userInfoStore.getInt(createAIRoleKey(userId), 0)
        }

    /**
     * The key ends with today's date as yyyyMMdd, so each new day reads a fresh key whose count
     * starts at 0.
     */
    private fun createAIRoleKey(userId: String) =
        "${userId}_CREATE_AI_ROLE_KEY_" + DateUtils.formatNow("yyyyMMdd")

    /**
     * Non-VIP users may create roles while today's count is 0, 1 or 2; on the third creation the
     * count reaches 3 and this returns false.
     */
    fun canCreateAIRole(): Boolean {
        if (Membership.isVip) {
            return true
        }
        return createAIRoleCount < 3
    }

    /**
     * Creations by VIP members are not counted, so they do not use up the day's allowance.
     */
    fun plusCreateAIRoleCount() {
        if (!Membership.isVip) {
            val userId = Membership.userId ?: return
            userInfoStore.putInt(
                createAIRoleKey(userId),
                createAIRoleCount + 1
            )
        }
    }

    /**
     * The count is keyed by Membership.email; without an email every such user shares the key
     * "ttsTrialKey_".
     */
    var ttsTrialCount: Int
        get() {
            val ttsTrialKey = "ttsTrialKey_" + (Membership.email ?: "")
            return userInfoStore.getInt(ttsTrialKey, null)
        }
        set(count) {
            val ttsTrialKey = "ttsTrialKey_" + (Membership.email ?: "")
            userInfoStore.putInt(ttsTrialKey, count)
        }

    /**
     * A missing source_id falls back to "1", so this is true only when "14" has been stored.
     */
    val isFromNet: Boolean
        get() {
            val code = userInfoStore.getString("source_id", "1")
            return "14" == code
        }

    /**
     * The day is stored before the event is reported, so later calls on the same day return early.
     * The empty default never equals a formatted date, so the first call ever always reports.
     */
    fun onAppEnterEvent() {
        val currentDay = DateUtils.formatNow("yyyyMMdd")
        val lastDayForIcon = userInfoStore.getString(LAST_ENTER_DATE_KEY, "")
        if (currentDay == lastDayForIcon) {
            return
        }
        userInfoStore.putString(LAST_ENTER_DATE_KEY, currentDay)
        ReportEventUtils.reportEvent("Chat_data", "Users_Startup", "Chat_data")
    }


    /**
     * Same once-a-day pattern as onAppEnterEvent, with its own date key, so each event is tracked
     * separately.
     */
    fun onChatEnterEvent() {
        val currentDay = DateUtils.formatNow("yyyyMMdd")
        val lastDayForIcon = userInfoStore.getString(LAST_ENTER_CHAT_DATE_KEY, "")
        if (currentDay == lastDayForIcon) {
            return
        }
        userInfoStore.putString(LAST_ENTER_CHAT_DATE_KEY, currentDay)
        ReportEventUtils.reportEvent("Chat_data", "Users_First_interview", "Chat_data")
    }

    /**
     * Same once-a-day pattern, tracked by its own date key.
     */
    fun onSendMsgEvent() {
        val currentDay = DateUtils.formatNow("yyyyMMdd")
        val lastDayForIcon = userInfoStore.getString(LAST_SEND_MSG_DATE_KEY, "")
        if (currentDay == lastDayForIcon) {
            return
        }
        userInfoStore.putString(LAST_SEND_MSG_DATE_KEY, currentDay)
        ReportEventUtils.reportEvent("Chat_data", "Users_First_message", "Chat_data")
    }


    /**
     * This stays false until setHasReportUserInfo stores true.
     */
    fun hasReportUserInfo(): Boolean {
        return userInfoStore.prefs.getBoolean("submitUserInfo", false)
    }

    fun setHasReportUserInfo() {
        userInfoStore.prefs.putBoolean("submitUserInfo", true)
    }

    /**
     * This only runs when no language id is stored, so a language the user picked is never
     * overwritten. The first system locale must equal an entry's locale exactly, or ENGLISH is
     * used. setLanguageId then writes the result to both stores.
     */
    fun initLanguage(context: Context) {
        if (this.languageId != null) {
            return
        }
        val current = context.resources.configuration.locales.get(0)
        val language =
            AppSupportedLanguage.entries.find { it.locale == current }
                ?: AppSupportedLanguage.ENGLISH
        this.setLanguageId(language.id)
    }
}
