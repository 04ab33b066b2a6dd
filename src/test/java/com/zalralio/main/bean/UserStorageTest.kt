package com.zalralio.main.bean

import android.app.Application
import com.tencent.mmkv.MMKV
import com.zalralio.main.proto.AppPrefsSerializer
import com.zalralio.main.proto.appDataStore
import com.zalralio.main.proto.updateAppSettings
import com.zalralio.main.proto.updateVipInfo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import store.UserInfoStore
import java.io.File

/**
 * The two stores UserManager keeps the user's state in: the app_prefs.pb DataStore (VIP state,
 * coins, language) and the MMKV-backed UserInfoStore (consent, first launch, guest code, age,
 * gender). What one instance writes, a new reader of the same files gets back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserStorageTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun appPrefsWrittenAsUserManagerDoesAreReadBackFromTheFile() = runBlocking {
        val store = app.appDataStore
        store.updateData { data -> data.updateVipInfo { builder -> builder.setVipState(true); builder.setCoins(30) } }
        store.updateData { data -> data.updateAppSettings { builder -> builder.setLanguage("ja") } }
        // Each update keeps the other message's fields.
        store.updateData { data -> data.updateVipInfo { builder -> builder.setVipFailureTimeText("2030-01-01") } }
        assertEquals(30, store.data.first().vipInfo.coins)

        val saved = File(app.filesDir, "datastore/app_prefs.pb").inputStream().use { AppPrefsSerializer.readFrom(it) }
        assertTrue(saved.vipInfo.vipState)
        assertEquals(30, saved.vipInfo.coins)
        assertEquals("2030-01-01", saved.vipInfo.vipFailureTimeText)
        assertEquals("ja", saved.appSettings.language)
        assertEquals(0L, saved.appSettings.sendVerificationCodeTime)
    }

    @Test
    fun userInfoSurvivesANewStore() {
        MMKV.initialize(app)
        UserInfoStore().apply {
            putString("GUEST_CODE_KEY", "g-1")
            putInt("ageKey", 3)
            prefs.putBoolean("KEY_HAS_AGREE_PRIVACY_POLICY", true)
            prefs.putBoolean("is_first_time_launch_app", false)
        }
        val again = UserInfoStore()
        assertEquals("g-1", again.getString("GUEST_CODE_KEY", null))
        assertEquals(3, again.getInt("ageKey", null))
        assertTrue(again.prefs.getBoolean("KEY_HAS_AGREE_PRIVACY_POLICY", false))
        assertFalse(again.prefs.getBoolean("is_first_time_launch_app", true))
        // Unset keys give the caller's default, and a null int default reads as 0.
        assertEquals(0, again.getInt("genderKey", null))
        assertNull(again.getString("GUEST_EMAIL_KEY", null))
        assertEquals("1", again.getString("source_id", "1"))
    }
}
